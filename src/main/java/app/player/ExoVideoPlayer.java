/*
 * Wraps one process-wide SimpleExoPlayer behind the app's PlayerController and PlayerStatus
 * interfaces. It keeps the id of the current media item and a single PlayerStateListener that
 * receives translated ExoPlayer events. playMedia hands the player from one listener to another
 * and reloads only when the media id changes or the player is idle or ended. Saved positions live
 * in VideoDatabase, keyed by the MD5 of the media id: getSavedProgress reads on the app executor
 * and then seeks and plays on the main thread, while saveProgress reads the position on the main
 * thread and writes on the executor. Lifecycle ON_PAUSE and ON_RESUME callbacks pause playback,
 * and restart it only when the pause came from the lifecycle.
 */
package app.player;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.OnLifecycleEvent;

import android.content.Context;
import android.net.Uri;
import android.view.TextureView;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import app.collect.NullableHolder;
import app.data.PlayRecord;
import app.helper.AppContext;

import com.ixrorel.basic.utils.MD5;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.yixia.module.video.core.dao.VideoDatabase;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.video.VideoListener;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.MediaItem;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.io.File;
import java.util.List;

public class ExoVideoPlayer implements PlayerController, PlayerStatus {

    /**
     * Kept so that setSubtitleLanguage changes preferences on the same selector the player was
     * built with.
     */
    private final DefaultTrackSelector trackSelector;
    @NonNull
    private final SimpleExoPlayer player;
    /**
     * Only one listener at a time receives every forwarded player event; playMedia, stopMedia,
     * reset, release and the remove methods replace or clear it.
     */
    @Nullable
    private PlayerStateListener stateListener;
    /**
     * Remembered only for the identity checks in releaseView and isViewAttached.
     */
    private View textureView;
    /**
     * Id of the media last accepted by playMedia; null means nothing is loaded. It is also the key
     * that getSavedProgress and saveProgress use for records.
     */
    @Nullable
    private String mediaId;
    private static ExoVideoPlayer instance;
    /**
     * True only after a lifecycle ON_PAUSE. A manual pause, stop, new media or release clears it,
     * so ON_RESUME does not restart playback that the user stopped.
     */
    private boolean autoPaused;

    private ExoVideoPlayer(Context context) {
        // Playback starts as soon as any data is ready, because both start thresholds are 0 ms.
        // The player keeps at least 1 s and at most 100 s buffered, targets 524288000 bytes (500
        // MiB) of memory, and lets the time limits win over that byte target.
        DefaultLoadControl.Builder loadControlBuilder = new DefaultLoadControl.Builder()
                .setAllocator(new com.google.android.exoplayer2.upstream.DefaultAllocator(true, 64 * 1024))
                .setBufferDurationsMs(
                        1000,
                        100 * 1000,
                        0,
                        0
                )
                .setTargetBufferBytes(524288000)
                .setPrioritizeTimeOverSizeThresholds(true);
        SimpleExoPlayer.Builder playerBuilder = new SimpleExoPlayer.Builder(context.getApplicationContext())
                .setLoadControl(loadControlBuilder.build());
        trackSelector = new DefaultTrackSelector(context);
        player = playerBuilder.setTrackSelector(trackSelector).build();

        // Playback states use ExoPlayer's constants: 1 idle, 2 buffering, 3 ready, 4 ended.
        player.addListener(new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                if (playbackState == 4) {
                    // 播放完成
                    if (stateListener != null) {
                        stateListener.onEnded();
                    }
                } else if (playbackState == 3) {
                    // 播放准备好
                    if (playWhenReady) {
                        if (stateListener != null) {
                            stateListener.onPrepared();
                        }
                    } else {
                        if (stateListener != null) {
                            stateListener.onPlaying();
                        }
                    }
                }

                // Sent for every state change, after any specific callback above, so a listener
                // sees both.
                if (stateListener != null) {
                    stateListener.onPlayerStateChanged(playWhenReady, playbackState);
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                // Falling behind a live window is recovered by preparing again, and the listener
                // is not told; every other error goes to the listener.
                if (error.getCause() instanceof BehindLiveWindowException) {
                    // 直播窗口落后于可用窗口，重新加载重试
                    getPlayer(ExoVideoPlayer.this).prepare();
                } else {
                    // 播放出错
                    if (stateListener != null) {
                        stateListener.onPlayerError(error);
                    }
                }
            }

        });

