/*
 * Holds one process-wide SimpleExoPlayer that views and callers share, handing it a media item, a
 * TextureView and a single PlayerListener at a time. setMedia records the item's key in mediaKey
 * and binds the listener. Events from the player are turned into PlayerListener callbacks for
 * whichever listener is bound when they arrive. mediaKey also gates clearMedia, isMediaKey and the
 * progress helpers, which read and write PlayProgress records in VideoDatabase on a ThreadPool
 * executor and touch the player on AndroidSchedulers.d(). The paused flag links the ON_PAUSE and
 * ON_RESUME lifecycle callbacks.
 */
package com.yixia.module.video.core.media;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import android.content.Context;
import android.net.Uri;
import android.view.TextureView;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.ixrorel.basic.bean.OptionalValue;
import com.ixrorel.basic.thread.ThreadPool;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.video.VideoListener;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.yixia.module.video.core.dao.PlayProgress;

import com.ixrorel.basic.utils.MD5;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.yixia.module.video.core.dao.VideoDatabase;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.io.File;
import java.util.List;

/**
 * The class implements both VideoPlayer and PlayerController, so getController returns this same
 * object; only one listener, one view and one media key are held at once.
 */
public class SinglePlayer implements VideoPlayer, PlayerController, LifecycleObserver {


    // 单例播放器实例
    private static SinglePlayer instance;

    // 媒体播放器
    @NonNull
    private final SimpleExoPlayer player;
    // 媒体轨道选择器
    private final DefaultTrackSelector trackSelector;
    // 是否由于onPause暂停了
    private boolean paused;
    // 当前媒体的唯一标识
    @Nullable
    private String mediaKey;
    // 媒体状态改变的监听器
    @Nullable
    private PlayerListener listener;

    // 视图
    private View view;

