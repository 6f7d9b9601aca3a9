/*
 * A landscape player control overlay that drives playback only through the PlayerControlCallback
 * the host sets with setControlCallback. Player events arrive through the listener returned by
 * getStateListener, which updates the play button, the duration and the speed label. Gestures from
 * the VideoGestureLayout base show brightness, seek and volume indicators, and taps toggle a
 * fading main panel. Buttons open pop-up widgets attached on top of this view, and their results
 * flow back through private handlers to the control callback. A single RxJava timer hides the
 * panel two seconds after it is scheduled; showing, hiding, dragging the seek bar or detaching the
 * view cancels it.
 */
package com.yixia.module.video.core.widgets.landscape;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.yixia.module.common.bean.ContentMediaVideoBean;
import com.yixia.module.common.bean.VideoSourceBean;
import com.yixia.module.common.core.interfaces.ActionService;
import com.yixia.module.common.ui.view.SubmitButton;
import com.yixia.module.video.core.R;
import com.yixia.module.video.core.cache.CacheServer;
import com.yixia.module.video.core.interfaces.VideoSwitchProvider;
import com.yixia.module.video.core.view.VideoGestureLayout;
import com.yixia.module.video.core.widgets.GestureLightnessWidget;
import com.yixia.module.video.core.widgets.GestureVideoProgressWidget;
import com.yixia.module.video.core.widgets.GestureVolumeWidget;

import com.base.lib.anim.AnimatorUtil;
import com.base.lib.ui.ClickListener;
import app.helper.CollectionUtils;
import app.helper.TimeFormatUtils;
import app.model2.CollectState;
import app.model2.FollowState;
import app.model2.LikeState;
import app.util.NumberFormatUtils;
import app.interaction.core.action.FavoriteClickHandler;
import app.interaction.core.action.VideoUpClickHandler;
import app.player.PlayerControlCallback;
import app.player.PlayerStateEvents;
import app.player.PlayerStateListener;
import app.player.VideoPlayerView;
import app.player.media.LightnessTool;
import app.player.media.VideoSourceUtils;
import app.player.media.VolumeTool;
import app.user.follow.FollowClickHandler;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 播放器控制视图
 */
public class PlayerControlLandscapeWidget extends VideoGestureLayout implements VideoPlayerView {

    /**
     * View references are resolved once in the constructor from the inflated layout, so the layout
     * must contain every id looked up there.
     */
    private  View mainLayout;
    private  TextView titleView;
    private  UserInfoWidget userInfoWidget;
    private  ImageView playButton;
    private  SeekBar progressBar;
    private  TextView currentTimeView;
    private  TextView sumTimeView;
    private  TextView subtitleButton;
    private  TextView speedButton;
    private  TextView clarityButton;
    private  SubmitButton likeButton;
    private  SubmitButton favoritesButton;
    private  GestureVideoProgressWidget videoProgressGesture;
    private  GestureVolumeWidget volumeGesture;
    private  GestureLightnessWidget lightnessGesture;
    /**
     * Built in the constructor and handed to the player through getStateListener.
     */
    private  PlayerStateListener stateListener;

    /**
     * Resolved through ARouter when the view is constructed; setMedia calls its switch methods
     * without a null check.
     */
    private VideoSwitchProvider switchProvider = ARouter.getInstance().navigation(VideoSwitchProvider.class);

    // 自动隐藏，定时器
    @Nullable
    private Disposable hideTimer;

    public PlayerControlLandscapeWidget(@NonNull Context context) {
        this(context, null, 0);
    }

    public PlayerControlLandscapeWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerControlLandscapeWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflates into this view itself, so the findViewById calls below search the inflated
        // children.
        inflate(context, R.layout.m_video_widget_control_landscape, this);

