/*
 * A card-sized video player view. bindMedia loads a media bean's cover, duration and view count
 * and creates a PlaySession. startPlayback then hands the media to a DefaultPlayer, optionally
 * resuming from a saved position. The player's PlayerStateListener drives the UI: ready starts a
 * 250 ms progress poll and a 3 s timer that collapses the full controller to a thin bottom bar;
 * loading and error tear the timers down and report the session; end shows an optional end panel.
 * Taps, double taps, drag gestures, the play button and the seek bar route into startPlayback,
 * pause or seekTo. Three disposable timers are shared state, disposed before being replaced and
 * when the view detaches.
 */
package com.yixia.module.video.core.widgets.card;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.yixia.module.common.bean.ContentMediaVideoBean;
import com.yixia.module.common.bean.CoverBean;
import com.yixia.module.common.bean.VideoSourceBean;
import com.yixia.module.video.core.R;
import com.yixia.module.video.core.interfaces.PlayActionIProvider;
import com.yixia.module.video.core.media.DefaultPlayer;
import com.yixia.module.video.core.view.SubtitleView;
import com.yixia.module.video.core.view.VideoDisplayView;
import com.yixia.module.video.core.view.VideoGestureLayout;
import com.yixia.module.video.core.view.VideoLoadingView;
import com.yixia.module.video.core.widgets.GestureVideoProgressWidget;

import app.callback.PlayEndCallback;
import app.data.PlaybackState;
import app.helper.AppContext;
import app.helper.CollectionUtils;
import app.helper.DensityUtils;
import app.helper.TimeFormatUtils;
import app.log.LogDispatcher;
import app.player.PlayerControlCallback;
import app.player.PlayerStateListener;
import app.player.media.PlayStatsReporter;
import app.player.media.VideoSourceUtils;
import app.report.PauseReportEvent;
import app.report.PlaySession;
import app.util.NumberFormatUtils;
import com.base.lib.ui.ClickListener;
import app.util.ToastUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.google.android.exoplayer2.ui.CaptionStyleCompat;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 简单播放控件
 */
public class SimplePlayWidget extends VideoGestureLayout {

    /**
     * Exposed through getControlCallback; it maps outside control requests onto the player.
     */
    @NonNull
    private final PlayerControlCallback controlCallback;

    /**
     * The 250 ms progress poll from scheduleProgressUpdates. It is disposed by onPlaying, errors,
     * end, loading, the start of a seek-bar drag and releasePlayback.
     */
    @Nullable
    private Disposable progressTimer;
    /**
     * The pending resume-hint chain from startPlayback, cancelled in onLoading and
     * releasePlayback.
     */
    @Nullable
    private Disposable resumeCheckTimer;
    /**
     * The 3 s auto-collapse timer. Each of its callbacks calls showMiniProgressBar, which disposes
     * it again.
     */
    @Nullable
    private Disposable hideControllerTimer;

    /**
     * Overlay shown during a drag gesture. It holds the target position until onGestureEnd seeks.
     */
    @NonNull
    private final GestureVideoProgressWidget gestureProgressWidget;

    @NonNull
    private final View controllerLayout;

    @NonNull
    private final VideoLoadingView loadingView;

    @NonNull
    private final ImageView playButton;

    @NonNull
    private final View coverLayout;

    @NonNull
    private final View fullScreenButton;

    @NonNull
    private final TextView currentTimeText;
    @NonNull
    private final TextView totalTimeText;

    @NonNull
    private final SimpleDraweeView coverImage;

    @NonNull
    private final VideoDisplayView videoView;

    @NonNull
    private final TextView resumeText;

    /**
     * Seek bar of the full controller, while bottomProgressBar is the thin bar shown when
     * collapsed. onPrepared gives both the player duration as max.
     */
    @NonNull
    private final SeekBar progressBar;
    @NonNull
    private final ProgressBar bottomProgressBar;

    @NonNull
    private final PlayerStateListener playerListener;
    private final DefaultPlayer player;

    /**
     * Null when nothing playable is bound; startPlayback returns early and onSingleTap does
     * nothing more in that case.
     */
    private ContentMediaVideoBean mediaBean;
    private long attachedTime;
    /**
     * List position handed to PlaybackState when playback starts.
     */
    private int position;
    private PlaySession playSession;
    private final TextView infoText;
    /**
     * Square decode size for cover images, 300 dp in pixels.
     */
    private final int coverWidth;