    /**
     * Double-checked lazy creation; the application context is passed, so the singleton keeps no
     * reference to the caller's own context.
     */
    public static SinglePlayer getInstance(Context context) {
        if (instance == null) {
            synchronized (SinglePlayer.class) {
                if (instance == null) {
                    instance = new SinglePlayer(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * The listeners registered here read the listener field each time an event fires, so rebinding
     * in setMedia takes effect without registering anything again.
     */
    private SinglePlayer(Context context) {
        // 缓冲配置
        DefaultLoadControl.Builder loadControlBuilder = new DefaultLoadControl.Builder()
                .c(new DefaultAllocator(true, 1024 * 64))
                .e(1000, 100000, 0, 0)
                .g(1024 * 1024 * 500)
                .f(true);

        SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(context.getApplicationContext())
                .E(loadControlBuilder.a());
        // 设置轨道选择器
        trackSelector = new DefaultTrackSelector(context);
        player = builder.M(trackSelector).w();
        // 监听器
        player.h0(new Player.EventListener() {
            @Override
            public void b(boolean playWhenReady, int playbackState) {
                // A bound listener first gets a specific callback (state 4 gives onStopped; state
                // 3 gives onPlaying or onPaused depending on playWhenReady), then always
                // onPlayerStateChanged; e.g. (false, 3) yields onPaused then
                // onPlayerStateChanged(false, 3), and other states get only the second call.
                if (playbackState == 4) {
                    if (listener != null) {
                        listener.onStopped();
                    }
                } else if (playbackState == 3) {
                    if (playWhenReady) {
                        if (listener != null) {
                            listener.onPlaying();
                        }
                    } else {
                        if (listener != null) {
                            listener.onPaused();
                        }
                    }
                }
                if (listener != null) {
                    listener.onPlayerStateChanged(playWhenReady, playbackState);
                }
            }

            @Override
            public void n(ExoPlaybackException error) {
                // 落后于直播窗口时重新准备播放
                if (error.getCause() instanceof BehindLiveWindowException) {
                    player.prepare();
                    return;
                }
                if (listener != null) {
                    listener.onError(error);
                }
            }

        });

        player.A0(new VideoListener() {
            @Override
            public void c(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
                if (listener != null) {
                    listener.onVideoSizeChanged(width, height, pixelWidthHeightRatio);
                }
            }

        });
    }

    /**
     * 取消视图绑定
     *
     * @param view 视图
     */
    public void detachView(TextureView view) {
        // A null argument detaches whatever is bound; a different non-null view is ignored, so a
        // stale caller cannot unbind a view now owned by someone else. Playback parameters go back
        // to (1, 1) so a changed speed does not carry over.
        if(this.view == view || view == null) {
            player.f(new PlaybackParameters(1,1));
            player.v1(null);
            this.view = null;
        }
    }

    /**
     * 判断播放器是否已经绑定View
     *
     * @param view 指定视图
     * @return 是否绑定
     */
    public boolean isViewAttached(TextureView view) {
        // Returns false for a null argument even when no view is bound.
        return this.view != null && this.view == view;
    }

    public boolean isMediaKey(String key) {
        // Two null keys do not match.
        return key != null && mediaKey != null && key.equals(mediaKey);
    }

    @NonNull
    public SimpleExoPlayer getPlayer() {
        return player;
    }

    public void unbindListener(PlayerListener listener) {
        // Unlike removeListener, a null argument here clears any bound listener.
        if (this.listener == listener || listener == null) {
            this.listener = null;
        }
    }

    @Override
    public void resume() {
        // D0(true) is applied only in states 3 or 2; in any other state the call does nothing.
        if (player.getPlaybackState() == 3 || player.getPlaybackState() == 2) {
            player.D0(true);
        }
    }

    @Override
    public void retry() {
        player.b();
    }

    @Override
    public void setVolume(float rate) {
        player.c(rate);
    }

    @Override
    public boolean isPlaying() {
        return player.d();
    }

    @Override
    public void setEnabled(boolean enable) {

    }

    @Override
    public void addTextOutput(TextOutput source) {
        player.i(source);
    }

    @Override
    public float getSpeed() {
        PlaybackParameters playbackParameters = player.e();
        // Reports 0 when the player returns no parameters.
        return playbackParameters != null ? playbackParameters.b : 0;
    }

    @Override
    public long getDuration() {
        return this.player.m();
    }

    @Override
    public void removeTextOutput(TextOutput source) {
        player.l(source);
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public void attachView(TextureView view) {
        this.view = view;
        player.v1(view);
    }

    @Override
    public void setMediaItems(List<MediaItem> media) {

    }

    @Override
    public void pause() {
        // Clearing paused stops a later ON_RESUME from restarting media that was paused by this
        // call rather than by the lifecycle.
        paused = false;
        player.D0(false);
    }

    @Override
    public void play() {
        player.D0(true);
        // In state 4 the position is moved back to 0 after D0(true), so play restarts the media
        // from its start.
        if (player.getPlaybackState() == 4) {
            player.seekTo(0);
        }
    }

    @Override
    public void removeListener(PlayerListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    @Override
    public void release() {
        // The listener is dropped without any callback, unlike reset, which reports onStopped
        // first.
        paused = false;
        listener = null;
        mediaKey = null;
        view = null;
        paused = false;
        player.stop();
        player.w0();
        player.v1(null);
    }

    public void reset() {
        // The view stays attached; only the key and the listener are cleared.
        mediaKey = null;
        player.stop();

        if(listener != null) {
            listener.onStopped();
            listener = null;
        }
    }

    @Override
    public long getCurrentPosition() {
        return player.C1();
    }

    @Override
    public void seekTo(long position) {
        player.seekTo(position);
    }

    @Override
    public void addListener(PlayerListener listener) {

    }

    public void setMedia(MediaItem media, PlayerListener listener) {
        // The argument listener is called directly here, so it must be non-null when media or
        // media.b is null; the bound listener is left in place.
        if (media == null || media.b == null) {
            mediaKey = null;
            listener.onDetached(false);
            return;
        }

        // sameListener needs a listener already bound; sameMedia compares the stored key with
        // media.a.
        boolean sameListener = this.listener != null && this.listener == listener;

        boolean sameMedia = mediaKey != null && mediaKey.equals(media.a);

        // The displaced listener learns through the flag whether the same media is carrying on
        // under its replacement.
        if(this.listener != null && !sameListener) {
            this.listener.onDetached(sameMedia);
        }

        this.listener = listener;
        // The item is reloaded when its key differs or the state is 1 or 4. For the same key in
        // state 2 or 3 it is not reloaded: e.g. a new listener for a playing item just takes over.
        if (!sameMedia || player.getPlaybackState() == 1 || player.getPlaybackState() == 4) {
            String url = media.b.a.toString();
            // 网络地址直接设置媒体，本地文件通过文件数据源播放
            if (url.startsWith("http")) {
                player.A(media);
                player.prepare();
            } else {
                player.U0(
                        new ProgressiveMediaSource.Factory(new FileDataSource.Factory(), new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory())
                                .h(Uri.fromFile(new File(url)))
                );
            }
            // Speed returns to 1 only when the item was reloaded.
            player.f(new PlaybackParameters(1f, 1f));
        }
        // 同一个播放器，不能重复赋值
        if (sameMedia && sameListener) {
            return;
        }
        mediaKey = media.a;

        // With no reload there is no state change, so nothing else would tell the new listener
        // that playback is already running.
        if (sameMedia && listener != null && player.d()) {
            listener.onPlaying();
        }
        paused = false;
    }

    public void clearMedia(String mediaKey) {
        // Only a matching key clears state; H(true) is called only in states 3 or 2, and the
        // listener is dropped without a callback.
        if (this.mediaKey != null && this.mediaKey.equals(mediaKey)) {
            paused = false;
            if (player.getPlaybackState() == 3 || player.getPlaybackState() == 2) {
                player.H(true);
            }
            this.mediaKey = null;
            this.listener = null;
        }
    }

    @Override
    public void stop() {
        player.H(false);
        paused = false;
    }

    @Override
    public int status() {
        return player.getPlaybackState();
    }

    @Override
    public PlayerController getController() {
        return this;
    }

    @Override
    public void setSpeed(float speed) {
        // Only the first value changes; the second stays 1.
        player.f(new PlaybackParameters(speed, 1));
    }

    @Override
    public void setPreferredLanguage(@Nullable String language) {
        trackSelector.L(trackSelector.m()
                .f(language)
        );
    }

    /**
     * 对同一个资源播放，需要用上次看到的地方开始播放
     *
     * @param context 上下文
     * @return 上次播放的位置
     */
    private Long loadSavedPosition(Context context) throws Throwable {
        // Records are looked up by the MD5 of mediaKey. A record whose position lies within 1000
        // of its duration restarts at 0; e.g. duration 60000 and position 59200 leave 800, giving
        // 0, while position 58000 leaves 2000 and resumes at 58000.
        PlayProgress record = VideoDatabase.Companion.getInstance(context)
                .progressDao().findByKey(MD5.encode(mediaKey));
        if (record == null) {
            return 0L;
        }
        if (record.getDuration() - record.getPosition() <= 1000) {
            return 0L;
        } else {
            return record.getPosition();
        }
    }

    /**
     * 加载视频保存的进度记录，并从该进度开始播放
     *
     * @param context
     */
    public Observable<Long> loadProgress(Context context) {

        // Without a key, 0 is emitted and no seek is made.
        if (mediaKey == null) {
            return Observable.B3(0L);
        }

        // The record is read after switching to the ThreadPool executor. The seek runs only after
        // switching to AndroidSchedulers.d().
        return Observable.B3(context)
                .i6(io.reactivex.rxjava3.schedulers.Schedulers.b(ThreadPool.getExecutor()))
                .R3(context1 -> loadSavedPosition(context1))
                .t4(AndroidSchedulers.d())
                .R3(position -> seekAndPlay(position));
    }

    private Long seekAndPlay(Long position) throws Throwable {
        // Returns the position it was given, so the stream emits the position that was seeked to.
        player.seekTo(position);
        player.D0(true);
        return position;
    }

    private OptionalValue<PlayProgress> createProgressRecord(Context context) throws Throwable {
        return new OptionalValue<>(
                new PlayProgress(mediaKey, getCurrentPosition(), getDuration())
        );
    }

    /**
     * 保存视频播放进度记录
     *
     * @param context
     */
    public ObservableSource<Long> saveProgress(Context context) {
        // Nothing is written when there is no key, the player is not playing or context is null; 0
        // is emitted.
        if (mediaKey == null || !isPlaying() || context == null) {
            return Observable.B3(0L);
        }

        // The position is read from the player after AndroidSchedulers.d(). The database write runs on the
        // ThreadPool executor.
        return Observable.B3(context)
                .t4(AndroidSchedulers.d())
                .R3(context1 -> createProgressRecord(context1))
                .t4(io.reactivex.rxjava3.schedulers.Schedulers.b(ThreadPool.getExecutor()))
                .R3(
                        progress -> {
                            if (progress.isEmpty()) {
                                return 0L;
                            }
                            PlayProgress record = progress.get();
                            // A difference below 1 means the position has reached the duration,
                            // e.g. 30000 of 30000, so the record is deleted; 29999 of 30000 is
                            // saved. The position is emitted in both cases.
                            if (record.getDuration() - record.getPosition() < 1) {
                                VideoDatabase.Companion.getInstance(context).progressDao().deleteByKey(record.getKey());
                            } else {
                                VideoDatabase.Companion.getInstance(context).progressDao().save(record);
                            }
                            return record.getPosition();
                        }
                );
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void autoPause() {
        // Setting the flag marks this pause as a lifecycle one, so autoStart knows it may resume.
        paused = true;
        player.D0(false);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void autoStart() {
        // resume still applies its own state check, so an ended or idle player is left alone.
        if (paused) {
            resume();
        }
    }

}
