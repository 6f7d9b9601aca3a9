/*
 * Plays one media item full screen. onCreate reads the media, position and report fields from the
 * arguments that FullscreenVideoBuilder fills; bindData wires the player to the display view, the
 * subtitles, the landscape control widget and the follow, like and favorite handlers;
 * startPlayback then starts play at once or after a resume hint. Player events arrive through
 * playerListener, which hides the cover, runs a 250 ms timer that saves watch progress and moves
 * the seek bar, toggles the loading view and hands the end state to the item callback, while the
 * widget drives the player back through controlCallback. A PlaySession collects each play and is
 * logged when loading restarts, on error and when the view is destroyed. Follow changes arrive
 * over EventBus between onViewCreated and onDestroyView and are posted into the fragment-scoped
 * view model that the widget observes.
 */
package app.video.fullscreen;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.yixia.module.common.bean.ContentMediaVideoBean;
import com.yixia.module.common.bean.MediaVideoBean;
import com.yixia.module.common.bean.VideoSourceBean;
import com.yixia.module.video.core.R;
import com.yixia.module.video.core.interfaces.PlayActionIProvider;
import com.yixia.module.video.core.media.DefaultPlayer;
import com.yixia.module.video.core.view.SubtitleView;
import com.yixia.module.video.core.view.VideoDisplayView;
import com.yixia.module.video.core.view.VideoLoadingView;
import com.yixia.module.video.core.widgets.landscape.PlayerControlLandscapeWidget;

import app.base.BaseFragment;
import app.model2.CollectState;
import app.model2.FollowState;
import app.interaction.core.action.FavoriteClickHandler;
import app.interaction.core.action.FavoriteListener;
import app.interaction.core.action.VideoUpClickHandler;
import app.interaction.core.event.ActionReport;
import app.log.LogDispatcher;
import app.player.ExoVideoPlayer;
import app.player.PlayerControlCallback;
import app.player.PlayerStateListener;
import app.player.media.LightnessTool;
import app.player.media.PlayStatsReporter;
import app.player.media.VideoSourceUtils;
import app.player.media.VolumeTool;
import app.user.follow.FollowClickHandler;
import app.helper.DensityUtils;
import app.helper.TimeFormatUtils;
import app.player.callback.PlayerLayoutCallback;
import app.data.PlaybackState;
import app.report.PauseReportEvent;
import app.report.PlaySession;
import video.fastswitch.MediaStateViewModel;
import video.fastswitch.PageIndexViewModel;
import com.base.lib.ui.ClickListener;
import app.util.ToastUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 全屏单视频帧交互详情页
 *
 */
public class FullscreenVideoFragment extends BaseFragment {
    /**
     * Argument keys shared by the builder, which writes them, and onCreate and bindData, which
     * read them.
     */
    private static final String KEY_POSITION = "position";
    private static final String KEY_VIDEOS = "videos";
    private static final String KEY_REPORT_SOURCE = "report_source";
    private static final String KEY_REPORT_KEYWORD = "report_keyword";
    private static final String KEY_REPORT_REFRESH_COUNT = "report_refresh_count";

    /**
     * Added as a lifecycle observer in the constructor, gets its listeners in bindData, and is
     * released in onDestroyView.
     */
    private final DefaultPlayer player = new DefaultPlayer(getContext());

    /**
     * Set only by the builder, not through the arguments; onEnded skips it when it is null.
     */
    private PlayerLayoutCallback itemCallback;

    private SimpleDraweeView coverView;
    private VideoDisplayView videoDisplayView;
    private PlayerControlLandscapeWidget controlLandscapeWidget;
    private TextView resumeText;
    private VideoLoadingView loadingView;

    /**
     * Read from the arguments in onCreate; bindData and onEventHappen dereference it directly, so
     * the fragment expects media in its arguments.
     */
    private ContentMediaVideoBean media;
    private MediaVideoBean mediaVideo;
    /**
     * The source that VideoSourceUtils picks from the media's video; startPlayback does nothing
     * while it or its URL is null, and setScreenMode replaces it.
     */
    private VideoSourceBean videoSource;

    /**
     * Created in onCreate only when media is present; it collects one play for the report and is
     * reset after each log.
     */
    private PlaySession reportTracker;

    /**
     * The 250 ms timer from startProgressTimer; it is disposed on loading, playing, error and end,
     * when the seek bar is grabbed, and in onDestroyView.
     */
    @Nullable
    private Disposable progressDisposable;
    /**
     * The resume-hint chain built in startPlayback; it is disposed on loading and in
     * onDestroyView.
     */
    @Nullable
    private Disposable delayedPlayDisposable;