    private View.OnClickListener fullScreenListener;
    private static final String defaultTime = "00:00";

    private final ConstraintLayout endLayout;
    /**
     * When true, a startPlayback on a player that is not yet ready shows the full controller and
     * schedules its 3 s collapse.
     */
    private boolean autoShowController;

    /**
     * Registers the player itself as the observer, so lifecycle events go straight to
     * DefaultPlayer and not to this view.
     */
    public void bindLifecycle(Lifecycle lifecycle) {
        lifecycle.addObserver(player);
    }

    /**
     * Returns with no effect when no playable media is bound or the chosen source has no URL.
     * needResume only matters when the player is not yet ready. If the routed PlayActionIProvider
     * also exists and allows auto-resume, the saved position is fetched, and in that branch this
     * method does not call play() itself.
     */
    public void startPlayback(boolean needResume) {
        if (this.mediaBean == null ||
                null == this.mediaBean.getMediaVideo()) {
            return;
        }
        VideoSourceBean source = VideoSourceUtils.getVideoSource(this.mediaBean.getMediaVideo());
        if (null == source.getPlayUrl()) {
            return;
        }
        PlaybackState.getInstance().setPlayback(this.position, this.mediaBean.getMediaVideo(), source);
        player.setMedia(this.mediaBean.getMediaId(), this.mediaBean.getMediaVideo());
        player.attachToContext(getContext());
        player.setVolume(1f);

        // Read after setMedia. It is true when the player already reports ready, and the UI is
        // then only re-synced with the running player.
        final boolean isSameMedia = player.getPlayerStatus().isReady();
        final Context context = getContext();
        PlayActionIProvider provider = ARouter.getInstance().navigation(PlayActionIProvider.class);
        // 是否开启自动记录和续播
        if (!isSameMedia && needResume && provider != null && provider.shouldAutoResume()) {
            // The saved position is looked up on the app executor, shown as a hint on the main
            // thread and hidden 3000 ms later. The disposable is kept so onLoading and
            // releasePlayback can cancel a pending hint.
            resumeCheckTimer = Observable.just(context)
                    .subscribeOn(Schedulers.from(AppContext.getExecutor()))
                    .flatMap(this::observeSavedPosition)
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(this::showResumeHint)
                    .delay(3000L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::hideResumeHint, Throwable::printStackTrace);
        } else {
            player.play();
        }
        // onPrepared is invoked directly here, so the bar max, the total time, the hidden cover
        // and the progress polling match the running player.
        if (isSameMedia || player.getPlayerStatus().isPlaying()) {
            playerListener.onPrepared();
        }

        setEnableGesture(true);
        if (!isSameMedia) {
            if (autoShowController) {
                showFullControls();
                if (hideControllerTimer != null) {
                    hideControllerTimer.dispose();
                }
                hideControllerTimer = Observable.timer(3, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onControllerTimeout, Throwable::printStackTrace);
                // Value 2 is the player state for which onPlayerStateChanged shows the loading
                // view. In any other state, a loading view that is still visible is hidden here.
                if (loadingView.getVisibility() == View.VISIBLE && player.getPlayerStatus().status() != 2) {
                    loadingView.setLoadingShown(false);
                }
            }
            onStopCleanup();
        } else {
            // 已经在播放相同内容
            showMiniProgressBar();
        }
        // Reached only with a non-null mediaBean, and bindMedia sets mediaBean only right after
        // creating playSession, so playSession is non-null here.
        playSession.start();

        PlayStatsReporter.report(this.getContext());
    }

    public PlayerControlCallback getControlCallback() {
        return controlCallback;
    }

    public DefaultPlayer getPlayer() {
        return player;
    }

    /**
     * Returns the card to its idle cover state: play button visible and unselected, both bars at
     * 0, both times at defaultTime, resume text cleared, end panel emptied and gestures off.
     */
    public void resetViews() {
        coverLayout.setVisibility(VISIBLE);
        playButton.setSelected(false);
        playButton.setVisibility(VISIBLE);
        progressBar.setProgress(0);
        bottomProgressBar.setProgress(0);
        currentTimeText.setText(defaultTime);
        totalTimeText.setText(defaultTime);
        resumeText.setText(null);
        endLayout.setVisibility(INVISIBLE);
        endLayout.removeAllViews();
        setEnableGesture(false);
    }

