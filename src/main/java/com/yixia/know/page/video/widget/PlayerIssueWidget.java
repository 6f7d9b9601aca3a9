/*
 * Wraps a DefaultPlayer in a gesture-aware view that shows a blurred cover, a play button, a
 * loading spinner and a seek bar, and turns taps, double taps and seek-bar drags into player
 * commands. bindVideo must run first: it stores the media bean, picks the video source and creates
 * the PlaySession. startPlayback then configures the player with the shared playerListener, starts
 * playback or a delayed saved-position lookup, and starts the session. The listener drives the UI,
 * and onPrepared starts a 250 ms progress timer whose disposable is shared with the seek bar's
 * touch handlers. Errors, loading and window detach dispose the timers and close the session
 * through recordPlayError.
 */
package com.yixia.know.page.video.widget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.yixia.know.R;
import com.yixia.know.view.ScrollableSeekBar;
import com.yixia.module.common.bean.ContentMediaVideoBean;
import com.yixia.module.common.bean.CoverBean;
import com.yixia.module.common.bean.VideoSourceBean;
import com.yixia.module.common.ui.view.ImageButton;
import com.yixia.module.video.core.media.DefaultPlayer;
import com.yixia.module.video.core.view.VideoDisplayView;
import com.yixia.module.video.core.view.VideoLoadingView;

import app.helper.AppContext;
import app.helper.CollectionUtils;
import app.helper.DensityUtils;
import app.helper.TimeFormatUtils;
import app.video.gesture.GestureReporter;
import app.video.gesture.PlayerIssueMapper;
import app.data.PlaybackState;
import app.player.PlayerControlCallback;
import app.player.PlayerStateListener;
import app.report.PauseReportEvent;
import app.report.PlaySession;
import app.player.media.PlayStatsReporter;
import app.player.media.VideoSourceUtils;
import sdk.module.app.bus.event.ControlVisibilityEvent;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import org.greenrobot.eventbus.EventBus;

import app.log.LogDispatcher;
import com.base.lib.ui.ClickListener;

import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * Builds on VideoGestureLayout, so the gesture callback installed in the constructor receives taps
 * and swipes. setEnableGesture switches that handling on and off as playback starts and stops.
 */
public class PlayerIssueWidget extends VideoGestureLayout {
    private long attachTimeMillis;
    private final DefaultPlayer player;
    private final SimpleDraweeView coverImage;
    private final VideoLoadingView loadingView;
    /**
     * video duration
     */
    private final TextView durationText;
    /**
     * video now position
     */
    private final TextView nowDurationText;
    private final TextView hitMiddleText;
    private final ImageButton playButton;
    private final View coverLayout;
    private final View divider;
    private final VideoDisplayView zoomVideoView;
    private final ScrollableSeekBar progressBar;
    /**
     * 300 dp converted to pixels, used as both the width and the height of the resize option on
     * the cover image request.
     */
    private final int coverSize;
    /**
     * When true and the player is not yet ready, startPlayback schedules the saved-position lookup
     * instead of calling play directly.
     */
    private boolean autoResume;
    /**
     * List position handed to PlaybackState each time startPlayback runs.
     */
    private int videoPosition;
    /**
     * When true and the player was not ready at startPlayback, the play button is shown.
     */
    private boolean autoShowController;
    private ContentMediaVideoBean videoBean;
    @Nullable
    private Disposable progressDisposable;
    @Nullable
    private Disposable seekDisposable;
    @NonNull
    private final PlayerStateListener playerListener;
    private final PlayerControlCallback controlCallback;
    /**
     * Replaced by each bindVideo that has sources. The play click and startPlayback call it
     * without a null check, so a successful bindVideo must come first.
     */
    private PlaySession playRecord;
    private VideoSourceBean videoSource;
    private DoubleClickCallback doubleClickCallback;
    private LongClickListener longClickListener;
    // set by a double tap so the single tap that follows it is ignored
    public boolean skipNextGesture = false;
    private static final String defaultTimeText = "00:00";