    /**
     * Index from the arguments, passed on to PlaybackState and to the item callback's bindLayout.
     */
    private int position;
    private LightnessTool lightnessTool;
    private VolumeTool volumeTool;


    /**
     * Receives player events; the cover, the progress timer, the loading view, the end layout and
     * the play report are all switched from here.
     */
    @NonNull
    private final PlayerStateListener playerListener = new PlayerStateListener() {
        @Override
        public void onPrepared() {
            // A negative duration leaves the cover shown and starts no timer. startPlayback also
            // calls this directly when the player is already ready or playing.
            if (player.getPlayerStatus().getDuration() < 0) {
                return;
            }

            coverView.setVisibility(View.INVISIBLE);
            startProgressTimer();
        }

        @Override
        public void onVideoSize(int width, int height, float pixelWidthHeightRatio) {
            float aspectRatio;
            // A zero side would divide by zero, so the ratio falls back to 1; otherwise the width
            // is scaled by the pixel ratio, e.g. 1920 by 1080 at ratio 1 gives about 1.78.
            if (height == 0 || width == 0) {
                aspectRatio = 1;
            } else {
                aspectRatio = (width * pixelWidthHeightRatio) / height;
            }

            videoDisplayView.setAspectRatio(aspectRatio);
        }

        @Override
        public void onLoading(boolean playWhenReady) {
            // 如果有定时应取消防止刷入资源消耗
            if (progressDisposable != null) {
                progressDisposable.dispose();
            }
            // Dropping the resume-hint chain here means a hint already shown is hidden by the
            // lines below, not by the delayed call.
            if (delayedPlayDisposable != null) {
                delayedPlayDisposable.dispose();
            }

            // Closes the current session at the player's position; reportPlaybackStatus itself
            // skips a zero position when there is no error.
            if (reportTracker != null) {
                reportPlaybackStatus(null, player.getPlayerStatus().getPosition());
            }

            // 隐藏
            resumeText.setVisibility(View.GONE);
            // The end layout is found by id in the root and removed so that a new load is not
            // covered by it; onPlayerError and replay do the same.
            ViewGroup group = (ViewGroup) getView();
            if (group != null) {
                View endView = group.findViewById(R.id.layout_play_end);
                if (endView != null) {
                    group.removeView(endView);
                }
            }
        }

        @Override
        public void onPlaying() {
            // Only the timer stops here; it restarts from onPrepared or after a seek while
            // playing.
            if (progressDisposable != null) {
                progressDisposable.dispose();
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            if (progressDisposable != null) {
                progressDisposable.dispose();
            }

            ViewGroup group = (ViewGroup) getView();
            if (group != null) {
                View endView = group.findViewById(R.id.layout_play_end);
                if (endView != null) {
                    group.removeView(endView);
                }
            }

            // The error is passed into the report, so the session is logged even at position 0.
            if (reportTracker != null) {
                reportPlaybackStatus(error, player.getPlayerStatus().getPosition());
            }
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // 2: 缓冲中
            loadingView.setLoadingShown(playbackState == 2);
        }

        @Override
        public void onEnded() {
            if (progressDisposable != null) {
                progressDisposable.dispose();
            }

            // The root view is cast to ConstraintLayout, so the layout's root must be one; the
            // callback also gets the position and controlCallback.
            if (itemCallback != null) {
                itemCallback.bindLayout(position, (ConstraintLayout) getView(), controlCallback);
            }
        }
    };

    /**
     * Handed to the landscape widget in bindData, so its controls reach the player, this
     * fragment's startPlayback and the activity's back handling.
     */
    private final PlayerControlCallback controlCallback = new PlayerControlCallback() {
        @Override
        public void seekTo(long time) {
            player.seekTo(time);
        }

        @Override
        public boolean isPlaying() {
            return player.getPlayerStatus().isPlaying();
        }

        @Override
        public void togglePlay() {
            // Pauses without checking the state and logs the click; starting again goes through
            // showControls, which calls startPlayback.
            FullscreenVideoFragment.this.player.pause();
            reportPauseClick();
        }

        @Override
        public void showControls() {
            startPlayback();
        }

        @Override
        public void hideControls() {
            if (getActivity() != null) {
                // Closes the page through the activity's back handling, and does nothing once the
                // fragment is detached.
                getActivity().onBackPressed();
            }
        }

        @Override
        public void onStopTracking(SeekBar seekBar) {
            // The timer feeds the bar the values from getPosition, so its progress is already a
            // player position and goes straight to seekTo.
            player.seekTo(seekBar.getProgress());

            // The timer was stopped in onStartTracking; it restarts here only if the player is
            // playing.
            if (player.getPlayerStatus().isPlaying()) {
                startProgressTimer();
            }
        }

        @Override
        public void onStartTracking(SeekBar seekBar) {
            if (progressDisposable != null) {
                progressDisposable.dispose();
            }
        }


        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }


        @Override
        public void setBrightness(float value) {
        }

        @Override
        public void setScreenMode(int showOrientation) {
            // Picks the source again from the media's video; nothing changes, and no toast shows,
            // if none can be chosen.
            VideoSourceBean targetVideo = VideoSourceUtils.getVideoSource(media.getMediaVideo());
            if (targetVideo == null) {
                return;
            }

            ToastUtils.show(getContext(), String.format(Locale.CHINA, "已切换%s", targetVideo.getClarity()));

            // The picked source is loaded anew (same answer id, so its media is stopped first) and
            // starts where the saved progress of its URL says.
            videoSource = targetVideo;
            player.setMedia(media.getMediaId(), media.getMediaVideo());
            ExoVideoPlayer.getInstance(getContext()).stopMedia(media.getMediaId());
            startPlayback();
        }

        @Override
        public void setLanguage(@Nullable String language) {
            player.setSubtitleLanguage(language);
        }

        /**
         * 速度
         */
        @Override
        public void setSpeed(float speed) {
            // The widget label is updated before the player, and the toast prints the speed with
            // two decimals, e.g. 1.5 reads 1.50.
            controlLandscapeWidget.setSpeedText(speed);
            player.setSpeed(speed);
            ToastUtils.show(getContext(), String.format(Locale.CHINA, "已为您切到%.2f倍速播放", speed));
        }

        @Override
        public float getSpeed() {
            return player.getPlayerStatus().getSpeed();
        }

        @Override
        public long getDuration() {
            return player.getPlayerStatus().getDuration();
        }

        @Override
        public long getProgress() {
            return player.getPlayerStatus().getPosition();
        }
    };