    /**
     * Supplies the saved-position lookup for startPlayback's resume chain; it queries the player
     * with the view's own context.
     */
    private ObservableSource<Long> observeSavedPosition(Context context) throws Throwable {
        return player.observeSavedPosition(getContext());
    }

    /**
     * Binds one list item without starting playback. position is stored for PlaybackState, and
     * source, channel and index go into a new PlaySession. A viewCount above 0 puts the formatted
     * count before the duration; with 0 only the duration is shown.
     */
    public void bindMedia(int position,
                          @NonNull ContentMediaVideoBean bean,
                          long viewCount,
                          @Nullable CoverBean mediaCover,
                          int source,
                          String channel,
                          int index) {
        this.position = position;
        if (viewCount > 0) {
            infoText.setText(String.format(Locale.CHINA, "%s次观看 | %s", NumberFormatUtils.formatCount(viewCount), TimeFormatUtils.formatDuration(bean.getMediaVideo().getDuration())));
        } else {
            infoText.setText(String.format(Locale.CHINA, "%s", TimeFormatUtils.formatDuration(bean.getMediaVideo().getDuration())));
        }
        // With no video sources this returns after the info text is updated. The previous
        // mediaBean is cleared; playSession, cover and total time are left as they were.
        if (CollectionUtils.isEmpty(bean.getMediaVideo().getSources())) {
            this.mediaBean = null;
            return;
        }
        this.playSession = new PlaySession(
                bean.getMediaVideo().getMediaId(), source, channel,
                bean.getMediaVideo().getVideoId(),
                0,
                index);
        this.mediaBean = bean;

        // With a null cover, the previous controller and image stay in place. The request is
        // decoded at about coverWidth by coverWidth pixels, and setOldController lets Fresco reuse
        // the existing controller.
        if (null != mediaCover) {
            ImageRequest imageRequest = ImageRequestBuilder
                    .newBuilderWithSource(UriUtil.parseUriOrNull(mediaCover.getUrl()))
                    .setResizeOptions(new ResizeOptions(coverWidth, coverWidth))
                    .build();
            coverImage.setController(Fresco.newDraweeControllerBuilder()
                    .setOldController(coverImage.getController())
                    .setImageRequest(imageRequest)
                    .build());
        }
        currentTimeText.setText(defaultTime);
        // Shows the bean's duration until onPrepared replaces it with the player's own duration.
        totalTimeText.setText(TimeFormatUtils.formatTime(bean.getMediaVideo().getDuration()));
    }

    /**
     * Expands to the full controller with the seek bar and hides the thin bar. It cancels any
     * pending auto-collapse, so callers that want one schedule a new 3 s timer afterwards. The
     * play button is not made visible while the loading view shows.
     */
    public void showFullControls() {
        if (hideControllerTimer != null) {
            hideControllerTimer.dispose();
        }
        if (loadingView.getVisibility() != VISIBLE)
            playButton.setVisibility(VISIBLE);
        controllerLayout.setVisibility(VISIBLE);
        progressBar.setVisibility(VISIBLE);
        bottomProgressBar.setVisibility(GONE);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Start of the on-screen interval; releasePlayback subtracts it from the release time.
        this.attachedTime = System.currentTimeMillis();
    }

    @Override
    public void onDetachedFromWindow() {
        // Playback is stopped, the timers are disposed and the views are reset before the
        // superclass detaches, so none of the three timers keeps running after detach.
        releasePlayback();
        super.onDetachedFromWindow();
    }

    public void setAutoShowController(boolean autoShowController) {
        this.autoShowController = autoShowController;
    }

    public void setFullScreenBtnListener(View.OnClickListener listener) {
        fullScreenListener = listener;
    }

    public SimplePlayWidget(@NonNull Context context) {
        this(context, null);
    }

    public SimplePlayWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Creates the player, inflates the layout into this view and binds the children. It then wires
     * the click, seek bar, control, player state and gesture listeners. The player listener, video
     * surface and subtitle view are attached last, after every field they use is assigned.
     */
    public SimplePlayWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.coverWidth = DensityUtils.dpToPx(context, 300);
        // 初始化播放引擎
        this.player = new DefaultPlayer(context);

        // 填充视图
        FrameLayout.inflate(context, R.layout.m_video_widget_simple_player, this);

