package app.player;

import com.google.android.exoplayer2.ExoPlaybackException;

public interface PlayerStateListener {
    void onPrepared();

    void onPlayerError(ExoPlaybackException error);

    void onEnded();

    void onLoading(boolean isLoading);

    /**
     * playbackState is the raw player state value, passed on unchanged by ExoVideoPlayer.
     */
    void onPlayerStateChanged(boolean playWhenReady, int playbackState);

    void onVideoSize(int width, int height, float pixelWidthHeight);

    void onPlaying();
}
