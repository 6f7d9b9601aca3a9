/*
 * A list-card video player view that shows a cover with view count and duration, then plays the
 * card's video on a shared SinglePlayer bound to its texture view. bindVideo stores the media, the
 * chosen source and a fresh PlayReport. startPlayback binds the player and starts or resumes it.
 * The player's callbacks, sent through the one playerListener, drive the cover, play button,
 * progress bars and reports. Taps, double taps and drag gestures toggle the controller, play or
 * pause, and seek. With no player set, every click is forwarded to the parent view.
 */
package com.yixia.module.video.core.widgets.card;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.facebook.common.util.UriUtil;

import com.app.module.common.base.utils.CountFormatter;
import com.app.module.video.core.manager.PlayingVideoManager;
import com.app.module.video.core.player.PlayerListener;
import com.app.module.video.core.report.ClickReport;
import com.app.module.video.core.report.PlayReport;
import com.app.module.video.core.utils.PlaybackHelper;
import com.app.module.video.core.utils.VideoSourceHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.lib.basic.stat.EventReporter;
import com.lib.basic.utils.CollectionUtils;
import com.lib.basic.utils.DensityUtils;
import com.lib.basic.utils.TimeUtils;
import com.base.lib.ui.ClickListener;
import com.yixia.module.common.bean.CoverBean;
import com.yixia.module.common.bean.MediaVideoBean;
import com.yixia.module.common.bean.VideoSourceBean;
import com.yixia.module.common.ui.view.ImageButton;
import com.yixia.module.video.core.R;
import com.yixia.module.video.core.media.SinglePlayer;
import com.yixia.module.video.core.view.VideoDisplayView;
import com.yixia.module.video.core.view.VideoGestureLayout;
import com.yixia.module.video.core.view.VideoLoadingView;
import com.yixia.module.video.core.widgets.GestureVideoProgressWidget;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class CardPlayWidget extends VideoGestureLayout {
    private static final String defaultTime = "00:00";
    /**
     * Not used as a radius: the same pixel value is passed as both the width and the height of the
     * ResizeOptions when decoding the cover.
     */
    private final int cornerRadius;

    private final View coverLayout;
    private final TextView infoText;
    private final TextView resumeText;
    private final VideoDisplayView videoView;
    private final SimpleDraweeView coverImage;
    private final VideoLoadingView loadingView;
    private final ImageButton playButton;
    private final View controllerLayout;
    private final TextView currentTimeText;
    private final TextView sumTimeText;
    private final SeekBar progressBar;
    private final ProgressBar miniProgressBar;
    private final View fullScreenButton;
    private final GestureVideoProgressWidget gestureProgress;
    private final View endLayout;
    /**
     * Built once in the constructor, so setPlayer and onDetachedFromWindow remove the exact
     * instance that was added.
     */
    @NonNull
    private final PlayerListener playerListener;

    private SinglePlayer player;
    private PlayReport playRecord;
    /**
     * The adapter position from bindVideo, handed to PlayingVideoManager when playback starts.
     */
    private int videoIndex;

    private MediaVideoBean mediaVideo;

    private VideoSourceBean videoSource;

    /**
     * Set on every attach; onDetachedFromWindow passes the elapsed milliseconds to onPlayProgress.
     */
    private long startTime;

    private boolean autoResume;
    private boolean autoShowController;

    private int endAction;

    private OnClickListener fullScreenListener;
    @Nullable
    private Disposable controllerTimer;
    @Nullable
    private Disposable progressTimer;
    @Nullable
    private Disposable resumeTipTimer;

    public CardPlayWidget(@NonNull Context context) {
        this(context, null, 0);
    }

    public CardPlayWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardPlayWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 300 dp converted to pixels for the cover decode size.
        cornerRadius = DensityUtils.dp2px(context, 300);
        inflate(context, R.layout.m_video_widget_item_player_video, this);
        coverLayout = findViewById(R.id.layout_cover);
        infoText = findViewById(R.id.tv_info);
        resumeText = findViewById(R.id.tv_resume);
        videoView = findViewById(R.id.zoom_video_view);
        coverImage = findViewById(R.id.iv_cover);
        loadingView = findViewById(R.id.widget_anim_loading);
        playButton = findViewById(R.id.btn_play);
        controllerLayout = findViewById(R.id.layout_controller);
        currentTimeText = findViewById(R.id.tv_current_time);
        sumTimeText = findViewById(R.id.tv_sum_time);
        progressBar = findViewById(R.id.progress_bar);
        miniProgressBar = findViewById(R.id.progress);
        fullScreenButton = findViewById(R.id.btn_full_screen);
        gestureProgress = findViewById(R.id.ll_progress);
        endLayout = findViewById(R.id.ll_end);

        // One handler serves the play button, the cover, the full-screen button and endLayout. It
        // checks ids, so a click whose id matches neither branch does nothing while a player is
        // set.
        ClickListener clickListener = new ClickListener() {
            @Override
            public void onViewClick(View v) {
                if (player == null) {
                    performParentClick();
                    return;
                }
                if (v.getId() == R.id.btn_full_screen) {
                    EventReporter.report(1, "fullscreen_click", new ClickReport(1, playRecord.getFrom(), playRecord.getMediaId()));
                    fullScreenListener.onClick(v);
                } else if (v.getId() == R.id.btn_play || v.getId() == R.id.iv_cover) {
                    // Pauses only when playing and the player holds this card's URL. If the player
                    // is playing another card's video, this starts this card instead.
                    if (player.getPlayState().isPlaying() && player.isCurrentSource(videoSource.getUrl())) {
                        player.pause();
                        EventReporter.report(1, "user_click_pause_play", new ClickReport(1, playRecord.getFrom(), playRecord.getMediaId()));
                    } else {
                        startPlayback(true);
                    }
                }
            }
        };
        playButton.setOnClickListener(clickListener);
        coverImage.setOnClickListener(clickListener);
        findViewById(R.id.btn_full_screen).setOnClickListener(clickListener);
        endLayout.setOnClickListener(clickListener);
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires for user drags and for updateProgress alike, so the current time text
                // follows the thumb either way.
                currentTimeText.setText(TimeUtils.formatTime(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Both chains are stopped while dragging so that polled positions do not pull the
                // thumb back under the finger.
                if (controllerTimer != null) controllerTimer.g();
                if (progressTimer != null) progressTimer.g();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks once, at release. The 3-second controller chain is rebuilt, and progress
                // polling restarts only if the player is still playing.
                player.seekTo(seekBar.getProgress());
                if (controllerTimer != null) controllerTimer.g();
                controllerTimer = Observable.o7(3L, TimeUnit.SECONDS).t4(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.d())
                        .f6(aLong -> showMiniProgress(), Throwable::printStackTrace);
                if (player.getPlayState().isPlaying()) {
                    startProgressTimer();
                }
            }
        });

        playerListener = new PlayerListener() {
            @Override
            public void onRelease(boolean recoverStack) {
                player.unbindView(videoView.getTextureView());
                if (controllerTimer != null) controllerTimer.g();
                if (progressTimer != null) progressTimer.g();
                if (resumeTipTimer != null) resumeTipTimer.g();
                resumeText.setVisibility(GONE);
                loadingView.setLoading(false);
                // Reports before the views are reset, because recordPlay reads the position that
                // is about to be lost.
                if (playRecord != null)
                    recordPlay(null, player.getPlayState().getCurrentPosition());
                coverLayout.setVisibility(VISIBLE);
                playButton.setSelected(false);
                playButton.setVisibility(VISIBLE);
                progressBar.setProgress(0);
                miniProgressBar.setProgress(0);
                controllerLayout.setVisibility(GONE);
                endLayout.setVisibility(GONE);
                // Gestures stay off until the next startPlayback turns them back on.
                setEnableGesture(false);
            }

            @Override
            public void onStateChanged(boolean playWhenReady, int playbackState) {
                loadingView.setLoading(playbackState == Player.STATE_BUFFERING);
                // The play button is shown only when not buffering and the controller is visible.
                // For example, READY with the controller hidden gives GONE, and READY with it
                // shown gives VISIBLE.
                playButton.setVisibility(playbackState == Player.STATE_BUFFERING || controllerLayout.getVisibility() != VISIBLE ? GONE : VISIBLE);
            }

            @Override
            public void onPause() {
                playButton.setSelected(false);
                if (controllerTimer != null) controllerTimer.g();
                if (progressTimer != null) progressTimer.g();
            }

            @Override
            public void onError(ExoPlaybackException error) {
                playButton.setSelected(false);
                if (controllerTimer != null) controllerTimer.g();
                if (progressTimer != null) progressTimer.g();
                if (playRecord != null)
                    recordPlay(error, player.getPlayState().getCurrentPosition());
            }

            @Override
            public void onPlaying() {
                long duration = player.getPlayState().getDuration();
                // A negative duration leaves the UI as it was. startPlayback may call onPlaying
                // again later.
                if (duration < 0) return;
                playButton.setSelected(true);
                // Both bars take the duration as max, so the positions set in updateProgress land
                // on the same scale.
                int max = (int) (duration);
                progressBar.setMax(max);
                miniProgressBar.setMax(max);
                sumTimeText.setText(TimeUtils.formatTime(duration));
                coverLayout.setVisibility(GONE);
                endLayout.setVisibility(GONE);
                startProgressTimer();
            }

            @Override
            public void onVideoSizeChanged(int width, int height, float pixelRatio) {
                // A 1920x1080 frame with pixelRatio 1 gives 1.78. A zero width or height falls
                // back to a ratio of 1.
                float aspectRatio = height == 0 || width == 0 ? 1 : (width * pixelRatio) / height;
                videoView.setAspectRatio(aspectRatio);
            }

            @Override
            public void onCompletion() {
                playButton.setSelected(false);
                if (controllerTimer != null) controllerTimer.g();
                if (progressTimer != null) progressTimer.g();
                if (playRecord != null) {
                    playRecord.complete();
                }
                // Completion collapses to the mini bar. The cover and endLayout stay as they were.
                showMiniProgress();
            }
        };

        setGestureCallback(new GestureCallback() {
            @Override
            public void onGestureEnd(int direction) {
                // Seeks only if a horizontal drag opened gestureProgress in onGestureStart; other
                // gestures end without a seek.
                if (gestureProgress.isShowing()) {
                    gestureProgress.hide();
                    player.seekTo(gestureProgress.getProgress());
                }
            }

            @Override
            public void onSingleTap(int mode) {
                if (player == null) {
                    performParentClick();
                } else {
                    // While the cover shows, a tap starts playback. Once this card's source is
                    // loaded, a tap toggles between the full controller and the mini bar.
                    if (videoSource != null && coverLayout.getVisibility() == VISIBLE) {
                        startPlayback(true);
                    } else if (videoSource != null && player.isCurrentSource(videoSource.getUrl())) {
                        if (controllerLayout.getVisibility() == VISIBLE) {
                            showMiniProgress();
                        } else {
                            showController();
                            // Its callback calls showMiniProgress after the 3 seconds, so the
                            // controller collapses again unless another tap cancels it first.
                            controllerTimer = Observable.o7(3L, TimeUnit.SECONDS).t4(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.d())
                                    .f6(aLong -> showMiniProgress(), Throwable::printStackTrace);
                        }
                    }
                }
            }

            @Override
            public void onProgressChange(float percent) {
                gestureProgress.setProgress(percent);
            }

            @Override
            public void onDoubleTap(int direction) {
                if (player == null) {
                    performParentClick();
                } else {
                    // playButton's selected flag stands in for "playing". onPlaying sets it, and
                    // pause, error, completion and release clear it.
                    if (!playButton.isSelected()) {
                        startPlayback(true);
                    } else {
                        player.pause();
                    }
                }
            }

            @Override
            public void onGestureStart(int action) {
                if (controllerLayout.getVisibility() == VISIBLE) showMiniProgress();
                // Action 2 opens the seek overlay from the current position and duration;
                // onProgressChange then moves it.
                if (action == 2 && !gestureProgress.isShowing())
                    gestureProgress.show(player.getPlayState().getCurrentPosition(), player.getPlayState().getDuration());
            }
        });
    }

    public void setFullScreenBtnListener(OnClickListener listener) {
        fullScreenListener = listener;
    }

    public void setAutoResume(boolean autoResume) {
        this.autoResume = autoResume;
    }

    public void setAutoShowController(boolean autoShowController) {
        this.autoShowController = autoShowController;
    }

    /**
     * The old player loses the listener so its events stop updating this card. Passing null
     * detaches the card, and clicks then go to the parent.
     */
    public void setPlayer(SinglePlayer player) {
        if (this.player != null) this.player.removeListener(playerListener);
        this.player = player;
        if (player != null) player.addListener(playerListener);
    }

    public void setEndAction(int endAction) {
        this.endAction = endAction;
    }

    /**
     * The info text is always set, but with no video sources the method returns early. playRecord
     * then keeps what an earlier bind stored; mediaVideo and videoSource are cleared.
     */
    public void bindVideo(int position, MediaVideoBean video, long videoViewCount, CoverBean cover, int from, String fromKeyword, int searchWord) {
        videoIndex = position;
        // The info line shows the formatted view count and duration. It is set before the
        // empty-sources check, so it shows even for cards that cannot play.
        infoText.setText(String.format(Locale.CHINA, "%s次观看 | %s", CountFormatter.format(videoViewCount), TimeUtils.formatDuration(video.getDuration())));
        if (CollectionUtils.isEmpty(video.getVideos())) {
            mediaVideo = null;
            videoSource = null;
            return;
        }
        // A new report per bind starts at position 0.
        playRecord = new PlayReport(video.getMediaId(), from, fromKeyword, video.getDuration(), 0, searchWord);
        mediaVideo = video;
        // startPlayback and the click checks compare against this one selected source's URL.
        videoSource = VideoSourceHelper.select(video);
        // Without a cover, the image from an earlier bind stays; the builder reuses the current
        // controller.
        if (cover != null) {
            ImageRequest request = ImageRequestBuilder.v(UriUtil.p(cover.getUrl()))
                    .H(new com.facebook.imagepipeline.common.ResizeOptions(cornerRadius, cornerRadius))
                    .a();
            coverImage.setController(((com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder) com.facebook.drawee.backends.pipeline.Fresco.j().e(coverImage.getController())).Q(request).a());
        }
        currentTimeText.setText(defaultTime);
        sumTimeText.setText(TimeUtils.formatTime(mediaVideo.getDuration()));
        // Full screen is offered only for landscape sources. 1920x1080 shows the button; 1080x1920
        // or a square source hides it.
        fullScreenButton.setVisibility(videoSource.getWidth() <= videoSource.getHeight() ? GONE : VISIBLE);
    }

    /**
     * Returns early with no source or URL. Otherwise it needs a player to be set, since it calls
     * the player before any null check.
     */
    public void startPlayback(boolean checkResume) {
        if (videoSource == null || videoSource.getUrl() == null)
            return;
        PlayingVideoManager.getInstance().setPlaying(videoIndex, mediaVideo, videoSource);

        // Computed before binding or playing, so it tells whether this card's URL was already
        // loaded, as when resuming a paused card.
        boolean isNewUrl = !player.isCurrentSource(videoSource.getUrl());
        player.bindView(videoView.getTextureView());

        // Only a newly loaded URL with both flags set goes through resumePlay and the resume tip
        // chain; every other case calls play directly.
        if (isNewUrl && checkResume && autoResume) {
            resumeTipTimer = player.resumePlay(getContext()).m2(aLong -> aLong > 1000)
                    .t4(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.d()).R3(this::showResumeTip)
                    .D1(3000, TimeUnit.MILLISECONDS)
                    .t4(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.d()).f6(aLong -> resumeText.setVisibility(GONE), Throwable::printStackTrace);
        } else {
            player.play();
        }
        // For an already-loaded source the player may not report playing again, so onPlaying is
        // called here to restore the bars and hide the cover.
        if (!isNewUrl || player.getPlayState().isPlaying())
            playerListener.onPlaying();
        setEnableGesture(true);
        // A fresh start shows the controller for 3 seconds when autoShowController is set; a
        // resumed source goes straight to the mini bar.
        if (isNewUrl) {
            if (autoShowController) {
                showController();
                if (controllerTimer != null) controllerTimer.g();
                controllerTimer = Observable.o7(3L, TimeUnit.SECONDS).t4(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.d())
                        .f6(aLong -> showMiniProgress(), Throwable::printStackTrace);
                if (loadingView.getVisibility() == VISIBLE && player.getPlayState().status() != Player.STATE_BUFFERING)
                    loadingView.setLoading(false);
            }
            onPlayEnded();
        } else {
            showMiniProgress();
        }
        // Marks the report started, which recordPlay requires before it will report.
        playRecord.start();
        PlaybackHelper.onPlaybackStarted(getContext());
    }

    /**
     * Unlike onRelease, this also clears the time texts and resume text, but it leaves the
     * controller layout's visibility alone.
     */
    public void resetViews() {
        coverLayout.setVisibility(VISIBLE);
        playButton.setSelected(false);
        playButton.setVisibility(VISIBLE);
        progressBar.setProgress(0);
        miniProgressBar.setProgress(0);
        currentTimeText.setText(defaultTime);
        sumTimeText.setText(defaultTime);
        resumeText.setText(null);
        endLayout.setVisibility(GONE);
        setEnableGesture(false);
    }

    /**
     * Stops any pending collapse, so callers that want one must build a new chain afterwards. The
     * play button stays hidden while loading.
     */
    public void showController() {
        if (controllerTimer != null) controllerTimer.g();
        if (loadingView.getVisibility() != VISIBLE)
            playButton.setVisibility(VISIBLE);
        controllerLayout.setVisibility(VISIBLE);
        progressBar.setVisibility(VISIBLE);
        miniProgressBar.setVisibility(GONE);
    }

    /**
     * Also stops the collapse chain, so calling this early leaves nothing pending.
     */
    public void showMiniProgress() {
        playButton.setVisibility(GONE);
        controllerLayout.setVisibility(GONE);
        progressBar.setVisibility(GONE);
        miniProgressBar.setVisibility(VISIBLE);
        if (controllerTimer != null) controllerTimer.g();
    }

    /**
     * With no player, the card acts as a plain list item. callOnClick runs the parent's click
     * listener without touch feedback.
     */
    private void performParentClick() {
        ViewParent parent = getParent();
        if (parent instanceof View) {
            ((View) parent).callOnClick();
        }
    }

    /**
     * Polls every 250 ms from the start. Each tick asks the player for its progress, and the
     * result updates both bars and the time text.
     */
    private void startProgressTimer() {
        if (progressTimer != null) progressTimer.g();
        progressTimer = Observable.t3(0, 250, TimeUnit.MILLISECONDS).t4(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.d())
                .s2(aLong -> player.observeProgress(getContext())).t4(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.d())
                .f6(this::updateProgress, Throwable::printStackTrace);
    }

    private void updateProgress(Long position) throws Throwable {
        progressBar.setProgress(position.intValue());
        miniProgressBar.setProgress(position.intValue());
        currentTimeText.setText(TimeUtils.formatTime(position));
    }

    /**
     * A zero position reports nothing and keeps the record. A non-zero one ends it, sends it as a
     * "play" event and resets it, so a second call with the same position reports only if the
     * record was started again.
     */
    private void recordPlay(ExoPlaybackException error, long position) {
        if (playRecord == null || !playRecord.isStarted())
            return;
        if (position != 0) {
            playRecord.end(error, position);
            EventReporter.report(1, "play", playRecord.getData());
            playRecord.reset();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reset on each attach, so the value measures only the latest time on screen.
        startTime = System.currentTimeMillis();
    }

    private void onPlayEnded() {

    }

    /**
     * Receives the milliseconds the card stayed attached.
     */
    private void onPlayProgress(long dur) {

    }

    /**
     * Returns its input so the chain continues. If formatTime gives a five-character string, the
     * highlight covers characters 5 to 10.
     */
    private Long showResumeTip(Long it) throws Throwable {
        String duration = TimeUtils.formatTime(it);
        SpannableString resumeTipString = new SpannableString(String.format(Locale.CHINA, "上次观看至%s已自动为您续播", duration));
        // highlight the time that follows the five-character prefix
        resumeTipString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFB33C")), 5, 5 + duration.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        resumeText.setText(resumeTipString);
        resumeText.setVisibility(VISIBLE);
        return it;
    }

    @Override
    public void onDetachedFromWindow() {
        // Reports before any stop, while the player still holds the position.
        if (player != null && player.isBound(videoView.getTextureView())) {
            recordPlay(null, player.getPlayState().getCurrentPosition());
        }
        // When ready and playing on this card's view, it unbinds, drops the listener and stops.
        // When buffering, it only stops, leaving the view bound and the listener attached.
        if (player != null && player.getPlayState().isPlaying() && player.isBound(videoView.getTextureView()) && player.getPlayState().status() == Player.STATE_READY) {
            player.unbindView(videoView.getTextureView());
            player.removeListener(playerListener);
            player.stop(videoSource.getUrl());
        } else if (videoSource != null && player != null && player.getPlayState().isPlaying() && player.getPlayState().status() == Player.STATE_BUFFERING) {
            player.stop(videoSource.getUrl());
        }
        if (controllerTimer != null) controllerTimer.g();
        if (progressTimer != null) progressTimer.g();
        if (resumeTipTimer != null) resumeTipTimer.g();
        // Runs after the timers are stopped, with the time since the last attach.
        onPlayProgress(System.currentTimeMillis() - startTime);
        // Leaves the card showing its cover for reuse, without waiting for a release callback.
        resetViews();
        super.onDetachedFromWindow();
    }


}