        // 将视图绑定到成员上
        coverLayout = findViewById(R.id.layout_cover);
        infoText = findViewById(R.id.tv_info);
        resumeText = findViewById(R.id.tv_resume);
        videoView = findViewById(R.id.zoom_video_view);
        coverImage = findViewById(R.id.iv_cover);
        loadingView = findViewById(R.id.widget_anim_loading);
        playButton = findViewById(R.id.btn_play);
        controllerLayout = findViewById(R.id.layout_controller);
        currentTimeText = findViewById(R.id.tv_current_time);
        totalTimeText = findViewById(R.id.tv_sum_time);
        progressBar = findViewById(R.id.progress_bar);
        bottomProgressBar = findViewById(R.id.progress);
        fullScreenButton = findViewById(R.id.btn_full_screen);
        gestureProgressWidget = findViewById(R.id.ll_progress);
        endLayout = findViewById(R.id.ll_end);

        // Shared by the play button, cover image, full-screen button and end panel. Full-screen
        // logs an event and forwards to fullScreenListener; play and cover switch between pause
        // and startPlayback(true).
        final OnClickListener clickListener = new ClickListener() {
            @Override
            public void onViewClick(View v) {
                if (v.getId() == R.id.btn_full_screen) {
                    LogDispatcher.log(1,
                            "fullscreen_click",
                            new PauseReportEvent(1, playSession.getMediaId(), playSession.getVideoId()));
                    // 点击全屏按钮
                    fullScreenListener.onClick(v);
                } else if (v.getId() == R.id.btn_play || v.getId() == R.id.iv_cover) {
                    // 点击播放或暂停按钮
                    if (player.getPlayerStatus().isPlaying()) {
                        // 如果是在播放状态，暂停播放
                        if (player.getPlayerStatus().isPlaying()) {
                            player.pause();
                            LogDispatcher.log(1,
                                    "user_click_pause_play",
                                    new PauseReportEvent(1, playSession.getMediaId(), playSession.getVideoId()));
                        }
                    } else {
                        // 如果不是播放状态，开始播放
                        startPlayback(true);
                    }
                }
            }
        };
        playButton.setOnClickListener(clickListener);
        coverImage.setOnClickListener(clickListener);
        fullScreenButton.setOnClickListener(clickListener);
        endLayout.setOnClickListener(clickListener);

        // Dragging only updates the current time; the player seeks once, on release.
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs both for user drags and for the setProgress calls of the 250 ms poll, so
                // the time text follows both.
                currentTimeText.setText(TimeFormatUtils.formatTime(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops the collapse timer and the progress poll, so poll ticks do not move the
                // thumb under the finger.
                if (hideControllerTimer != null) {
                    hideControllerTimer.dispose();
                }
                if (progressTimer != null) {
                    progressTimer.dispose();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The seek bar units match the player position, because onPrepared sets its max
                // from the player duration.
                player.seekTo(seekBar.getProgress());
                if (hideControllerTimer != null) {
                    hideControllerTimer.dispose();
                }
                hideControllerTimer = Observable
                        .timer(3, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onSeekTimeout, Throwable::printStackTrace);
                // Polling resumes only while playing, so a paused player keeps the dragged
                // position on screen.
                if (player.getPlayerStatus().isPlaying()) {
                    scheduleProgressUpdates();
                }
            }

            private void onSeekTimeout(Long delay) throws Throwable {
                showMiniProgressBar();
            }
        });

        // 设置播放控制器
        this.controlCallback = new PlayerControlCallback() {
            @Override
            public boolean isPlaying() {
                return player.getPlayerStatus().isPlaying();
            }

            @Override
            public long getDuration() {
                return player.getPlayerStatus().getDuration();
            }

            @Override
            public long getProgress() {
                return player.getPlayerStatus().getPosition();
            }

            @Override
            public void seekTo(long position) {
                player.seekTo(position);
            }

            @Override
            public float getSpeed() {
                return player.getPlayerStatus().getSpeed();
            }

            @Override
            public void setSpeed(float speed) {
                // Shows the speed with two decimals, e.g. 1.5 appears as 1.50, before applying it.
                ToastUtils.show(getContext(), String.format(Locale.CHINA, "已为您切到%.2f倍速播放", speed));
                player.setSpeed(speed);
            }

            @Override
            public void togglePlay() {
                player.pause();
            }

            @Override
            public void showControls() {
                player.play();
            }

            @Override
            public void setScreenMode(int resType) {
                startPlayback(true);
            }

            @Override
            public void setLanguage(@Nullable String language) {
                player.setSubtitleLanguage(language);
            }
        };