        mainLayout = findViewById(R.id.layout_controller_main);
        titleView = findViewById(R.id.tv_title);
        userInfoWidget = findViewById(R.id.widget_user_info);
        playButton = findViewById(R.id.btn_play);
        progressBar = findViewById(R.id.progress_bar);
        currentTimeView = findViewById(R.id.tv_current_time);
        sumTimeView = findViewById(R.id.tv_sum_time);
        subtitleButton = findViewById(R.id.btn_subtitle);
        speedButton = findViewById(R.id.btn_speed);
        clarityButton = findViewById(R.id.btn_clarity);
        likeButton = findViewById(R.id.btn_like);
        favoritesButton = findViewById(R.id.btn_favorites);
        videoProgressGesture = findViewById(R.id.widget_gesture_video);
        volumeGesture = findViewById(R.id.widget_gesture_volume);
        lightnessGesture = findViewById(R.id.widget_gesture_lightness);

        stateListener = new PlayerStateListener() {

            @Override
            public void onLoading(boolean isNewSource) {
                // Resets the label to the default text on every load; onPrepared later replaces it
                // with the actual speed.
                speedButton.setText("倍速");
            }

            @Override
            public void onPlaying() {
                // Shows the panel without scheduling auto-hide, so it stays up until a tap, a
                // gesture or a pop hides it.
                playButton.setSelected(false);
                showController(false);
            }

            @Override
            public void onPlayerError(ExoPlaybackException e) {
                playButton.setSelected(false);
            }

            @Override
            public void onPrepared() {
                // The button is selected here and deselected on playing, error and end;
                // onPlayClick uses this flag to choose its action.
                playButton.setSelected(true);
                // 定时器隐藏
                scheduleAutoHide();
                if (controlCallback == null) {
                    return;
                }
                // Cast to int because SeekBar limits are ints; a negative value leaves the max,
                // the total-time label and the speed label unchanged.
                final int duration = (int) controlCallback.getDuration();
                if (duration < 0) {
                    return;
                }
                // Because the seek bar max is the duration, progress values and the time labels
                // share the unit that getDuration returns.
                progressBar.setMax(duration);
                sumTimeView.setText(TimeFormatUtils.formatTime(duration));

                // 倍率
                setSpeedText(controlCallback.getSpeed());
            }

            @Override
            public void onEnded() {
                playButton.setSelected(false);
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // State and size changes are passed to PlayerStateEvents rather than handled here.
                PlayerStateEvents.onStateChanged(this, playWhenReady, playbackState);
            }

            @Override
            public void onVideoSize(int videoWidth, int videoHeight, float scalePixelRatio) {
                PlayerStateEvents.onVideoSizeChanged(this, videoWidth, videoHeight, scalePixelRatio);
            }
        };

        // Fires for user drags and for setProgress alike; the callback gets the fromUser flag, and
        // the current-time label is updated in both cases.
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (controlCallback != null) {
                    controlCallback.onProgressChanged(seekBar, progress, fromUser);
                }
                currentTimeView.setText(TimeFormatUtils.formatTime(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (controlCallback != null) {
                    controlCallback.onStartTracking(seekBar);
                }

                // Dragging cancels the auto-hide timer so the panel stays up; onStopTrackingTouch
                // does not schedule it again.
                if (hideTimer != null) {
                    hideTimer.dispose();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (controlCallback != null) {
                    controlCallback.onStopTracking(seekBar);
                }
            }
        });