    public void setLongClickListener(LongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public PlayerIssueWidget(@NonNull Context context) {
        this(context, null, 0);
    }

    public PlayerIssueWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerIssueWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Computed before inflation because it depends only on the context and is final.
        coverSize = DensityUtils.dpToPx(context, 300);
        // The player exists before any view is looked up, so the listeners and callbacks below can
        // capture it.
        player = new DefaultPlayer(context);
        inflate(context, R.layout.video_widget_issue_player, this);

        progressBar = findViewById(R.id.progress_bar);
        divider = findViewById(R.id.view_line);
        coverLayout = findViewById(R.id.layout_cover);
        zoomVideoView = findViewById(R.id.zoom_video_view);
        coverImage = findViewById(com.yixia.knowvideos.R.id.iv_cover);
        loadingView = findViewById(R.id.widget_anim_loading);
        durationText = findViewById(R.id.txt_video_duration);
        hitMiddleText = findViewById(R.id.txt_hit_middle);
        nowDurationText = findViewById(R.id.txt_video_now_duration);
        playButton = findViewById(R.id.btn_play);
        // Shared by the play button and the cover image, but only a click whose id is btn_play
        // toggles playback. A cover click passes through without effect.
        ClickListener clickProxy = new ClickListener() {
            @Override
            public void onViewClick(View v) {
                if (player == null) {
                    performClickParent();
                    return;
                }
                if (v.getId() == R.id.btn_play) {
                    if (player.getPlayerStatus().isPlaying()) {
                        player.pause();
                        // Reads ids from playRecord, so this click needs a session created by
                        // bindVideo.
                        LogDispatcher.log(1, "user_click_pause_play", new PauseReportEvent(1, playRecord.getMediaId(), playRecord.getVideoId()));
                    } else {
                        startPlayback(true);
                    }
                }
            }
        };
        playButton.setOnClickListener(clickProxy);
        coverImage.setOnClickListener(clickProxy);
        // Lets outside controls drive this player through getControlCallback. The tracking,
        // progress, hide and brightness hooks do nothing here.
        controlCallback = new PlayerControlCallback() {
            @Override
            public void seekTo(long p) {
                player.seekTo(p);
            }

            @Override
            public void setSpeed(float v) {
                player.setSpeed(v);
            }

            @Override
            public void onStartTracking(SeekBar s) {

            }

            @Override
            public void togglePlay() {
                player.pause();
            }

            @Override
            public void hideControls() {

            }

            @Override
            public void onStopTracking(SeekBar s) {

            }

            @Override
            public boolean isPlaying() {
                return player.getPlayerStatus().isPlaying();
            }

            @Override
            public void setScreenMode(int newMode) {
                // Ignores newMode and restarts playback through startPlayback(true).
                startPlayback(true);
            }

            @Override
            public void setLanguage(@Nullable String languageUid) {
                player.setSubtitleLanguage(languageUid);
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void showControls() {
                player.play();

            }

            @Override
            public float getSpeed() {
                return player.getPlayerStatus().getSpeed();
            }

            @Override
            public long getProgress() {
                return player.getPlayerStatus().getPosition();
            }

            @Override
            public long getDuration() {
                return player.getPlayerStatus().getDuration();
            }

            @Override
            public void setBrightness(float value) {

            }
        };
        playerListener = new PlayerStateListener() {

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                // Stops progress polling so the bar freezes at the failure point, then closes the
                // session at the current position.
                if (progressDisposable != null) {
                    progressDisposable.dispose();
                }
                if (playRecord != null) {
                    recordPlayError(error, player.getPlayerStatus().getPosition());
                }
            }

            @Override
            public void onPrepared() {
                long duration = player.getPlayerStatus().getDuration();
                // A negative duration is treated as unknown; returning leaves the cover and play
                // button as they were.
                if (duration < 0) {
                    return;
                }
                // Integer division in seconds: 45000 ms gives 45, so the bar and divider are
                // shown. 30999 ms gives 30, which is not above 30, so their visibility is left
                // unchanged.
                if ((duration / 1000L) > 30) {
                    progressBar.setVisibility(View.VISIBLE);
                    divider.setVisibility(View.VISIBLE);
                }
                // The seek bar works in milliseconds, so its max is the duration cast to int.
                progressBar.setMax((int) duration);
                coverLayout.setVisibility(View.GONE);
                durationText.setText(TimeFormatUtils.formatDuration(duration));
                startProgressTimer();
                playButton.setVisibility(View.GONE);
            }

            @Override
            public void onVideoSize(int width, int height, float pixelRatio) {
                final float ratio;
                // A zero dimension falls back to a square ratio instead of dividing by zero. For
                // example, 1920 by 1080 with pixel ratio 1 gives about 1.78.
                if (height == 0 || width == 0) {
                    ratio = 1f;
                } else {
                    ratio = (width * pixelRatio) / height;
                }
                zoomVideoView.setAspectRatio(ratio);
            }

            @Override
            public void onLoading(boolean forCurrentPosition) {
                // Releases the player and disposes both subscriptions, then returns the view to
                // its cover state with gestures off, as resetView does.
                player.release();
                if (progressDisposable != null) {
                    progressDisposable.dispose();
                }
                if (seekDisposable != null) {
                    seekDisposable.dispose();
                }
                loadingView.setLoadingShown(false);
                if (playRecord != null) {
                    recordPlayError(null, player.getPlayerStatus().getPosition());
                }
                coverLayout.setVisibility(View.VISIBLE);
                progressBar.setProgress(0);
                setEnableGesture(false);
            }

            @Override
            public void onPlaying() {
                // Only stops the progress timer; the timer is restarted by onPrepared and by a
                // seek-bar release while playing.
                if (progressDisposable != null) {
                    progressDisposable.dispose();
                }
            }

            @Override
            public void onEnded() {
                if (progressDisposable != null) {
                    progressDisposable.dispose();
                }
                // Rewinds to the start before completing the session, then hides the play button.
                player.seekTo(0);
                if (playRecord != null) {
                    playRecord.complete();
                }
                hidePlayButton();
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, final int playbackState) {
                // The spinner is visible only in the buffering state and hidden in every other
                // state.
                loadingView.setLoadingShown(playbackState == Player.STATE_BUFFERING);
            }
        };
        // Gesture start hides the play button; gesture end, volume, brightness and progress values
        // are only forwarded to GestureReporter.
        setGestureCallback(new GestureCallback() {
            @Override
            public void onGestureStart(int eventType) {
                hidePlayButton();
            }

            @Override
            public void onGestureEnd(int eventType) {
                GestureReporter.reportEventType(this, eventType);
            }

            @Override
            public void onDoubleTap2(int sides) {
                GestureReporter.reportSides(this, sides);
            }

            @Override
            public void onSingleTap(int sides) {
                // A double tap sets this flag, so the single tap reported after it is consumed
                // here and the flag is cleared.
                if (skipNextGesture) {
                    skipNextGesture = false;
                    return;
                }
                // A visible play button means playback is stopped, so the tap starts playback.
                // Otherwise the tap pauses if playing and shows the button.
                if (playButton.getVisibility() == View.VISIBLE) {
                    startPlayback(true);
                    hidePlayButton();
                } else {
                    if (player.getPlayerStatus().isPlaying()) {
                        player.pause();
                    }
                    showPlayButton();
                }
                // Runs after the play/pause toggle on every single tap that was not skipped.
                if (null != doubleClickCallback) {
                    doubleClickCallback.onDoubleClick();
                }
            }

            @Override
            public void onVolumeChanged(int percent) {
                GestureReporter.reportLevel(this, percent);
            }

            @Override
            public void onBrightnessChanged(int percent) {
                GestureReporter.reportValue(this, percent);
            }

            @Override
            public void onProgressChanged(float offsetAbs) {
                GestureReporter.reportScale(this, offsetAbs);
            }

            @Override
            public void onDoubleTapAt(float rawX, float rawY) {
                // Set before anything else so the trailing single tap of this double tap is
                // swallowed.
                skipNextGesture = true;
                if (doubleClickCallback != null) {
                    doubleClickCallback.onDoubleClickStart();
                }
                showPraiseAnimation(rawX, rawY);
            }
        });
        // Gestures start enabled, but progress-by-swipe is disabled and seeking goes through the
        // seek bar only.
        setEnableGesture(true);
        setEnableProgress(false);
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires for timer updates as well as drags, so the current-time text follows both.
                nowDurationText.setText(TimeFormatUtils.formatDuration(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops timer updates while the finger drags, so polled positions don't move the
                // thumb under it.
                if (progressDisposable != null) {
                    progressDisposable.dispose();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Restores the compact style and tells listeners the long press is over before
                // seeking. The timer restarts only when the player is still playing.
                EventBus.getDefault().post(new ControlVisibilityEvent(true));
                setProgressStyle(true);
                if (longClickListener != null) {
                    longClickListener.onLongClick(false);
                }
                player.seekTo(seekBar.getProgress());
                if (player.getPlayerStatus().isPlaying()) {
                    startProgressTimer();
                }
            }
        });

        // Returning true consumes the long press, so it does not also count as a plain click.
        progressBar.setOnLongClickListener(it -> {
            onProgressLongClick((SeekBar) it);
            return true;
        });
        // Starts in the compact style with the time labels hidden.
        setProgressStyle(true);
    }

