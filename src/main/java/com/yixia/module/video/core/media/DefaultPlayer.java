/*
 * Wraps an ExoVideoPlayer as a PlayerController for one TextureView and an optional subtitle
 * output, forwarding most commands only while that view is the one attached to the player.
 * setMedia builds the MediaItem and its subtitle list, and attachToContext hands it to the player
 * together with an internal listener that fans callbacks out to registered listeners. Watch
 * progress is saved to and restored from VideoDatabase using the play URL without its query
 * string, with database work on the app executor and player calls on the main thread. Lifecycle
 * events pause playback and later resume it, but only playback this class paused itself.
 */
package com.yixia.module.video.core.media;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.TextureView;

import app.data.PlayRecord;
import app.player.ExoVideoPlayer;
import app.player.PlayerController;
import app.player.PlayerStateListener;
import app.player.PlayerStatus;
import app.player.media.VideoSourceUtils;
import app.collect.NullableHolder;
import app.helper.AppContext;

import com.ixrorel.basic.utils.MD5;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.TextOutput;
import com.yixia.module.common.bean.MediaVideoBean;
import com.yixia.module.common.bean.SubtitleBean;
import com.yixia.module.common.bean.VideoSourceBean;
import com.yixia.module.video.core.dao.VideoDatabase;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 默认播放控制器
 */
public class DefaultPlayer implements PlayerController, LifecycleObserver {

    // 所有的状态变更监听器
    private final List<PlayerStateListener> listeners = new ArrayList<>();

    // 内部使用的监听器
    private @Nullable
    final PlayerStateListener internalListener;
    /**
     * Instance from ExoVideoPlayer.getInstance; forwarded commands first check
     * isViewAttached(textureView) on it.
     */
    private @NonNull
    final ExoVideoPlayer playerManager;

    /**
     * Single status object reused by getPlayerStatus and by saveWatchProgress to read position and
     * duration.
     */
    private final PlayerStatusImpl playerStatus = new PlayerStatusImpl();
    /**
     * Set only by pauseForLifecycle and cleared by resumeIfPaused, so lifecycle handling never
     * restarts playback that was paused some other way.
     */
    private boolean pausedByLifecycle;
    private TextureView textureView;
    private TextOutput subtitleView;
    /**
     * Language chosen in setMedia or setSubtitleLanguage; an empty value means the subtitle view
     * is shown a blank cue.
     */
    private String subtitleLanguage;
    private MediaItem mediaItem;
    /**
     * Play URL from the last successful setMedia; null until then, which makes both progress
     * methods return early.
     */
    private String videoUrl;
    /**
     * False: react to ON_START and ON_STOP; true: react to ON_RESUME and ON_PAUSE.
     */
    private boolean lifecycleAware;

    /**
     * Runs on the app executor: strips the query, looks up the record by the MD5 of that URL, and
     * returns 0 when no record exists or the saved progress is within one second of the end. The
     * database is closed in the finally block even if the lookup throws.
     */
    private Long loadSavedPosition(Context context, Context context2) throws Throwable {
        // Example: a URL ending in a.mp4?token=x becomes one ending in a.mp4, so the same video
        // with different query parameters maps to one record.
        String url = videoUrl.replaceAll("\\?.*", "");
        VideoDatabase database = VideoDatabase.Companion.getDatabase(context);
        try {
            PlayRecord record = database.getCacheIndexDao().get(MD5.md5String(url));
            if (record != null) {
                // Example: duration 60000 and progress 59500 give 500 <= 1000, so playback
                // restarts at 0; a progress of 30000 is returned unchanged.
                return (record.getDuration() - record.getProgress() <= 1000) ? 0L : record.getProgress();
            }
            return 0L;
        } finally {
            if (database != null) {
                database.close();
            }
        }
    }

    /**
     * Main-thread step of observeSavedPosition; seeks and plays directly, without the
     * attached-view check used by seekTo and play, then passes the position downstream.
     */
    private Long seekAndPlay(Long progress) throws Throwable {
        playerManager.seekTo(progress);
        playerManager.play();
        return progress;
    }

    /**
     * Snapshot of the current position and duration under the query-free URL; playerStatus reports
     * 0 for both when the view is not attached.
     */
    private NullableHolder<PlayRecord> wrapCacheRecord(Context context) throws Throwable {
        String url = videoUrl.replaceAll("\\?.*", "");
        return new NullableHolder<>(new PlayRecord(url, playerStatus.getPosition(), playerStatus.getDuration()));
    }