        setEnableGesture(true);
        setEnableSides(true);
        setGestureCallback(new GestureCallback() {
            @Override
            public void onVolumeChanged(int volume) {
                // volumeTool maps the raw volume to indicator progress; without a tool the
                // indicator keeps its old value.
                if (volumeTool != null) {
                    volumeGesture.setProgress(volumeTool.toProgress(volume));
                }
            }

            @Override
            public void onGestureEnd(int eventType) {
                // Hides whichever indicators are showing; only the seek indicator leads to an
                // action, seeking to its last progress.
                if (lightnessGesture.isShowing()) {
                    lightnessGesture.hide();
                }
                if (videoProgressGesture.isShowing()) {
                    videoProgressGesture.hide();
                    // The seek indicator is shown only when controlCallback was non-null in
                    // onGestureStart, and this call relies on that.
                    controlCallback.seekTo(videoProgressGesture.getProgress());
                }
                if (volumeGesture.isShowing()) {
                    volumeGesture.hide();
                }
            }

            @Override
            public void onSingleTap(int sides) {
                // A tap while the panel is visible hides it; otherwise it fades in and auto-hide
                // is scheduled.
                if (mainLayout.getVisibility() == VISIBLE) {
                    hideController();
                } else {
                    showController(true);
                }
            }

            @Override
            public void onProgressChanged(float progress) {
                videoProgressGesture.setProgress(progress);
            }

            @Override
            public void onBrightnessChanged(int brightness) {
                if (lightnessTool != null) {
                    lightnessGesture.setProgress(lightnessTool.toProgress(brightness));
                }
            }

            @Override
            public void onDoubleTap3(int sides) {
                if (controlCallback == null) {
                    return;
                }
                // While playing this toggles playback; otherwise it calls showControls instead of
                // toggling.
                if (controlCallback.isPlaying()) {
                    controlCallback.togglePlay();
                } else {
                    controlCallback.showControls();
                }
            }

            @Override
            public void onGestureStart(int eventType) {
                // Any gesture hides the panel first so the indicator is not covered.
                hideController();
                // 1: 亮度, 2: 进度, 3: 音量
                if (eventType == 1 && !lightnessGesture.isShowing()) {
                    lightnessGesture.show();
                }
                if (eventType == 2 && !videoProgressGesture.isShowing() && controlCallback != null) {
                    // The seek indicator starts from the current progress and duration.
                    videoProgressGesture.show(controlCallback.getProgress(), controlCallback.getDuration());
                }
                if (eventType == 3 && !volumeGesture.isShowing()) {
                    volumeGesture.show();
                }
            }
        });

        final ClickListener clickListener = new ClickListener() {
            @Override
            public void onViewClick(View v) {
                if (v.getId() == R.id.btn_play) {
                    // This branch reads controlCallback without a null check, so the callback must
                    // be set before the play button is tapped.
                    if (controlCallback.isPlaying()) {
                        controlCallback.togglePlay();
                    } else {
                        controlCallback.showControls();
                    }
                } else if (v.getId() == R.id.btn_back) {
                    if (controlCallback != null) {
                        controlCallback.hideControls();
                    }
                } else if (v.getId() == R.id.btn_lock) {
                    // The lock state lives in the lock button's selected flag; when locked, the
                    // top and bottom bars and the play button are GONE, and setLock passes the
                    // state to the base layout.
                    final boolean locked = !v.isSelected();
                    v.setSelected(locked);
                    if (locked) {
                        findViewById(R.id.layout_top).setVisibility(GONE);
                        findViewById(R.id.layout_bottom).setVisibility(GONE);
                        playButton.setVisibility(GONE);
                    } else {
                        findViewById(R.id.layout_top).setVisibility(VISIBLE);
                        findViewById(R.id.layout_bottom).setVisibility(VISIBLE);
                        playButton.setVisibility(VISIBLE);
                    }
                    setLock(locked);
                    // Shows the panel with auto-hide so the new lock state is seen, then fades
                    // away after two seconds.
                    showController(true);
                } else if (v.getId() == R.id.btn_share) {
                    showSharePop();
                } else if (v.getId() == R.id.btn_more) {
                    showMorePop();
                } else if (v.getId() == R.id.btn_speed) {
                    showSpeedPop();
                } else if (v.getId() == R.id.btn_subtitle) {
                    showSubtitlePop();
                } else if (v.getId() == R.id.btn_clarity) {
                    showClarityPop();
                }
            }
        };

