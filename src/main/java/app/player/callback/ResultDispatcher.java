/*
 * Holds a static helper that takes a pick callback, a request code and a result intent.
 */
package app.player.callback;

import android.content.Intent;

public final class ResultDispatcher {

    public static void dispatchResult(VideoPickCallback callback, int requestCode, Intent data) {
    }
}