    /**
     * True selects the compact bar, with the middle and both time labels hidden and drawable
     * variant 2. False shows all three labels and uses variant 5.
     */
    private void setProgressStyle(boolean seekSmillStyle) {
        if (seekSmillStyle) {
            hitMiddleText.setVisibility(GONE);
            durationText.setVisibility(GONE);
            nowDurationText.setVisibility(GONE);
            progressBar.setProgressDrawableTiled(getContext().getDrawable(R.drawable.m_video_layer_question_answer_play_progress_2));
        } else {
            hitMiddleText.setVisibility(VISIBLE);
            durationText.setVisibility(VISIBLE);
            nowDurationText.setVisibility(VISIBLE);
            progressBar.setProgressDrawableTiled(getContext().getDrawable(R.drawable.m_video_layer_question_answer_play_progress_5));
        }
    }

    private void onProgressLongClick(SeekBar seekBar) {
        // Tells the host first, then posts the visibility event and expands the bar with its time
        // labels.
        if (longClickListener != null) {
            longClickListener.onLongClick(true);
        }
        EventBus.getDefault().post(new ControlVisibilityEvent(false));
        setProgressStyle(false);
    }

    /**
     * The context argument from the chain is ignored; the player's own saved-position observable
     * is returned.
     */
    private ObservableSource<Long> createPlayObservable(Context it) throws Throwable {
        return this.player.observeSavedPosition(this.getContext());
    }

