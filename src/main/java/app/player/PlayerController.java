/*
 * Declares the control surface of a video player: binding to a context and a TextureView, loading
 * a playlist of ExoPlayer media items, transport commands, playback settings and state listeners.
 * getPlayerStatus gives a snapshot of the player's state.
 */
package app.player;

import android.content.Context;
import android.view.TextureView;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.MediaItem;

import java.util.List;

/**
 * The commands a player takes: the process-wide ExoVideoPlayer and each view's DefaultPlayer.
 */
public interface PlayerController {

    void attachToContext(Context context);

    void setVideoView(TextureView videoView);

    void setPlaylist(List<MediaItem> mediaItems);

    void addListener(PlayerStateListener listener);

    void removeListener(PlayerStateListener listener);

    void prepare();

    void play();

    void pause();

    void resume();

    void stop();

    void release();

    void seekTo(long position);

    void setSpeed(float speed);

    void setVolume(float volume);

    void setLooping(boolean looping);

    void setSubtitleLanguage(@Nullable String language);

    PlayerStatus getPlayerStatus();
}
