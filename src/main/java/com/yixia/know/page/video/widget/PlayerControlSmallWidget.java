/*
 * Draws the small-screen video controls over a gesture layout and keeps them in step with
 * playback. getStateListener hands out a PlayerStateListener whose callbacks reset, show or hide
 * the controls and set the bar maximums. The play button, full-screen button, seek bar and
 * gestures reach the player through the PlayerControlCallback stored by setControlCallback.
 * Visibility depends on one shared hideTimer, a 3 second RxJava timer. showControls, hideControls,
 * loading and seek-bar touches dispose or re-arm it, and onDetachedFromWindow disposes it. The
 * play button's visibility also serves as the flag for whether the controls are showing.
 */
package com.yixia.know.page.video.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.yixia.know.R;
import com.yixia.know.library.bean.AnswerBean;
import com.yixia.module.common.bean.ContentMediaVideoBean;
import com.yixia.module.common.ui.view.ImageButton;
import com.yixia.module.video.core.widgets.GestureVideoProgressWidget;

import app.helper.TimeFormatUtils;
import com.base.lib.ui.ClickListener;
import app.shared.common.event.FloatWindowEvent;
import app.video.gesture.GestureReporter;
import app.player.PlayerControlCallback;
import app.player.PlayerStateListener;
import app.player.VideoPlayerView;
import app.player.media.LightnessTool;
import app.player.media.VolumeTool;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.TimeUnit;

public class PlayerControlSmallWidget extends VideoGestureLayout implements VideoPlayerView {
    /**
     * Passed as-is in the FloatWindowEvent posted by the float button; it stays null until
     * setAnswerBean is called.
     */
    private AnswerBean answerBean;

    /**
     * The pending auto-hide of the controls. It is null until a timer is first started, and it is
     * disposed when the controls are hidden or shown again, when a load starts, and when the view
     * leaves the window.
     */
    @Nullable
    private Disposable hideTimer;
    /**
     * The route back to the player. It is null until setControlCallback runs, which is why several
     * handlers below check it first.
     */
    private PlayerControlCallback mCallback;

    private ContentMediaVideoBean mCommon;
    private final View mControllerLayout;
    private final TextView mCurrentTimeText;
    private final GestureVideoProgressWidget mGestureProgress;
    private final ProgressBar mLoadingBar;
    private final ImageButton mMaximize;
    /**
     * Told after each single tap whether the controls ended up visible; it may be left unset.
     */
    private PlayClickListener mPlayClickListener;
    private final ImageView mPlaying;
    private final SeekBar mProgressBar;
    private final TextView mSumTimeText;
    private final PlayerStateListener mVideoPlayerStateListener;

    public interface PlayClickListener {
        void onControlsVisibilityChanged(boolean visible);
    }

