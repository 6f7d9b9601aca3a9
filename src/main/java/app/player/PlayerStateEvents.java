/*
 * Static no-op handlers behind PlayerStateListener's defaults, so a listener overrides only the
 * callbacks it cares about; every method here ignores its arguments.
 */
package app.player;

import com.google.android.exoplayer2.ExoPlaybackException;

/**
 * PlayerStateListener 的默认空实现
 */
public final class PlayerStateEvents {

    public static void onStart(PlayerStateListener playerStateListener) {
    }

    public static void onError(PlayerStateListener playerStateListener, ExoPlaybackException error) {
    }

    public static void onPause(PlayerStateListener playerStateListener) {
    }

    public static void onCompletion(PlayerStateListener playerStateListener) {
    }

    /**
     * playbackState carries ExoPlayer's 1 to 4 state codes, as passed through by ExoVideoPlayer.
     */
    public static void onStateChanged(PlayerStateListener playerStateListener, boolean playWhenReady, int playbackState) {
    }

    public static void onLoadingChanged(PlayerStateListener playerStateListener, boolean isLoading) {
    }

    public static void onVideoSizeChanged(PlayerStateListener playerStateListener, int width, int height, float pixelWidthHeightRatio) {
    }
}