    public DefaultPlayer(Context context) {
        playerManager = ExoVideoPlayer.getInstance(context);
        // Each callback first forwards to listeners in registration order, then applies its own
        // side effect on the view or subtitle output.
        internalListener = new PlayerStateListener() {
            @Override
            public void onLoading(boolean isBuffering) {
                for (PlayerStateListener next : listeners) {
                    next.onLoading(isBuffering);
                }
                playerManager.removeTextOutput(subtitleView);
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int status) {
                for (PlayerStateListener next : listeners) {
                    next.onPlayerStateChanged(playWhenReady, status);
                }
            }

            @Override
            public void onPlaying() {
                for (PlayerStateListener next : listeners) {
                    next.onPlaying();
                }
                if (textureView != null) {
                    textureView.setKeepScreenOn(false);
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException exception) {
                for (PlayerStateListener next : listeners) {
                    next.onPlayerError(exception);
                }
            }

            @Override
            public void onPrepared() {
                for (PlayerStateListener next : listeners) {
                    next.onPrepared();
                }
                if (textureView != null) {
                    textureView.setKeepScreenOn(true);
                }
            }

            @Override
            public void onVideoSize(int width, int height, float rotation) {
                for (PlayerStateListener next : listeners) {
                    next.onVideoSize(width, height, rotation);
                }
            }

            @Override
            public void onEnded() {
                for (PlayerStateListener next : listeners) {
                    next.onEnded();
                }
            }
        };
    }

    /**
     * 监听生命周期触发
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    private void onLifecycleChanged(@NotNull LifecycleOwner owner, @NotNull Lifecycle.Event event) {
        // && binds tighter than ||, so each branch reads as two alternatives selected by
        // lifecycleAware.
        if (Lifecycle.Event.ON_START == event && !lifecycleAware || Lifecycle.Event.ON_RESUME == event && lifecycleAware) {
            resumeIfPaused();
        } else if (Lifecycle.Event.ON_STOP == event && !lifecycleAware || Lifecycle.Event.ON_PAUSE == event && lifecycleAware) {
            pauseForLifecycle();
        }
    }

    /**
     * Emits 0 without seeking when no media is set; otherwise loads the saved position off the
     * main thread, then seeks and starts playback on the main thread and emits that position.
     * Nothing runs until the result is subscribed.
     */
    public Observable<Long> observeSavedPosition(Context context) {
        if (videoUrl == null) {
            return Observable.just(0L);
        }
        return Observable.just(context)
                .subscribeOn(Schedulers.from(AppContext.getExecutor()))
                .map(context2 -> loadSavedPosition(context, context2))
                .observeOn(AndroidSchedulers.mainThread())
                .map(this::seekAndPlay);
    }

    @Override
    public PlayerStatusImpl getPlayerStatus() {
        return playerStatus;
    }

    /**
     * Inner class, so it reads the outer textureView and mediaItem at call time; the playback
     * getters return 0 or false unless this controller's view is attached.
     */
    public class PlayerStatusImpl implements PlayerStatus {

        public boolean isReady() {
            // True when the player's current media has the id given to setMedia, whichever view is
            // attached.
            return mediaItem != null && playerManager.isCurrentMedia(mediaItem.mediaId);
        }

        /**
         * 是否播放中
         */
        @Override
        public boolean isPlaying() {
            return playerManager.isViewAttached(textureView) && playerManager.isPlaying();
        }

        /**
         * 获取播放速度
         */
        @Override
        public float getSpeed() {
            if (playerManager.isViewAttached(textureView)) {
                return playerManager.getSpeed();
            } else {
                return 0;
            }
        }

        /**
         * 获取播放进度
         */
        @Override
        public long getPosition() {
            if (playerManager.isViewAttached(textureView)) {
                return playerManager.getPosition();
            } else {
                return 0;
            }
        }

        /**
         * 获取播放时长
         */
        @Override
        public long getDuration() {
            if (playerManager.isViewAttached(textureView)) {
                return playerManager.getDuration();
            } else {
                return 0;
            }
        }

        @Override
        public int status() {
            if (playerManager.isViewAttached(textureView)) {
                return playerManager.status();
            } else {
                return 0;
            }
        }
    }

    public void setLifecycleAware(boolean lifecycleAware) {
        this.lifecycleAware = lifecycleAware;
    }

    /**
     * Builds the MediaItem without touching the player; on a null bean, a missing source or a
     * missing play URL it returns and keeps the previous media, URL and language. attachToContext
     * must follow for the media to play.
     */
    public void setMedia(String id, MediaVideoBean mediaBean) {
        if (mediaBean == null) {
            return;
        }
        VideoSourceBean video = VideoSourceUtils.getVideoSource(mediaBean);
        List<SubtitleBean> subtitle = mediaBean.getSubtitles();
        if (video == null || video.getPlayUrl() == null)
            return;
        ArrayList<MediaItem.Subtitle> subtitleConfigurations = new ArrayList<>();
        if (subtitle != null) {
            // 添加字幕
            for (SubtitleBean subtitleBean : subtitle) {
                // Each subtitle is declared as SubRip with the default selection flag; the
                // language set through setSubtitleLanguage decides which one is shown.
                subtitleConfigurations.add(new MediaItem.Subtitle(
                        Uri.parse(subtitleBean.getUrl()),
                        "application/x-subrip",
                        subtitleBean.getLanguage(),
                        C.SELECTION_FLAG_DEFAULT
                ));
            }
        }
        subtitleLanguage = mediaBean.getDefaultSubtitle().getLanguage();
        videoUrl = video.getPlayUrl();
        mediaItem = new MediaItem.Builder()
                .setMediaId(id)
                .setUri(Uri.parse(video.getPlayUrl()))
                .setSubtitles(subtitleConfigurations)
                .build();
    }

    /**
     * Returns -1 without touching the database when no media is set, nothing is playing or context
     * is null. Otherwise it builds the record on the main thread, writes it on the app executor
     * and emits the saved progress.
     */
    public ObservableSource<Long> saveWatchProgress(Context context) {
        if (videoUrl == null || !playerStatus.isPlaying() || context == null) {
            return Observable.just(-1L);
        }
        return Observable.just(context)
                .observeOn(AndroidSchedulers.mainThread())
                .map(this::wrapCacheRecord)
                .observeOn(Schedulers.from(AppContext.getExecutor()))
                .map(optional -> {
                    if (optional.isEmpty()) {
                        return 0L;
                    }
                    PlayRecord cacheIndexBean = optional.getValue();
                    // Database failures are printed and swallowed, so the stream still emits the
                    // progress instead of an error.
                    try {
                        VideoDatabase database = null;
                        try {
                            database = VideoDatabase.Companion.getDatabase(context);
                            // 差距小于 1 毫秒，删除记录
                            if (cacheIndexBean.getDuration() - cacheIndexBean.getProgress() < 1) {
                                database.getCacheIndexDao().deleteById(cacheIndexBean.getId());
                            } else {
                                database.getCacheIndexDao().insertAll(cacheIndexBean);
                            }
                        } catch (Throwable throwable) {
                            if (database != null) {
                                try {
                                    database.close();
                                } catch (Throwable th2) {
                                    throwable.addSuppressed(th2);
                                }
                            }
                            throw throwable;
                        }

                        if (database != null) {
                            database.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return cacheIndexBean.getProgress();
                });
    }

    // --------------------- 播放控制

    @Override
    public void setLooping(boolean looping) {
        // Like the other control methods below, this does nothing unless playerManager reports
        // textureView as attached.
        if (playerManager.isViewAttached(textureView)) {
            playerManager.setLooping(looping);
        }
    }

    @Override
    public void prepare() {
        if (playerManager.isViewAttached(textureView)) {
            playerManager.prepare();
        }
    }

    @Override
    public void setVolume(float value) {
        if (playerManager.isViewAttached(textureView)) {
            playerManager.setVolume(value);
        }
    }

    /**
     * Needs setMedia and setVideoView first: hands the media and internal listener to the player,
     * attaches the view, then wires up subtitles.
     */
    @Override
    public void attachToContext(Context context) {
        playerManager.playMedia(mediaItem, internalListener);
        playerManager.setVideoView(textureView);

        // 绑定字幕界面
        if (subtitleView != null) {
            // With a language, the output is registered and immediately shown the player's current
            // cues, so text appears without waiting for the next cue change; without one it is
            // cleared with an empty cue.
            if (!TextUtils.isEmpty(subtitleLanguage)) {
                playerManager.addTextOutput(subtitleView);
                playerManager.setSubtitleLanguage(subtitleLanguage);
                // 显示当前的字幕内容
                subtitleView.onCues(playerManager.getExoPlayer().getCurrentCues());
            } else {
                subtitleView.onCues(Collections.singletonList(Cue.EMPTY));
            }
        }
    }

    @Override
    public void setVideoView(TextureView videoView) {
        textureView = videoView;
    }

    @Override
    public void setPlaylist(List<MediaItem> mediaItems) {

    }

    public void setSubtitleView(TextOutput subtitleView) {
        swapSubtitleView(subtitleView);
    }

    @Override
    public void removeListener(PlayerStateListener listener) {
        listeners.remove(listener);
    }

    /**
     * The same view is ignored; an old view is unregistered from the player, but the new one is
     * only registered later by attachToContext or setSubtitleLanguage.
     */
    public void swapSubtitleView(TextOutput subtitleView) {
        if (this.subtitleView == subtitleView) {
            return;
        }
        if (this.subtitleView != null) {
            // 注销显示的字幕界面
            playerManager.removeTextOutput(this.subtitleView);
        }
        this.subtitleView = subtitleView;
    }

    @Override
    public void pause() {
        if (playerManager.isViewAttached(textureView)) {
            playerManager.pause();
        }
    }

    @Override
    public void play() {
        if (playerManager.isViewAttached(textureView)) {
            playerManager.play();
        }
    }

    @Override
    public void setSpeed(float speed) {
        if (playerManager.isViewAttached(textureView)) {
            playerManager.setSpeed(speed);
        }
    }

    /**
     * Duplicates are ignored, so a listener receives each forwarded callback once.
     */
    @Override
    public void addListener(PlayerStateListener listener) {
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
    }

    /**
     * Also runs on ON_DESTROY when registered as an observer. Listeners are cleared first, so none
     * hear the pause; view release and pause happen only if this view is attached, while the
     * internal listener and subtitle output are removed in every case.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void release() {
        listeners.clear();
        if (playerManager.isViewAttached(textureView)) {
            playerManager.releaseView(textureView);
            playerManager.pause();
        }
        playerManager.removeListener(internalListener);
        playerManager.removeTextOutput(subtitleView);
        textureView = null;
        subtitleView = null;
    }

    @Override
    public void resume() {
        if (playerManager.isViewAttached(textureView)) {
            playerManager.resume();
        }
    }

    @Override
    public void setSubtitleLanguage(@Nullable String language) {
        // Applies only while this view is attached and a subtitle output exists; otherwise the
        // language is not stored.
        if (playerManager.isViewAttached(textureView) && subtitleView != null) {
            // 注销显示的字幕界面
            playerManager.removeTextOutput(subtitleView);
            this.subtitleLanguage = language;
            // An empty or null language clears the shown text and leaves the output unregistered.
            if (TextUtils.isEmpty(subtitleLanguage)) {
                subtitleView.onCues(Collections.singletonList(Cue.EMPTY));
            } else {
                playerManager.addTextOutput(subtitleView);
                playerManager.setSubtitleLanguage(language);
            }
        }
    }

    @Override
    public void seekTo(long position) {
        if (playerManager.isViewAttached(textureView)) {
            playerManager.seekTo(position);
        }
    }

    @Override
    public void stop() {
        if (playerManager.isViewAttached(textureView)) {
            playerManager.stop();
        }
    }

    public void pauseForLifecycle() {
        // Pauses only when playback was requested and the player is READY or BUFFERING, marking
        // pausedByLifecycle so resumeIfPaused resumes exactly this pause; idle, ended or otherwise
        // paused playback is left alone.
        if (playerManager.isViewAttached(textureView) && playerManager.getExoPlayer().getPlayWhenReady() && (playerManager.getExoPlayer().getPlaybackState() == Player.STATE_READY || playerManager.getExoPlayer().getPlaybackState() == Player.STATE_BUFFERING)) {
            pausedByLifecycle = true;
            playerManager.pause();
        }
    }

    public void resumeIfPaused() {
        if (pausedByLifecycle) {
            // The flag is cleared before resuming, so repeated lifecycle events resume at most
            // once per lifecycle pause; resume itself still requires the view to be attached.
            pausedByLifecycle = false;
            resume();
        }
    }
}