        // Registered on the player at the end of the constructor; keeps the views and timers in
        // step with the player's callbacks.
        this.playerListener = new PlayerStateListener() {

            /*
             * 播放器准备就绪
             */
            @Override
            public void onPrepared() {
                // With a negative duration nothing is changed, so neither bar gets a negative max
                // from here.
                long duration = player.getPlayerStatus().getDuration();
                if (duration < 0) {
                    return;
                }
                // playButton's selected flag serves as the card's playing marker. onPrepared sets
                // it; onPlaying, onPlayerError, onLoading, onEnded and resetViews clear it;
                // onDoubleTap3 reads it.
                playButton.setSelected(true);
                progressBar.setMax((int) duration);
                bottomProgressBar.setMax((int) duration);
                totalTimeText.setText(TimeFormatUtils.formatTime(duration));
                coverLayout.setVisibility(GONE);
                endLayout.setVisibility(GONE);

                // 启动播放进度播报
                scheduleProgressUpdates();

                if (hideControllerTimer != null) {
                    hideControllerTimer.dispose();
                }

                // After 3 s the full controller collapses to the bottom bar through
                // onPlaybackTimeout.
                hideControllerTimer = Observable
                        .timer(3, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onPlaybackTimeout, Throwable::printStackTrace);
            }

            @Override
            public void onPlaying() {
                // Clears the playing marker, expands the controls and stops the poll. Polling
                // restarts on the next onPrepared, or when a seek drag ends while playing.
                playButton.setSelected(false);

                showFullControls();
                if (progressTimer != null) {
                    progressTimer.dispose();
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                playButton.setSelected(false);
                if (hideControllerTimer != null) {
                    hideControllerTimer.dispose();
                }
                if (progressTimer != null) {
                    progressTimer.dispose();
                }
                // reportPlayError also returns early for an inactive session or position 0.
                if (playSession != null) {
                    reportPlayError(error, player.getPlayerStatus().getPosition());
                }
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // Value 2 turns the loading view on; every other state turns it off.
                switch (playbackState) {
                    case 2:
                        loadingView.setLoadingShown(true);
                        break;
                    default:
                        loadingView.setLoadingShown(false);
                        break;
                }
                // The play button shows only outside state 2 and only while the full controller is
                // visible, e.g. state 3 with the controller hidden keeps it gone.
                playButton.setVisibility(playbackState == 2 || controllerLayout.getVisibility() != VISIBLE ? GONE : VISIBLE);

            }

            @Override
            public void onLoading(boolean isUserAction) {
                if (hideControllerTimer != null) {
                    hideControllerTimer.dispose();
                }
                if (progressTimer != null) {
                    progressTimer.dispose();
                }
                if (resumeCheckTimer != null) {
                    resumeCheckTimer.dispose();
                }
                resumeText.setVisibility(GONE);
                loadingView.setLoadingShown(false);
                if (playSession != null) {
                    reportPlayError(null, player.getPlayerStatus().getPosition());
                }

                endLayout.setVisibility(INVISIBLE);
                endLayout.removeAllViews();
                coverLayout.setVisibility(VISIBLE);
                playButton.setSelected(false);
                playButton.setVisibility(VISIBLE);
                progressBar.setProgress(0);
                bottomProgressBar.setProgress(0);
                controllerLayout.setVisibility(GONE);
                setEnableGesture(false);
            }

            @Override
            public void onVideoSize(int width, int height, float pixelWidthHeightRatio) {
                // Width is scaled by the pixel ratio and divided by height, e.g. 1920, 1080, 1.0
                // gives about 1.78. A zero side falls back to 1, so no zero or infinite ratio
                // reaches the view.
                float aspectRatio = (height == 0 || width == 0) ? 1 : width * pixelWidthHeightRatio / height;
                videoView.setAspectRatio(aspectRatio);
            }

            @Override
            public void onEnded() {
                // Stops the timers, then offers the end panel through the routed
                // PlayActionIProvider, with the bean in a Bundle under "media". Without a
                // provider, the panel is not made visible here; the bottom bar is shown in either
                // case.
                playButton.setSelected(false);
                if (hideControllerTimer != null) {
                    hideControllerTimer.dispose();
                }
                if (progressTimer != null) {
                    progressTimer.dispose();
                }

                final Bundle bundle = new Bundle();
                bundle.putParcelable("media", mediaBean);
                PlayEndCallback playEndCallback = new PlayEndCallback() {
                    @Override
                    public void onAction(int actionType) {
                        startPlayback(false);
                        if (playSession != null) {
                            playSession.complete();
                        }
                        endLayout.setVisibility(INVISIBLE);
                        endLayout.removeAllViews();
                    }
                };

                PlayActionIProvider actionProvider = ARouter.getInstance().navigation(PlayActionIProvider.class);
                if (null != actionProvider) {
                    endLayout.setVisibility(VISIBLE);
                    actionProvider.bindPlayEnd(R.id.layout_play_end, endLayout, playEndCallback, bundle);
                }
                showMiniProgressBar();
            }

            private void onPlaybackTimeout(Long delay) throws Throwable {
                showMiniProgressBar();
            }
        };

        setGestureCallback(new GestureCallback() {

            @Override
            public void onGestureEnd(int side) {
                // Seeks only if a drag gesture opened the progress overlay, and goes to the
                // position the overlay tracked.
                if (gestureProgressWidget.isShowing()) {
                    gestureProgressWidget.hide();
                    player.seekTo(gestureProgressWidget.getProgress());
                }
            }

            private void onGestureTimeout(Long delay) throws Throwable {
                showMiniProgressBar();
            }

            // Every single tap is first forwarded to the parent's click handler. With the cover
            // still showing, it starts playback. While playing, it switches between the full
            // controller and the bottom bar. Otherwise nothing more happens.
            @Override
            public void onSingleTap(int side) {
                callParentClick();
                if (mediaBean != null && coverLayout.getVisibility() == VISIBLE) {
                    startPlayback(true);
                    return;
                }
                if (mediaBean != null && player.getPlayerStatus().isPlaying()) {
                    if (controllerLayout.getVisibility() == VISIBLE) {
                        showMiniProgressBar();
                    } else {
                        showFullControls();
                        // showFullControls has just disposed the previous timer, so replacing the
                        // field leaves none running.
                        hideControllerTimer = Observable.timer(3, TimeUnit.SECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(this::onGestureTimeout, Throwable::printStackTrace);
                    }
                    return;
                }
            }

            @Override
            public void onDoubleTap3(int side) {
                callParentClick();
                if (!playButton.isSelected()) {
                    startPlayback(true);
                } else {
                    player.pause();
                }
            }

            @Override
            public void onGestureStart(int type) {
                // Any gesture first collapses a visible controller.
                if (controllerLayout.getVisibility() == View.VISIBLE) {
                    showMiniProgressBar();
                }
                // 2: 进度拖动手势
                if (type == 2) {
                    // The overlay is seeded once per gesture with the player's position and
                    // duration. onProgressChanged then moves it, and onGestureEnd seeks.
                    if (!gestureProgressWidget.isShowing()) {
                        gestureProgressWidget.show(player.getPlayerStatus().getPosition(), player.getPlayerStatus().getDuration());
                    }
                }
            }

            @Override
            public void onProgressChanged(float newProgress) {
                gestureProgressWidget.setProgress(newProgress);
            }

        });

        // 初始化字幕样式
        SubtitleView subtitleView = videoView.getSubtitleView();
        // The CaptionStyleCompat arguments are, in order, foreground, background, window colour,
        // edge type, edge colour and typeface, with null giving the default typeface.
        subtitleView.setStyle(new CaptionStyleCompat(Color.WHITE, 0xCC161823, 0, 2, Color.BLACK, null));
        subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        // 添加播放器监听器
        player.addListener(playerListener);
        // 设置播放器视图，以便画面能显示在屏幕上
        player.setVideoView(videoView.getTextureView());
        player.swapSubtitleView(subtitleView);
    }

    private void recordViewTime(long viewTime) {
    }

    /**
     * Closes and logs the play session, and is called from onPlayerError, onLoading and
     * releasePlayback. It returns without an active session or at position 0. Otherwise it records
     * the end with the optional error and position, logs the report under "play" and resets the
     * session.
     */
    private void reportPlayError(@Nullable ExoPlaybackException error, long position) {
        if (null == playSession || !playSession.isActive()) {
            return;
        }
        if (0 == position) {
            return;
        }


        playSession.recordEnd(error, position);

        // 上报播放记录
        LogDispatcher
                .log(1,
                        "play",
                        playSession.buildReport());
        playSession.reset();
    }

    private void onStopCleanup() {

    }

    /**
     * Makes a tap on the card also run the parent view's click handler; a parent that is not a
     * View is ignored.
     */
    private void callParentClick() {

        ViewParent parent = getParent();
        if (parent instanceof View) {
            ((View) parent).callOnClick();
        }
    }

    /**
     * Restarts the progress poll, disposing the previous one first so only one runs. The first
     * tick fires at once, then one follows every 250 ms. Each tick calls player.saveWatchProgress,
     * and the emitted positions update the bars and time on the main thread.
     */
    private void scheduleProgressUpdates() {
        if (progressTimer != null) {
            progressTimer.dispose();
        }

        progressTimer = Observable
                .interval(0, 250, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(v -> createProgressSource(v))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateProgressUi, Throwable::printStackTrace);
    }

    private ObservableSource<Long> createProgressSource(Long delay) throws Throwable {

        return player.saveWatchProgress(getContext());
    }

    private void updateProgressUi(Long progress) throws Throwable {
        // Negative values are ignored, leaving the bars and time unchanged.
        if (progress < 0) {
            return;
        }
        progressBar.setProgress(progress.intValue());
        bottomProgressBar.setProgress(progress.intValue());
        currentTimeText.setText(TimeFormatUtils.formatTime(progress));
    }

    /**
     * Called from onDetachedFromWindow. It reports the session if still playing, stops the player,
     * disposes all three timers and resets the views.
     */
    private void releasePlayback() {
        if (player.getPlayerStatus().isPlaying()) {
            reportPlayError(null, player.getPlayerStatus().getPosition());
        }

        if (player.getPlayerStatus().status() == 2 || player.getPlayerStatus().status() == 3) {
            player.stop();
        }
        player.stop();

        if (hideControllerTimer != null) {
            hideControllerTimer.dispose();
        }
        if (progressTimer != null) {
            progressTimer.dispose();
        }
        if (resumeCheckTimer != null) {
            resumeCheckTimer.dispose();
        }

        // Milliseconds between attach and release, e.g. attached at 10 000 and released at 25 000
        // gives 15 000.
        long position = System.currentTimeMillis() - attachedTime;
        recordViewTime(position);

        resetViews();
    }

    /**
     * Passes the saved position through unchanged. Only a position of at least 1000, where the
     * integer division by 1000 is above 0, shows the hint.
     */
    private Long showResumeHint(Long progress) throws Throwable {
        if (progress / 1000 > 0) {
            String timeText = TimeFormatUtils.formatTime(progress);
            SpannableString text = new SpannableString(String.format(Locale.CHINA, "上次观看至%s已自动为您续播", timeText));
            ForegroundColorSpan stringSpan = new ForegroundColorSpan(Color.parseColor("#FFB33C"));
            // The span starts at 5, the length of the fixed prefix before the time, and covers
            // exactly timeText; e.g. a 5-character timeText colours indices 5 up to 10.
            text.setSpan(stringSpan, 5, 5 + timeText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            resumeText.setText(text);
            resumeText.setVisibility(VISIBLE);
        }
        return progress;
    }

    private void hideResumeHint(Long progress) throws Throwable {
        resumeText.setVisibility(GONE);
    }

    /**
     * Collapsed state: controller, seek bar and play button hidden, thin bottom bar shown. The
     * pending auto-collapse timer is disposed, since every such timer only leads back here.
     */
    public void showMiniProgressBar() {
        playButton.setVisibility(GONE);
        controllerLayout.setVisibility(GONE);
        progressBar.setVisibility(GONE);
        bottomProgressBar.setVisibility(VISIBLE);

        if (hideControllerTimer != null) {
            hideControllerTimer.dispose();
        }
    }

    /**
     * Fires 3 s after startPlayback has shown the controller with autoShowController on.
     */
    private void onControllerTimeout(Long delay) throws Throwable {
        showMiniProgressBar();
    }

}