    /**
     * Disposes any pending timer first, so an older timer cannot hide the controls that were just
     * shown. With autoHide true, a new 3 second timer calls onHideTimerTick, which hides them;
     * with false they stay up until something else hides them.
     */
    public void showControls(boolean autoHide) {
        Disposable subscription = this.hideTimer;
        if (subscription != null) {
            subscription.dispose();
        }
        this.mPlaying.setVisibility(View.VISIBLE);
        this.mControllerLayout.setVisibility(View.VISIBLE);
        if (autoHide) {
            // Observable.timer emits on RxJava's computation scheduler, so observeOn moves the
            // tick to the main thread before any view is touched; errors are only printed.
            this.hideTimer = Observable.timer(3L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(time -> onHideTimerTick(time), Throwable::printStackTrace);
        }
    }

    @Override
    public void setVolumeTool(VolumeTool volumeTool) {
    }

    /**
     * GONE also takes the float button out of the layout, not just out of sight.
     */
    public void setCanFloatWindow(boolean can) {
        findViewById(R.id.btn_float).setVisibility(can ? View.VISIBLE : View.GONE);
    }

    public void setAnswerBean(AnswerBean answerBean) {
        this.answerBean = answerBean;
    }

    public PlayerControlSmallWidget(@NonNull Context context) {
        this(context, null);
    }

    public PlayerControlSmallWidget(@NonNull final Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflating with this as the root attaches the layout's children to this view, which is why
     * findViewById on this finds them right afterwards.
     */
    public PlayerControlSmallWidget(@NonNull final Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        FrameLayout.inflate(context, R.layout.widget_player_control_small, this);
        ImageView back = findViewById(R.id.btn_back);
        this.mPlaying = findViewById(R.id.btn_play);
        this.mMaximize = findViewById(R.id.btn_full_screen);
        this.mCurrentTimeText = findViewById(R.id.tv_current_time);
        this.mSumTimeText = findViewById(R.id.tv_sum_time);
        this.mProgressBar = findViewById(R.id.progress_bar);
        this.mLoadingBar = findViewById(R.id.progress);
        this.mControllerLayout = findViewById(R.id.layout_controller);
        this.mGestureProgress = findViewById(R.id.ll_progress);
        // Back acts only when the view's context is an Activity; in any other context the tap does
        // nothing.
        back.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).onBackPressed();
                }
            }
        });
        // While playing, the tap calls togglePlay; otherwise it asks the callback to show its
        // controls.
        this.mPlaying.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                if (mCallback.isPlaying()) {
                    mCallback.togglePlay();
                } else {
                    mCallback.showControls();
                }
            }
        });
        this.mMaximize.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                if (mCallback != null) {
                    mCallback.setScreenMode(0);
                }
            }
        });
        // Posts the current answerBean on the default EventBus and then finishes the Activity. The
        // context passed to the constructor must be an Activity, or the cast throws
        // ClassCastException.
        findViewById(R.id.btn_float).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                EventBus.getDefault().post(new FloatWindowEvent(answerBean));
                ((Activity) context).finish();
            }
        });
        this.mVideoPlayerStateListener = new PlayerStateListener() {
            // A new load cancels auto-hide, zeroes both bars and hides the controller layout,
            // while leaving the play button visible and unselected.
            @Override
            public void onLoading(boolean isSame) {
                if (hideTimer != null) {
                    hideTimer.dispose();
                }
                mPlaying.setSelected(false);
                mPlaying.setVisibility(View.VISIBLE);
                mProgressBar.setProgress(0);
                mLoadingBar.setProgress(0);
                mControllerLayout.setVisibility(View.GONE);
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int state) {
                // The play button shows only when the controller layout is visible and state is
                // not 2. For example, state 3 with the layout hidden still hides the button.
                mPlaying.setVisibility((state == 2 || mControllerLayout.getVisibility() != View.VISIBLE) ? View.GONE : View.VISIBLE);
            }

            // When playback ends, the controls come back with autoHide false, so they stay up
            // until a tap or another event hides them.
            @Override
            public void onEnded() {
                mPlaying.setSelected(false);
                showControls(false);
            }

            @Override
            public void onPlaying() {
                mPlaying.setSelected(false);
            }

            @Override
            public void onPrepared() {
                // The play button is selected only here; loading, playing, end and errors all
                // clear it.
                mPlaying.setSelected(true);
                if (mCallback != null) {
                    // The duration is cast to int. When it is not positive, for example 0, both
                    // bars keep their previous max and the total-time text is left unchanged.
                    int total = (int) mCallback.getDuration();
                    if (total > 0) {
                        mProgressBar.setMax(total);
                        mLoadingBar.setMax(total);
                        mSumTimeText.setText(TimeFormatUtils.formatTime(total));
                    }
                }
                // The controls are hidden once playback is prepared, after the maximums are set.
                hideControls();
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                mPlaying.setSelected(false);
            }

            @Override
            public void onVideoSize(int width, int height, float pixelWidthHeightRatio) {
            }
        };
        // This runs for user drags and for setProgress alike, so the current-time text follows
        // playback as well as seeking.
        this.mProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mCallback != null) {
                    mCallback.onProgressChanged(seekBar, progress, fromUser);
                }
                mCurrentTimeText.setText(TimeFormatUtils.formatTime(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (mCallback != null) {
                    mCallback.onStartTracking(seekBar);
                }
                // While the thumb is held, the auto-hide timer is disposed, so the controls cannot
                // vanish in the middle of a drag.
                if (hideTimer != null) {
                    hideTimer.dispose();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mCallback != null) {
                    mCallback.onStopTracking(seekBar);
                }
                PlayerControlSmallWidget playerControlSmallWidget = PlayerControlSmallWidget.this;
                // Releasing the thumb starts a fresh 3 second auto-hide timer and stores it in the
                // shared hideTimer.
                playerControlSmallWidget.hideTimer = Observable.timer(3L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(time -> onHideTimerTick(time), Throwable::printStackTrace);
            }

            // The lambda above calls this copy, because the anonymous class's own method is found
            // before the outer one. Both copies just call hideControls.
            private void onHideTimerTick(Long time) throws Throwable {
                hideControls();
            }
        });
        setEnableGesture(true);
        setGestureCallback(new VideoGestureLayout.GestureCallback() {
            @Override
            public void onSingleTap(int direction) {
                // The play button's visibility decides the toggle: visible means hide, otherwise
                // show with auto-hide. Example: with the controls hidden, a tap calls
                // showControls(true), the listener gets true, and three seconds later the timer
                // hides them again.
                if (mPlaying.getVisibility() == View.VISIBLE) {
                    hideControls();
                } else {
                    showControls(true);
                }
                if (mPlayClickListener != null) {
                    mPlayClickListener.onControlsVisibilityChanged(mPlaying.getVisibility() == View.VISIBLE);
                }
            }

            // The same action as the play button, but it returns early when no callback is set.
            @Override
            public void onDoubleTap2(int direction) {
                if (mCallback == null) {
                    return;
                }
                if (mCallback.isPlaying()) {
                    mCallback.togglePlay();
                } else {
                    mCallback.showControls();
                }
            }

            // Seeks to the overlay's progress only while playing; when paused, the overlay is
            // hidden and the drag is dropped.
            @Override
            public void onGestureEnd(int direction) {
                if (mGestureProgress.isShowing() && mCallback != null) {
                    mGestureProgress.hide();
                    if (mCallback.isPlaying()) {
                        mCallback.seekTo(mGestureProgress.getProgress());
                    }
                }
            }

            @Override
            public void onVolumeChanged(int volumeLevel) {
                GestureReporter.reportLevel(this, volumeLevel);
            }

            @Override
            public void onBrightnessChanged(int brightnessLevel) {
                GestureReporter.reportValue(this, brightnessLevel);
            }

            @Override
            public void onDoubleTapAt(float offsetX, float offsetY) {
                GestureReporter.reportDrag(this, offsetX, offsetY);
            }

            // Any gesture hides visible controls first.
            @Override
            public void onGestureStart(int direction) {
                if (mControllerLayout.getVisibility() == View.VISIBLE) {
                    hideControls();
                }
                // Direction 2 also opens the progress overlay, seeded with the callback's current
                // progress and duration. The isShowing check means this seeding happens only once
                // per gesture.
                if (direction == 2 && !mGestureProgress.isShowing() && mCallback != null) {
                    mGestureProgress.show(mCallback.getProgress(), mCallback.getDuration());
                }
            }

            // Passes the value straight to the overlay, whose getProgress is what onGestureEnd
            // later seeks to.
            @Override
            public void onProgressChanged(float screenWDP) {
                mGestureProgress.setProgress(screenWDP);
            }
        });
    }

    /**
     * Returns the single listener built in the constructor, so each caller gets the same instance.
     */
    @Override
    public PlayerStateListener getStateListener() {
        return this.mVideoPlayerStateListener;
    }

    @Override
    public void setMedia(ContentMediaVideoBean mediaBean) {
        this.mCommon = mediaBean;
    }

    public void setPlayClickListener(PlayClickListener listener) {
        this.mPlayClickListener = listener;
    }

    @Override
    public void setLightnessTool(LightnessTool lightnessTool) {
    }

    /**
     * Sets both bars to the same value. When the value changes, the seek bar's listener runs with
     * fromUser false, which updates the time text and forwards the change to the callback.
     */
    public void setProgress(int currentTime) {
        this.mProgressBar.setProgress(currentTime);
        this.mLoadingBar.setProgress(currentTime);
    }

    @Override
    public void setControlCallback(PlayerControlCallback playerControlCallback) {
        this.mCallback = playerControlCallback;
    }

    /**
     * The target of the timer started in showControls.
     */
    private void onHideTimerTick(Long time) throws Throwable {
        hideControls();
    }

    /**
     * Disposing the timer stops a pending tick from firing later. Disposing an already disposed
     * timer does nothing, so repeated calls have no further effect on it.
     */
    private void hideControls() {
        Disposable subscription = this.hideTimer;
        if (subscription != null) {
            subscription.dispose();
        }
        this.mPlaying.setVisibility(View.GONE);
        this.mControllerLayout.setVisibility(View.GONE);
        Disposable subscription2 = this.hideTimer;
        if (subscription2 != null) {
            subscription2.dispose();
        }
    }

    /**
     * Disposes the pending timer before detaching, so it cannot fire hideControls on a view that
     * has left the window.
     */
    @Override
    public void onDetachedFromWindow() {
        Disposable subscription = this.hideTimer;
        if (subscription != null) {
            subscription.dispose();
        }
        super.onDetachedFromWindow();
    }
}
