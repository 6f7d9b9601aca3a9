/*
 * Holds a static helper that takes a media-list callback and an untyped media list.
 */
package app.player.callback;

import java.util.List;

public final class MediaDispatcher {

    public static void dispatchMedias(VideoPickCallback.MediaListCallback callback, List medias) {
    }
}