    public boolean isPlaying() {
        return this.player.getPlayerStatus().isPlaying();
    }

    /**
     * Collects the arguments in a Bundle; the item callback is not put in the Bundle, so build
     * sets it directly on the new fragment.
     */
    public static final class FullscreenVideoBuilder {
        private final Bundle args = new Bundle();
        private PlayerLayoutCallback itemCallback;

        public FullscreenVideoFragment build() {
            FullscreenVideoFragment fragment = new FullscreenVideoFragment();
            fragment.setArguments(args);
            fragment.itemCallback = itemCallback;
            return fragment;
        }

        public FullscreenVideoBuilder setMedia(ContentMediaVideoBean media) {
            args.putParcelable(KEY_VIDEOS, media);
            return this;
        }

        public FullscreenVideoBuilder setItemCallback(PlayerLayoutCallback itemCallback) {
            this.itemCallback = itemCallback;
            return this;
        }

        public FullscreenVideoBuilder setKeyword(String keyword) {
            args.putString(KEY_REPORT_KEYWORD, keyword);
            return this;
        }

        public FullscreenVideoBuilder setPosition(int position) {
            args.putInt(KEY_POSITION, position);
            return this;
        }

        public FullscreenVideoBuilder setRefreshCount(int count) {
            args.putInt(KEY_REPORT_REFRESH_COUNT, count);
            return this;
        }

        public FullscreenVideoBuilder setSource(int source) {
            args.putInt(KEY_REPORT_SOURCE, source);
            return this;
        }
    }

    /**
     * Registering in the constructor puts the player on the lifecycle before any lifecycle
     * callback of this fragment runs.
     */
    public FullscreenVideoFragment() {
        getLifecycle().addObserver(player);
    }

    /**
     * Runs for each index from the activity-scoped PageIndexViewModel. Index 1 picks mode 4 for a
     * source more than 1.2 times taller than wide and mode 1 otherwise, e.g. 720 by 1280 gives
     * 1.78 and mode 4, while 1920 by 1080 gives 0.56 and mode 1; with no source nothing changes.
     * Any other index picks mode 0.
     */
    private void applyResizeMode(Integer index) {
        if (index == 1) {
            if (videoSource != null) {
                this.videoDisplayView.setResizeMode(videoSource.getHeight() / (float) videoSource.getWidth() > 1.2 ? 4 : 1);
            }
        } else {
            this.videoDisplayView.setResizeMode(0);
        }

        // Focus returns to the display view after every call, whichever branch ran.
        videoDisplayView.requestFocus();
    }

