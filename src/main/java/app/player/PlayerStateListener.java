/*
 * Receives the playback events that ExoVideoPlayer forwards to its single registered listener.
 * Each default hands off to an empty PlayerStateEvents method, so an implementation with no
 * overrides ignores every event.
 */
package app.player;

import com.google.android.exoplayer2.ExoPlaybackException;

public interface PlayerStateListener {
    default void onPrepared() {
        PlayerStateEvents.onStart(this);
    }

    default void onPlayerError(ExoPlaybackException error) {
        PlayerStateEvents.onError(this, error);
    }

    default void onEnded() {
        PlayerStateEvents.onCompletion(this);
    }

    default void onLoading(boolean isLoading) {
        PlayerStateEvents.onLoadingChanged(this, isLoading);
    }

    default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        PlayerStateEvents.onStateChanged(this, playWhenReady, playbackState);
    }

    default void onVideoSize(int width, int height, float pixelWidthHeight) {
        PlayerStateEvents.onVideoSizeChanged(this, width, height, pixelWidthHeight);
    }

    /**
     * ExoVideoPlayer calls this when the player is ready but playWhenReady is false.
     */
    default void onPlaying() {
        PlayerStateEvents.onPause(this);
    }
}