        // Like, favorites and follow clicks are not wired here; setActionListeners supplies their
        // handlers.
        findViewById(R.id.btn_lock).setOnClickListener(clickListener);
        findViewById(R.id.btn_back).setOnClickListener(clickListener);
        findViewById(R.id.btn_share).setOnClickListener(clickListener);
        findViewById(R.id.btn_more).setOnClickListener(clickListener);
        playButton.setOnClickListener(clickListener);
        subtitleButton.setOnClickListener(clickListener);
        speedButton.setOnClickListener(clickListener);
        clarityButton.setOnClickListener(clickListener);
    }

    private ContentMediaVideoBean mediaBean;
    private PlayerControlCallback controlCallback;
    private LightnessTool lightnessTool;
    private VolumeTool volumeTool;

    /**
     * Each emitted state updates the favorites button's selection and its count label through
     * updateFavoritesState.
     */
    public Observer<CollectState> createFavoritesObserver() {
        return v -> updateFavoritesState(v);
    }

    public Observer<FollowState> getFollowObserver() {
        // Follow state is handled by the user info widget, so its observer is returned directly.
        return userInfoWidget.getFollowObserver();
    }

    public Observer<LikeState> createLikeObserver() {
        return v -> updateLikeState(v);
    }

    /**
     * Makes the same toggle-or-show choice as the play button, but decides by the button's
     * selected flag instead of isPlaying; controlCallback must be set.
     */
    public void onPlayClick() {
        if (playButton.isSelected()) {
            controlCallback.togglePlay();
        } else {
            controlCallback.showControls();
        }
    }

    public void setActionListeners(FollowClickHandler followHandler, VideoUpClickHandler likeHandler, FavoriteClickHandler clickHandler) {
        likeButton.setOnClickListener(likeHandler);
        favoritesButton.setOnClickListener(clickHandler);
        userInfoWidget.setFollowAction(followHandler);
    }

    /**
     * Needs setMedia to have run, since mediaBean is read directly; the chosen source is applied
     * in onClarityChanged.
     */
    public void showClarityPop() {
        hideController();

        ClarityPopWidget clarityPopWidget = new ClarityPopWidget(getContext());
        clarityPopWidget.setMediaBean(mediaBean.getMediaVideo());
        clarityPopWidget.setCallback((index, mediaVideoBean) -> onClarityChanged(index, mediaVideoBean));
        clarityPopWidget.attachTo(this);
    }

    /**
     * 显示控制栏
     */
    public void showController(boolean autoHide) {
        // The pending hide is cancelled first, so showController(false) leaves the panel up with
        // no timer.
        if (hideTimer != null) {
            hideTimer.dispose();
        }
        // Fades in only from a hidden state; visibility is set when the animation starts so the
        // fade is seen rising from alpha 0.
        if (mainLayout.getVisibility() != VISIBLE) {
            final Animator animator = AnimatorUtil.fadeAnimator(mainLayout, 250, 0.f, 1.f);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // 设置显示
                    mainLayout.setVisibility(VISIBLE);
                }
            });
            animator.start();
        }
        if (autoHide) {
            scheduleAutoHide();
        }
    }

    @Override
    public PlayerStateListener getStateListener() {
        return stateListener;
    }

    public void showMorePop() {
        // No pop opens while the routed ActionService reports isPlaying; otherwise the panel hides
        // first.
        if (ARouter.getInstance().navigation(ActionService.class).isPlaying()){
            return;
        }
        hideController();
        MorePopWidget morePopWidget = new MorePopWidget(getContext());
        morePopWidget.setMediaBean(mediaBean);
        morePopWidget.setLightnessTool(lightnessTool);
        morePopWidget.setVolumeTool(volumeTool);
        // Dislike and feedback open further pops on this view; save and cache both go through the
        // clarity picker with type 1 or 2, the codes onSaveAction checks.
        morePopWidget.setCallback(new MorePopWidget.ActionCallback() {
            @Override
            public void onDislike() {
                ShareDislikePop sharePop = new ShareDislikePop(getContext());
                sharePop.setMediaBean(mediaBean);
                sharePop.attachTo(PlayerControlLandscapeWidget.this);
            }

            @Override
            public void onFeedback() {
                ShareExposePop sharePop = new ShareExposePop(getContext());
                sharePop.setMediaBean(mediaBean);
                sharePop.attachTo(PlayerControlLandscapeWidget.this);
            }

            @Override
            public void onSave() {
                showSaveClarity(1);
            }

            @Override
            public void cache() {
                showSaveClarity(2);
            }
        });
        morePopWidget.attachTo(this);
    }

    public void showSaveToAlbumPop(int type) {
        hideController();

        SaveToAlbumWidget saveToAlbumWidget = new SaveToAlbumWidget(getContext());
        // Called from onSaveAction with the chosen source position, which is passed on unchanged
        // as the first argument of show; mediaBean and its media info must be set.
        saveToAlbumWidget.show(type, mediaBean.getMediaInfo().getTitle(), mediaBean.getMediaVideo());
        saveToAlbumWidget.attachTo(this);
    }

    public void showSharePop() {
        if (ARouter.getInstance().navigation(ActionService.class).isPlaying()){
            return;
        }
        hideController();
        // Like the other pops, it is attached to this view, which therefore hosts it.
        SharePopWidget sharePopWidget = new SharePopWidget(getContext());
        sharePopWidget.setMediaBean(mediaBean);
        sharePopWidget.attachTo(this);
    }

    public void showSpeedPop() {
        // The panel hides even when no callback exists, in which case no pop opens.
        hideController();
        if (controlCallback == null) {
            return;
        }
        SpeedPopWidget speedPopWidget = new SpeedPopWidget(getContext());
        // The pop starts from the player's current speed, and a chosen value goes back through
        // onSpeedChanged.
        speedPopWidget.setNowSpeed(controlCallback.getSpeed());
        speedPopWidget.setCallback(v -> onSpeedChanged(v));
        speedPopWidget.attachTo(this);
    }

    public void showSubtitlePop() {
        hideController();

        final SubtitlePopWidget subtitlePopWidget = new SubtitlePopWidget(getContext());
        // Needs setMedia to have run; the chosen language string reaches the player through
        // onSubtitleChanged.
        subtitlePopWidget.setMediaBean(mediaBean.getMediaVideo());
        subtitlePopWidget.setCallback(v -> onSubtitleChanged(v));
        subtitlePopWidget.attachTo(this);
    }

    @Override
    public void onDetachedFromWindow() {
        // Disposes the timer so no hide runs against a detached view.
        if (hideTimer != null) {
            hideTimer.dispose();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void setControlCallback(PlayerControlCallback controlCallback) {
        this.controlCallback = controlCallback;
    }

    @Override
    public void setLightnessTool(LightnessTool lightnessTool) {
        this.lightnessTool = lightnessTool;
    }

    @Override
    public void setMedia(ContentMediaVideoBean bean) {
        this.mediaBean = bean;

        // The title is set only when media info exists, but getMediaVideo is used below without
        // checks and must be non-null.
        if (bean.getMediaInfo() != null) {
            titleView.setText(bean.getMediaInfo().getTitle());
        }
        userInfoWidget.setMedia(bean);

        if (!CollectionUtils.isEmpty(bean.getMediaVideo().getSources())) {
            final VideoSourceBean source = VideoSourceUtils.getVideoSource(bean.getMediaVideo());
            if (source != null) {
                clarityButton.setText(source.getClarity());
            }
        }
        // Share is visible only when media type is 2.
        findViewById(R.id.btn_share).setVisibility((bean.getMediaInfo() != null && bean.getMediaInfo().getMediaType() == 2) ? View.VISIBLE : View.GONE);
        // Subtitles need the switch on and at least one subtitle.
        subtitleButton.setVisibility((switchProvider.isSubtitleSwitchEnabled() && !CollectionUtils.isEmpty(bean.getMediaVideo().getSubtitles())) ? VISIBLE : GONE);
        // Clarity needs the switch on and more than one source: two sources show the button, one
        // or none hide it.
        clarityButton.setVisibility((switchProvider.isClaritySwitchEnabled() && bean.getMediaVideo().getSources() != null && bean.getMediaVideo().getSources().size() > 1) ? VISIBLE : GONE);
    }

    public void setProgress(int progress) {
        // Also triggers the seek bar listener with fromUser false, which updates the current-time
        // label and notifies the callback.
        progressBar.setProgress(progress);
    }

    public void setSpeedText(float speed) {
        // 1.0 shows the default label; any other speed uses Float.toString, so 1.5 gives "1.5x"
        // and 2.0 gives "2.0x".
        speedButton.setText(speed == 1.f ? "倍速" : String.format(Locale.CHINA, "%sx", speed));
    }

    @Override
    public void setVolumeTool(VolumeTool volumeTool) {
        this.volumeTool = volumeTool;
    }

    /**
     * Disposes any running timer so only one hide is pending at a time.
     */
    private void scheduleAutoHide() {
        if (hideTimer != null) {
            hideTimer.dispose();
        }
        // After two seconds the tick is delivered on the main thread because hideController
        // touches views; errors are only printed.
        hideTimer = Observable.timer(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> onAutoHideTick(v), Throwable::printStackTrace);
    }

    private void hideController() {
        if (hideTimer != null) {
            hideTimer.dispose();
        }
        // Fades out only when the panel is visible, and sets INVISIBLE at the end, so a tap during
        // the fade still counts the panel as shown.
        if (mainLayout.getVisibility() == VISIBLE) {
            final Animator animator = AnimatorUtil.fadeAnimator(mainLayout, 250, 1.f, 0.f);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // 设置隐藏
                    mainLayout.setVisibility(INVISIBLE);
                }
            });
            animator.start();
        }
    }

    private void onAutoHideTick(Long v) throws Throwable {
        hideController();
    }

    private void updateFavoritesState(CollectState v) {
        favoritesButton.setSelected(v.isCollect());
        // A count above zero is formatted; zero or less shows the default label.
        favoritesButton.setText(v.getCollectCount() > 0 ? NumberFormatUtils.formatCount(v.getCollectCount()) : "收藏");
    }

    private void updateLikeState(LikeState v) {
        likeButton.setSelected(v.isLike());
        likeButton.setText(v.getLikeCount() > 0 ? NumberFormatUtils.formatCount(v.getLikeCount()) : "点赞");
    }

    private void onClarityChanged(int position, VideoSourceBean videoSourceBean) {
        // Ignored when there is no callback or no source; otherwise the index goes to
        // setScreenMode and the button shows the source's clarity.
        if (controlCallback == null || videoSourceBean == null) {
            return;
        }
        controlCallback.setScreenMode(position);
        clarityButton.setText(videoSourceBean.getClarity());
    }

    private void showSaveClarity(int type) {
        hideController();
        final SaveClarityPopWidget saveClarityWidget = new SaveClarityPopWidget(getContext());
        // The type (1 save, 2 cache) is handed to the picker and comes back unchanged to
        // onSaveAction.
        saveClarityWidget.bindData(type, mediaBean.getMediaVideo());
        saveClarityWidget.setCallback((type1, video2, source) -> onSaveAction(type1, video2, source));
        saveClarityWidget.attachTo(this);
    }

    // type 1: 保存到相册, 2: 缓存
    private void onSaveAction(int type, int position, VideoSourceBean video) {
        // A null source means nothing was picked, so nothing happens; types other than 1 and 2 are
        // also ignored.
        if (video == null){
            return;
        }
        if (type == 1){
            showSaveToAlbumPop(position);
        }else if (type == 2){
            // Uses the application context so the download is not tied to this view's context.
            CacheServer.Companion.getInstance().startDownload(getContext().getApplicationContext(), position, mediaBean);
        }
    }

    private void onSpeedChanged(float v) {
        if (controlCallback != null) {
            // Without a callback the chosen speed is dropped, and the label is not updated here.
            controlCallback.setSpeed(v);
        }
    }

    private void onSubtitleChanged(String v) {
        if (controlCallback != null) {
            // Without a callback the chosen language is dropped.
            controlCallback.setLanguage(v);
        }
    }
}