        player.addVideoListener(new VideoListener() {
            @Override
            public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
                if (stateListener != null) {
                    stateListener.onVideoSize(width, height, pixelWidthHeightRatio);
                }
            }
        });
    }

    /**
     * Snapshots the current media id and the position and duration in ms. ExoPlayer must be read
     * from its application thread, which is why saveProgress calls this on the main thread.
     */
    private NullableHolder<PlayRecord> loadWatchProgress(Context context) throws Throwable {
        return new NullableHolder<>(new PlayRecord(mediaId, getPosition(), getDuration()));
    }

    /**
     * Static accessor that the anonymous listener uses to prepare the player again after a
     * live-window error.
     */
    public static SimpleExoPlayer getPlayer(ExoVideoPlayer exoVideoPlayer) {
        return exoVideoPlayer.player;
    }

    public static PlayerStateListener getListener(ExoVideoPlayer exoVideoPlayer) {
        return exoVideoPlayer.stateListener;
    }

    /**
     * Double-checked creation builds the player once from the application context, so the
     * singleton holds no Activity.
     */
    public static ExoVideoPlayer getInstance(Context context) {
        if (instance == null) {
            synchronized (ExoVideoPlayer.class) {
                if (instance == null) {
                    instance = new ExoVideoPlayer(context.getApplicationContext());
                }
            }
        }

        return instance;
    }

    /**
     * Runs on the executor thread. A stored position is reused only when more than 1000 ms remain:
     * duration 60000 with progress 59500 leaves 500, so playback starts from 0, while progress
     * 30000 resumes at 30000. A missing record also gives 0, and the database is closed when the
     * try block ends.
     */
    private Long querySavedProgress(Context context) throws Throwable {
        PlayRecord playRecord;
        try (VideoDatabase database = VideoDatabase.Companion.getDatabase(context)) {
            playRecord = database.getCacheIndexDao().get(MD5.md5String(mediaId));
        }
        long progress = 0;
        if (playRecord != null) {
            if (playRecord.getDuration() - playRecord.getProgress() > 1000) {
                progress = playRecord.getProgress();
            } else {
                progress = 0;
            }
        }
        return progress;
    }

    /**
     * Seeking and then setting playWhenReady starts playback from the restored position; the same
     * value is returned for the Rx chain.
     */
    private Long seekAndStart(Long progress) throws Throwable {
        player.seekTo(progress);
        player.setPlayWhenReady(true);

        return progress;
    }

    /**
     * The Observable is cold, so nothing is queried until it is subscribed. With no current media
     * id it emits 0 and never seeks; otherwise SeekStep seeks on the main thread and the emitted
     * value is the position it used.
     */
    public Observable<Long> getSavedProgress(Context context) {
        if (mediaId == null) {
            return Observable.just(0L);
        }

        // 查询进度
        return Observable.just(context)
                // IO 线程查询进度
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.from(AppContext.getExecutor()))
                // 读取记录：key = mediaId
                .map(this::querySavedProgress)
                // seek & play
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .map(new SeekStep(this));
    }

    /**
     * seek 之后立即播放
     */
    public Long seekAndGet(Long progress) {
        // Lets SeekStep, whose apply declares no checked exceptions, call seekAndStart; any
        // Throwable is rethrown unchanged through sneakyThrow.
        try {
            return seekAndStart(progress);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @NonNull
    public SimpleExoPlayer getExoPlayer() {
        return player;
    }

    @Override
    public void removeListener(PlayerStateListener playerStateListener) {
        // Only the registered listener can remove itself; passing any other object leaves the
        // current listener in place.
        if (stateListener == playerStateListener) {
            stateListener = null;
        }
    }

    @Override
    public void addListener(PlayerStateListener playerStateListener) {

    }

    public void removeTextOutput(com.google.android.exoplayer2.text.TextOutput output) {
        player.removeTextOutput(output);
    }

    public void unregisterListener(PlayerStateListener playerStateListener) {
        // Unlike removeListener, passing null clears whichever listener is registered.
        if (stateListener == playerStateListener || playerStateListener == null) {
            stateListener = null;
        }
    }

    public void addTextOutput(com.google.android.exoplayer2.text.TextOutput output) {
        player.addTextOutput(output);
    }

    /**
     * The media id is cleared first so that isCurrentMedia turns false, then the player stops and
     * the old listener gets onEnded before it is dropped.
     */
    public void reset() {
        mediaId = null;

        // 停止播放
        player.stop();

        if (stateListener != null) {
            stateListener.onEnded();
            stateListener = null;
        }
    }

    @Override
    public long getPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public void setVideoView(TextureView textureView) {
        // The player renders into this view until releaseView or release detaches it.
        this.textureView = textureView;
        player.setVideoTextureView(textureView);
    }

    public void playMedia(MediaItem mediaItem, PlayerStateListener playerStateListener) {
        // With no item or no playback properties, the media id is cleared and the passed listener
        // gets onLoading(false); the player itself is not touched.
        if (mediaItem == null || mediaItem.playbackProperties == null) {
            // 没有可播放的媒体
            this.mediaId = null;
            playerStateListener.onLoading(false);
            return;
        }

        // 是否已经注册过视频播放器监听接口的对象
        boolean isSameHolder = stateListener != null && stateListener == playerStateListener;
        // 是否同一个视频
        boolean isSameMediaId = mediaId != null && mediaId.equals(mediaItem.mediaId);

        // The outgoing listener learns whether the same media keeps playing under a new owner
        // (true) or is being replaced (false).
        if (stateListener != null && !isSameHolder) {
            stateListener.onLoading(isSameMediaId);
        }

        stateListener = playerStateListener;
        // Example: listener A is playing "v1" in the ready state and B calls playMedia with "v1".
        // A gets onLoading(true) and B becomes the listener with no reload; because B is a new
        // holder, it also gets onPrepared if the player is playing.
        if (isSameMediaId && player.getPlaybackState() != 1 && player.getPlaybackState() != 4) {
            // 如果是同一个视频，播放状态不是未加载或者播放完成，就只更换监听，不重新加载
        } else {
            String source = mediaItem.playbackProperties.uri.toString();
            // Any URI text starting with "http", https included, goes through setMediaItem;
            // everything else is treated as a local file path and read through a FileDataSource.
            if (source.startsWith("http")) {
                // 加载在线视频数据源
                player.setMediaItem(mediaItem);

                // 准备视频开始播放
                player.prepare();
            } else {
                com.google.android.exoplayer2.source.MediaSource mediaSource = new ProgressiveMediaSource.Factory(new FileDataSource.Factory(), new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory())
                        .createMediaSource(Uri.fromFile(new File(source)));
                player.setMediaSource(mediaSource);
                player.prepare();
            }

            // Every fresh load resets speed and pitch to 1.0.
            player.setPlaybackParameters(new PlaybackParameters(1.0F, 1.0F));
        }

        // Same listener and same media leave nothing to update, so autoPaused keeps its value.
        if (isSameHolder && isSameMediaId) {
            return;
        }

        mediaId = mediaItem.mediaId;
        if (isSameMediaId && playerStateListener != null) {
            if (player.isPlaying()) {
                playerStateListener.onPrepared();
            }
        }

        autoPaused = false;
    }

    public void stopMedia(String id) {
        // Ignored unless id matches the current media, so a caller holding an older id cannot stop
        // newer media.
        if (mediaId == null || !mediaId.equals(id)) {
            return;
        }

        autoPaused = false;

        int status = player.getPlaybackState();
        // Only buffering or ready players are stopped with reset; idle or ended players are left
        // as they are. The id and listener are then cleared without any callback.
        if (status == 2 || status == 3) {
            player.stop(true);
        }

        mediaId = null;
        stateListener = null;
    }

    public ObservableSource<Long> saveProgress(Context context) {
        // Emits 0 and writes nothing when no media is set, the player is not playing, or context
        // is null.
        if (mediaId == null || !isPlaying() || context == null) {
            return Observable.just(0L);
        }

        return Observable.just(context)
                // 读取进度
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .map(this::loadWatchProgress)
                // 写进当前进度
                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.from(AppContext.getExecutor()))
                .map(optional -> {
                    if (optional.isEmpty()) {
                        return 0L;
                    }

                    PlayRecord playRecord = optional.getValue();
                    // 播放完成前 1 毫秒视为播放完毕
                    try (VideoDatabase database = VideoDatabase.Companion.getDatabase(context)) {
                        // Less than 1 ms remaining counts as finished and the record is deleted:
                        // 60000 of 60000 leaves 0 and deletes, while 59000 of 60000 leaves 1000
                        // and is stored. Either way the emitted value is the progress.
                        if (playRecord.getDuration() - playRecord.getProgress() < 1) {
                            database.getCacheIndexDao().deleteById(playRecord.getId());
                        } else {
                            database.getCacheIndexDao().insertAll(playRecord);
                        }
                    }

                    return playRecord.getProgress();
                });
    }

    /**
     * Runs when an observed lifecycle pauses; the flag is set first so that autoStart can tell
     * this pause from a user pause.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void autoPause() {
        autoPaused = true;
        player.setPlayWhenReady(false);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void autoStart() {
        // Resumes only after a lifecycle pause, and resume itself acts only in the buffering or
        // ready state.
        if (autoPaused) {
            resume();
        }
    }

    /**
     * 暂停（恢复后需要 play）
     */
    @Override
    public void pause() {
        // Clearing autoPaused keeps playback paused at the next ON_RESUME.
        autoPaused = false;
        player.setPlayWhenReady(false);
    }

    @Override
    public void prepare() {
        player.prepare();
    }

    /**
     * 恢复播放
     */
    @Override
    public void resume() {
        int playbackState = player.getPlaybackState();
        // Idle or ended players are not started here; play handles those cases.
        if (playbackState == 3 || playbackState == 2) {
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public void stop() {
        // stop(false) halts playback without resetting the player; the media id and listener stay
        // set.
        player.stop(false);
        autoPaused = false;
    }

    @Override
    public void release() {
        // Clears all per-media state and detaches the view, then stops the player and frees its
        // resources.
        autoPaused = false;
        stateListener = null;
        mediaId = null;
        textureView = null;
        autoPaused = false;

        // 停止播放
        player.stop();
        player.setVideoTextureView(null);
        player.release();
    }

    /**
     * 开始播放
     */
    @Override
    public void play() {
        // A player left in an error state needs prepare before it can play again.
        if (player.getPlayerError() != null) {
            player.prepare();
        }

        // 开始播放视频
        player.setPlayWhenReady(true);

        // In the ended state, seeking to 0 replays from the start; playWhenReady is already true,
        // so playback begins once the player is ready.
        if (player.getPlaybackState() == 4) {
            // 重新播放，从开始位置
            player.seekTo(0);
        }
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    /**
     * 更改音量（0-1）
     */
    @Override
    public void setVolume(float volume) {
        player.setVolume(volume);
    }

    /**
     * 设置播放进度
     *
     * @param position 毫秒
     */
    @Override
    public void seekTo(long position) {
        player.seekTo(position);
    }

    public void releaseView(TextureView textureView) {
        // Detaches only the attached view, or whatever is attached when null is passed; speed is
        // also reset to 1.0.
        if (this.textureView == textureView || textureView == null) {
            player.setPlaybackParameters(new PlaybackParameters(1.0F, 1.0F));
            player.setVideoTextureView(null);
            this.textureView = null;
        }
    }

    @Override
    public void setSpeed(float speed) {
        // Pitch stays at 1.0; only speed changes.
        player.setPlaybackParameters(new PlaybackParameters(speed, 1.0f));
    }

    @Override
    public void setLooping(boolean loop) {

    }

    @Override
    public void attachToContext(Context context) {

    }

    @Override
    public PlayerStatus getPlayerStatus() {
        return this;
    }

    /**
     * 是否正在播放指定 id 的媒体
     */
    public boolean isCurrentMedia(String id) {
        // Returns false when either side is null.
        return id != null && mediaId != null && id.equals(mediaId);
    }

    @Override
    public void setPlaylist(List<MediaItem> mediaItems) {

    }

    public boolean isViewAttached(TextureView textureView) {
        // Compares by identity; null never counts as attached.
        return this.textureView != null && this.textureView == textureView;
    }

    /**
     * Sets the preferred text (subtitle) language on the player's track selector; audio
     * preferences are left unchanged.
     */
    @Override
    public void setSubtitleLanguage(@Nullable String language) {
        // 切换音轨
        trackSelector.setParameters(trackSelector.buildUponParameters().setPreferredTextLanguage(language));
    }

    @Override
    public float getSpeed() {
        // Falls back to 0 if the player reports no parameters.
        PlaybackParameters param = player.getPlaybackParameters();
        return param != null ? param.speed : 0;
    }

    @Override
    public long getDuration() {
        // In ms; when the duration is unknown, ExoPlayer returns its unset-time constant.
        return player.getDuration();
    }

    @Override
    public int status() {
        // Raw ExoPlayer state, using the 1 to 4 codes listed in the constructor.
        return player.getPlaybackState();
    }

    // 不声明地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // Casting to the inferred unchecked T lets a checked Throwable escape without a throws
        // clause. The RuntimeException return type lets callers write throw sneakyThrow(t), but
        // the method never returns.
        throw (T) throwable;
    }
}