    @Override
    public int getLayoutId() {
        return R.layout.m_video_fragment_full_screen_item;
    }

    @Override
    public void onViewReady(@NonNull View view) {
        coverView = view.findViewById(R.id.iv_cover);
        resumeText = view.findViewById(R.id.tv_resume);
        videoDisplayView = view.findViewById(R.id.zoom_video_view);
        controlLandscapeWidget = view.findViewById(R.id.widget_control_landscape);
        loadingView = view.findViewById(R.id.widget_anim_loading);
    }

    @Override
    public void initViews(@NonNull View view) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            view.setBackgroundColor(Color.BLACK);
        }


        // 填充封面
        if (media != null && media.getCover() != null) {
            // The cover is decoded at 300 dp square, not at full size, and setOldController lets
            // Fresco reuse the view's current controller.
            int sizePx = DensityUtils.dpToPx(view.getContext(), 300);

            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(com.facebook.common.util.UriUtil.parseUriOrNull(media.getCover().getUrl()))
                    .setResizeOptions(new com.facebook.imagepipeline.common.ResizeOptions(sizePx, sizePx))
                    .build();

            coverView.setController(com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
                    .setOldController(coverView.getController())
                    .setImageRequest(request)
                    .build());
        }

        if (media != null) {
            controlLandscapeWidget.setMedia(media);

            // The transition name is keyed by media id, so each media's display view has its own
            // shared-element name.
            androidx.core.view.ViewCompat.setTransitionName(videoDisplayView, "share_video_" + media.getMediaId());
        }

        if (videoSource != null) {
            // 有宽高时先按视频比例显示，防止变形
            videoDisplayView.setAspectRatio(videoSource.getHeight() == 0 || this.videoSource.getWidth() == 0 ? 1 : this.videoSource.getWidth() / ((float) this.videoSource.getHeight()));
        }
    }

    /**
     * Shows the hint only when progress/1000 is at least 1, e.g. 999 ms shows nothing. The
     * formatted time is colored from index 5, right after the five-character prefix, for its own
     * length. The progress comes back unchanged.
     */
    private Long showResumeHint(Long progress) throws Throwable {
        if (progress / 1000 > 0) {
            String text = TimeFormatUtils.formatDuration(progress);
            String textHint = String.format(Locale.CHINA, "上次观看至%s已自动为您续播", text);

            SpannableString span = new SpannableString(textHint);
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#FFB33C")), 5, 5 + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            resumeText.setText(span);

            resumeText.setVisibility(View.VISIBLE);
        }

        return progress;
    }

    /**
     * Runs at the delayed end of the resume-hint chain; the progress value is ignored.
     */
    private void hideResumeHint(Long progress) throws Throwable {
        resumeText.setVisibility(View.GONE);
    }

    public void startPlayback() {
        if (videoSource == null || videoSource.getUrl() == null) {
            return;
        }

        // The ready flag is read before attaching, and when the player is ready or playing,
        // onPrepared is replayed to both listeners so the cover hides and the timer starts.
        boolean prepared = this.player.getPlayerStatus().isReady();

        // 缓存当前播放实体列表选中状态
        PlaybackState.getInstance().setPlayback(position, mediaVideo, videoSource);

        this.player.attachToContext(getContext());

        if (prepared || this.player.getPlayerStatus().isPlaying()) {
            playerListener.onPrepared();

            controlLandscapeWidget.getStateListener().onPrepared();
        }

        // The session is started without a null check, so reportTracker must exist, which needs
        // media in the arguments.
        reportTracker.start();

        PlayActionIProvider provider = ARouter.getInstance().navigation(PlayActionIProvider.class);
        // When the provider asks for a delay and the player is not ready, play is not called here.
        // Instead the saved position is read, values of 1000 ms or less are dropped, the hint is
        // shown on the main thread through ProgressRecorder, and hideResumeHint runs after 3000
        // ms. Otherwise play starts at once.
        if (!prepared && provider != null && provider.shouldDelayPlay()) {
            this.delayedPlayDisposable = this.player.observeSavedPosition(getContext())
                    .filter(progress -> {
                        System.out.println("progress:" + progress);
                        // 小于一秒的不显示
                        return progress > 1000;
                    })
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .map(new ProgressRecorder(this))
                    .delay(3000, TimeUnit.MILLISECONDS)
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(this::hideResumeHint, Throwable::printStackTrace);
        } else {
            this.player.play();
        }

        //记录播放上报流量
        PlayStatsReporter.report(getContext());
    }

    /**
     * 播放结束界面点击重试
     */
    public void replay() {
        // The session is reset first so that the retry counts as a new play; then the end layout
        // is removed and playback starts again.
        if (reportTracker != null) {
            reportTracker.reset();
        }
        ViewGroup group = (ViewGroup) getView();
        if (group != null) {
            View endView = group.findViewById(R.id.layout_play_end);
            if (endView != null) {
                group.removeView(endView);
            }
        }
        startPlayback();
    }

    @Override
    public void bindData(@NonNull View view) {
        // The subtitle view is styled and sized at 16 sp before it is handed to the player, so
        // cues render with that style.
        SubtitleView subtitleView = this.videoDisplayView.getSubtitleView();
        subtitleView.setStyle(new com.google.android.exoplayer2.ui.CaptionStyleCompat(
                Color.WHITE,
                0xCC161823,
                Color.TRANSPARENT, 2, Color.BLACK,
                // No typeface.
                null));
        subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        this.player.swapSubtitleView(subtitleView);

        this.player.setMedia(this.media.getMediaId(), this.media.getMediaVideo());

        // Both playerListener and the widget's own listener get player events; onDestroyView
        // removes only the widget's listener, after release.
        this.player.addListener(playerListener);
        this.player.addListener(controlLandscapeWidget.getStateListener());

        this.player.setVideoView(this.videoDisplayView.getTextureView());

        // 竖屏时点击播放视图交给控制条处理
        (view.findViewById(R.id.zoom_video_view)).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // Orientation is read at click time, so in landscape this listener does nothing.
                int orientation = FullscreenVideoFragment.this.getResources().getConfiguration().orientation;
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    controlLandscapeWidget.onPlayClick();
                }
            }
        });

        controlLandscapeWidget.setControlCallback(controlCallback);
        controlLandscapeWidget.setVolumeTool(volumeTool);
        controlLandscapeWidget.setLightnessTool(lightnessTool);


        // 关联状态订阅（关注、点赞、收藏）
        MediaStateViewModel viewModel = new ViewModelProvider(this).get(MediaStateViewModel.class);
        viewModel.getFollowLiveData().observe(getViewLifecycleOwner(), controlLandscapeWidget.getFollowObserver());
        viewModel.getLikeLiveData().observe(getViewLifecycleOwner(), controlLandscapeWidget.createLikeObserver());
        viewModel.getCollectLiveData().observe(getViewLifecycleOwner(), controlLandscapeWidget.createFavoritesObserver());


        // 关注
        FollowClickHandler followHandler = new FollowClickHandler(disposables, media.getUser(), viewModel.getFollowLiveData());

        // 点赞
        VideoUpClickHandler likeHandler = new VideoUpClickHandler(disposables, media, viewModel.getLikeLiveData());

        // 收藏

        ActionReport actionReport = new ActionReport();
        // Without arguments the source stays unset; with arguments, a missing key reads as 0.
        if (getArguments() != null) {
            actionReport.setSource(String.valueOf(getArguments().getInt(KEY_REPORT_SOURCE)));
        }
        // The media id fills both the video id and the media id fields.
        actionReport.setVideoId(media.getMediaId());
        actionReport.setMediaId(media.getMediaId());
        actionReport.setFrom("4");
        actionReport.setChannelId("");

        FavoriteClickHandler favoriteHandler = new FavoriteClickHandler(disposables, media, new FavoriteListener() {
            @Override
            public void onFavoriteChanged(boolean isFavorite, long count) {
                viewModel.getCollectLiveData().setValue(new CollectState(null, isFavorite, count));
            }
        }, actionReport);


        // 注入三个点击事件
        controlLandscapeWidget.setActionListeners(followHandler, likeHandler, favoriteHandler);

        // 监听全局播放列表滑动状态
        if (getActivity() != null) {
            // Scoped to the activity, so pages in the same activity share one index, and each
            // change runs applyResizeMode again.
            PageIndexViewModel indexViewModel = new ViewModelProvider(getActivity()).get(PageIndexViewModel.class);
            indexViewModel.getIndexLiveData().observe(getViewLifecycleOwner(), this::applyResizeMode);
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onDestroyView() {
        // Undoes the registration made in onViewCreated.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);

        // The session is closed with the current position before the player is released.
        reportPlaybackStatus(null, player.getPlayerStatus().getPosition());

        player.release();

        this.player.removeListener(controlLandscapeWidget.getStateListener());
        if (progressDisposable != null) {
            progressDisposable.dispose();
        }
        if (delayedPlayDisposable != null) {
            delayedPlayDisposable.dispose();
        }
        super.onDestroyView();
    }

    /**
     * EventBus delivers this on a background thread, hence postValue and not setValue. Events with
     * a null id, or for a user other than the media's user, are dropped.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventHappen(FollowState state) {
        if (state.getId() == null) {
            return;
        }

        if (media.getUser() == null || !state.getId().equals(media.getUser().getUserId())) {
            return;
        }

        MediaStateViewModel viewModel = new ViewModelProvider(this).get(MediaStateViewModel.class);
        viewModel.getFollowLiveData().postValue(state);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registration happens once per view and pairs with the unregister in onDestroyView.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    /**
     * Any running timer is disposed first so that only one runs. The timer ticks at 0 ms and then
     * every 250 ms; each tick saves watch progress through the player, and the emitted position
     * moves the widget's seek bar on the main thread.
     */
    private void startProgressTimer() {
        if (this.progressDisposable != null) {
            this.progressDisposable.dispose();
        }

        this.progressDisposable = Observable.interval(0, 250, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .flatMap(this::createPlaybackSource)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::updateProgressBar, Throwable::printStackTrace);
    }

    /**
     * The tick count is ignored; each tick only asks the player for a new save.
     */
    private ObservableSource<Long> createPlaybackSource(Long aLong) throws Throwable {
        return this.player.saveWatchProgress(getContext());
    }


    private void updateProgressBar(Long progress) throws Throwable {
        this.controlLandscapeWidget.setProgress(progress.intValue());
    }

    /**
     * Called from ProgressRecorder in the resume-hint chain. showResumeHint declares Throwable, so
     * any failure is rethrown unchecked through sneakyThrow and ends in the chain's error handler.
     */
    public Long recordProgress(Long progress) {
        try {
            this.showResumeHint(progress);

            return progress;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // 不包装地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at runtime and the original throwable
        // leaves as it is; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

    /**
     * Logs only when a session exists, using that session's media and video ids.
     */
    private void reportPauseClick() {
        if (reportTracker != null) {
            PauseReportEvent event = new PauseReportEvent(
                    4,
                    reportTracker.getMediaId(),
                    reportTracker.getVideoId());
            LogDispatcher.log(1, "user_click_pause_play", event);
        }
    }

    private void reportPlaybackStatus(ExoPlaybackException error, long positionMs) {
        // Logs only for an active session with a non-zero position or an error, e.g. position 0
        // with no error logs nothing and leaves the session as it is. After logging, the session
        // is reset.
        if (reportTracker != null && reportTracker.isActive() && (positionMs != 0 || error != null)) {
            reportTracker.recordEnd(error, positionMs);

            LogDispatcher.log(1, "play", reportTracker.buildReport());
            reportTracker.reset();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no arguments, or no media in them, every field keeps its default and reportTracker
        // stays null.
        if (getArguments() != null) {
            position = getArguments().getInt(KEY_POSITION);
            media = getArguments().getParcelable(KEY_VIDEOS);
            if (media != null) {
                mediaVideo = media.getMediaVideo();
                videoSource = VideoSourceUtils.getVideoSource(media.getMediaVideo());

                // 上报
                reportTracker = new PlaySession(
                        media.getMediaId(),
                        getArguments().getInt(KEY_REPORT_SOURCE),
                        getArguments().getString(KEY_REPORT_KEYWORD),
                        mediaVideo.getVideoId(),
                        3,
                        getArguments().getInt(KEY_REPORT_REFRESH_COUNT)
                );
            }
        }
    }

    /**
     * Must be set before bindData, which passes the current tool to the widget only once; the same
     * holds for setVolumeTool.
     */
    public void setLightnessTool(LightnessTool mLightnessTool) {
        lightnessTool = mLightnessTool;

    }

    public void setVolumeTool(VolumeTool tool) {
        volumeTool = tool;
    }

}