    /**
     * The tick count is ignored; each tick asks the player to save watch progress, and the emitted
     * values become seek bar progress in updateProgress.
     */
    private ObservableSource<Long> createProgressSource(Long it) throws Throwable {
        return player.saveWatchProgress(getContext());
    }

    private void updateProgress(Long progress) throws Throwable {
        // Negative values are skipped so the bar never moves below zero.
        if (progress < 0) {
            return;
        }
        progressBar.setProgress(progress.intValue());
    }


    private void showPraiseAnimation(float rawX, float rawY) {
        ImageView praise = new ImageView(getContext());
        praise.setImageResource(R.drawable.icon_index_praise_4_double);
        // nextInt(60) yields 0 to 59, so the rotation ranges from 30 down to -29 degrees.
        praise.setRotation(30 - new Random().nextInt(60));
        praise.setScaleType(ImageView.ScaleType.CENTER);
        int size = DensityUtils.dpToPx(getContext(), 128);
        LayoutParams layoutParams = new LayoutParams(size, size);
        // Centres the square on the tap by subtracting half its size. With size 384 px and rawX
        // 500, leftMargin is 308.
        layoutParams.leftMargin = (int) rawX - size / 2;
        layoutParams.topMargin = (int) rawY - size / 2;
        layoutParams.bottomMargin = DensityUtils.dpToPx(getContext(), 70);
        addView(praise, layoutParams);

        Animator animator = AnimatorInflater.loadAnimator(getContext(), R.animator.anim_index_praise);
        animator.setTarget(praise);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Each heart removes itself when its animation ends, so repeated double taps don't
                // pile up views.
                removeView(praise);
            }
        });
        animator.start();
    }

    private void startPlayback(boolean playWhenReady) {
        // Without a source or URL nothing starts and no session begins. A videoSource set by
        // bindVideo also guarantees videoBean is set.
        if (this.videoSource == null || this.videoSource.getPlayUrl() == null) {
            return;
        }
        PlaybackState.getInstance().setPlayback(this.videoPosition, this.videoBean.getMediaVideo(), this.videoSource);
        // Captured before setMedia so it reflects whether the player was already prepared, which
        // decides the branches below.
        boolean expectPlay = player.getPlayerStatus().isReady();
        player.setMedia(videoBean.getMediaId(), videoBean.getMediaVideo());
        player.addListener(this.playerListener);
        player.setVideoView(this.zoomVideoView.getTextureView());
        player.attachToContext(getContext());
        player.setVolume(1f);
        // This delayed path runs only on a fresh start with playback requested and autoResume on.
        // It waits 3000 ms after mapping the saved position, and its subscriber does nothing with
        // the value.
        if (!expectPlay && playWhenReady && autoResume) {
            seekDisposable = Observable.just(getContext())
                    .subscribeOn(Schedulers.from(AppContext.getExecutor()))
                    .flatMap(this::createPlayObservable)
                    .map(PlayerIssueMapper.INSTANCE)
                    .delay(3000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(it -> {

                            },
                            Throwable::printStackTrace);
        } else {
            player.play();
        }
        // If the player was already ready or is playing now, the prepared UI is set up directly
        // instead of waiting for the listener.
        if (expectPlay || player.getPlayerStatus().isPlaying()) {
            playerListener.onPrepared();
        }
        setEnableGesture(true);
        // On a fresh start with autoShowController set, the play button is shown and a stale
        // spinner is hidden unless the player is buffering.
        if (! expectPlay) {
            if (autoShowController) {
                showPlayButton();
                if (loadingView.getVisibility() == View.VISIBLE && player.getPlayerStatus().status() != Player.STATE_BUFFERING) {
                    loadingView.setLoadingShown(false);
                }
            }
        } else {
            hidePlayButton();
        }
        // Starts the session and reports stats on every call, including restarts from
        // setScreenMode and resumePlayback.
        playRecord.start();
        PlayStatsReporter.report(getContext());
    }

    public static Long passThrough(Long it) throws Throwable {
        return it;
    }

    /**
     * Closes the session only when it is active and the position is nonzero. A call at 0 ms leaves
     * it open; otherwise it logs the "play" report and resets the session.
     */
    private void recordPlayError(ExoPlaybackException error, long i) {
        if (playRecord == null) {
            return;
        }
        if (playRecord.isActive() && i != 0) {
            playRecord.recordEnd(error, i);
            LogDispatcher.log(1, "play", playRecord.buildReport());
            playRecord.reset();
        }
    }

    /**
     * Forwards the click to the parent view; a parent that is not a View gets nothing.
     */
    private void performClickParent() {
        ViewParent parent = getParent();
        if (parent instanceof View) {
            ((View) parent).callOnClick();
        }
    }

    private void startProgressTimer() {
        // Disposes any previous timer first, so only one ever updates the bar.
        if (progressDisposable != null) {
            progressDisposable.dispose();
        }
        // An initial delay of 0 makes the first update immediate, followed by four per second.
        progressDisposable = Observable.interval(0, 250, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap((Long time) -> createProgressSource(time))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        it -> updateProgress(it),
                        Throwable::printStackTrace
                );
    }

    private void releasePlayer() {
        // The session is closed only when the player is still playing at release.
        if (player != null && player.getPlayerStatus().isPlaying()) {
            recordPlayError(null, player.getPlayerStatus().getPosition());
        }
        player.stop();
        if (progressDisposable != null) {
            progressDisposable.dispose();
        }
        if (seekDisposable != null) {
            seekDisposable.dispose();
        }
        // Leaves the view in its cover state, ready for the next bindVideo.
        resetView();
    }

    public void resumePlayback() {
        // Does nothing while already playing, so repeated calls don't restart the session.
        if (!player.getPlayerStatus().isPlaying()) {
            startPlayback(true);
        }
    }

    public void hidePlayButton() {
        playButton.setVisibility(View.GONE);
    }

    public void bindLifecycle(Lifecycle lifecycle) {
        // The player is a lifecycle observer, so it follows the owner's lifecycle events.
        lifecycle.addObserver(player);
    }

    public PlayerControlCallback getControlCallback() {
        return controlCallback;
    }

    public DefaultPlayer getPlayer() {
        return player;
    }

    /**
     * The same UI reset that onLoading applies, without touching the player.
     */
    public void resetView() {
        coverLayout.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.GONE);
        progressBar.setProgress(0);
        setEnableGesture(false);
    }

    @Override
    public boolean isAttachedToWindow() {
        return super.isAttachedToWindow();
    }

    public void bindVideo(int position, ContentMediaVideoBean mediaVideo, long questionId, CoverBean cover, int sourceType, String moduleId, int source) {
        // Position and bean are stored before the source check, so they update even when the
        // method returns early.
        this.videoPosition = position;
        this.videoBean = mediaVideo;
        // This returns before playRecord is replaced; videoSource is cleared, so nothing plays.
        if (CollectionUtils.isEmpty(mediaVideo.getMediaVideo().getSources())) {
            this.videoSource = null;
            return;
        }
        // A new session per bound video, with 0 passed as its fifth argument.
        this.playRecord = new PlaySession(mediaVideo.getMediaId(), sourceType, moduleId, mediaVideo.getMediaVideo().getVideoId(), 0, source);
        this.videoSource = VideoSourceUtils.getVideoSource(this.videoBean.getMediaVideo());
        // The cover is blurred with a box blur of radius 12 and 12 iterations, at a size bounded
        // by coverSize. Reusing the old controller lets Fresco recycle it.
        if (cover != null) {
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(com.facebook.common.util.UriUtil.parseUriOrNull(cover.getUrl()))
                    .setResizeOptions(new com.facebook.imagepipeline.common.ResizeOptions(coverSize, coverSize))
                    .setPostprocessor(new com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor(12, 12))
                    .build();
            com.facebook.drawee.interfaces.DraweeController controller = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder().setOldController(coverImage.getController())
                    .setImageRequest(request)
                    .build();
            coverImage.setController(controller);
        }
    }

    public void showPlayButton() {
        // The play button stays hidden while the loading spinner is visible.
        if (loadingView.getVisibility() != View.VISIBLE) {
            playButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.attachTimeMillis = System.currentTimeMillis();
    }

    @Override
    public void onDetachedFromWindow() {
        // Releases the player and disposes the subscriptions before the view leaves the window.
        releasePlayer();
        super.onDetachedFromWindow();
    }

    public void setAutoResume(boolean autoResume) {
        this.autoResume = autoResume;
    }

    public void setAutoShowController(boolean autoShowController) {
        this.autoShowController = autoShowController;
    }

    public void setOnDoubleClickCallback(DoubleClickCallback callback) {
        doubleClickCallback = callback;
    }

    /**
     * onDoubleClickStart fires on a double tap; onDoubleClick fires after every single tap that is
     * not skipped.
     */
    public interface DoubleClickCallback {
        void onDoubleClick();

        void onDoubleClickStart();
    }

    public interface LongClickListener {
        /**
         * Receives true when the seek bar is long-pressed and false when a drag on it is released.
         */
        void onLongClick(boolean isOnLongClick);
    }
}
