/*
 * Plays one answer's video inside a paged detail screen and keeps the controls, resume hint and
 * end-of-play panel in step with the player. onCreate reads the Builder's arguments, onViewReady
 * binds views, initViews creates the DefaultPlayer and gives it the media, and bindData registers
 * listeners and click handlers, so these must run in that order before onResume starts playback.
 * Player callbacks in playbackListener drive a 250 ms progress poller and play reports, while
 * controlListener turns user actions from both control widgets and the share dialog into player
 * calls. An activity-scoped view model shares orientation, menu clicks and the current answer
 * index across pages.
 */
package app.video.player;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.yixia.know.R;
import com.yixia.know.library.bean.AnswerBean;
import com.yixia.know.page.video.model.VideoDetailsViewModel;
import com.yixia.know.page.video.widget.PlayEndWidget;
import com.yixia.know.page.video.widget.PlayerControlSmallWidget;
import com.yixia.know.widgets.share.ShareBottomWidget;
import com.yixia.module.common.bean.ContentMediaVideoBean;
import com.yixia.module.common.bean.MediaVideoBean;
import com.yixia.module.common.bean.VideoSourceBean;
import com.yixia.module.video.core.media.DefaultPlayer;
import com.yixia.module.video.core.view.VideoDisplayView;
import com.yixia.module.video.core.view.VideoLoadingView;
import com.yixia.module.video.core.widgets.landscape.PlayerControlLandscapeWidget;

import app.helper.CollectionUtils;
import app.util.ToastUtils;
import app.share.links.AnswerUtilsKt;
import verifycode.AnswerDeleteEvent;
import app.base.BaseFragment;
import app.player.ExoVideoPlayer;
import app.player.PlayerControlCallback;
import app.player.PlayerStateListener;
import app.report.PauseReportEvent;
import app.report.PlaySession;
import app.player.media.LightnessTool;
import app.player.media.PlayStatsReporter;
import app.player.media.VideoSourceUtils;
import app.player.media.VolumeTool;
import video.fastswitch.MediaStateViewModel;
import app.user.follow.FollowClickHandler;
import app.interaction.core.action.VideoUpClickHandler;
import app.interaction.core.action.FavoriteClickHandler;
import app.interaction.core.event.ActionReport;
import app.share.dialog.ShareDialog;
import app.log.LogDispatcher;
import app.helper.TimeFormatUtils;
import app.helper.DensityUtils;
import app.helper.AppContext;
import com.base.lib.ui.ClickListener;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import kotlin.Unit;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 媒体详情页
 */
public class VideoDetailFragment extends BaseFragment {
    /**
     * Bundle keys shared by Builder, which writes them, and onCreate, which reads them back.
     */
    private static final String KEY_POSITION = "position";
    private static final String KEY_VIDEOS = "videos";
    private static final String KEY_REPORT_SOURCE = "report_source";
    private static final String KEY_REPORT_KEYWORD = "report_keyword";
    private static final String KEY_REPORT_REFRESH_COUNT = "report_refresh_count";
    private static final String KEY_REPORT_LOAD_COUNT = "report_load_count";

    private static final String KEY_FLOATING_WINDOW = "floating_window";

    /**
     * Page index of this fragment; showShareDialog opens the dialog only when the view model's
     * current answer index equals it.
     */
    private int position;
    private ContentMediaVideoBean media;
    private MediaVideoBean mediaVideo;
    /**
     * Playback source picked from mediaVideo; null makes startPlayback return early, and
     * setScreenMode replaces it.
     */
    private VideoSourceBean sourceBean;
    /**
     * Created in initViews and used without null checks by bindData, onResume and onDestroyView,
     * so those must not run before initViews.
     */
    private DefaultPlayer player;
    private boolean floatingWindow;

    // View
    private SimpleDraweeView coverView;
    private TextView resumeText;
    private VideoDisplayView videoView;
    private PlayerControlSmallWidget smallControl;
    private PlayerControlLandscapeWidget landscapeControl;
    private PlayEndWidget playEndWidget;
    private VideoLoadingView loadingView;
    // ViewModel
    private VideoDetailsViewModel viewModel;
    // 定时器，每250ms更新一次播放进度
    private Disposable progressTimer;
    /**
     * Handle for the resume-hint chain built in startPlayback; disposed in onLoading and
     * onDestroyView so the delayed hide does not run once the view is gone.
     */
    private Disposable resumeTimer;
    /**
     * Play-report session, created only when the media argument is present, so every use checks
     * for null.
     */
    private PlaySession tracker;
    /**
     * Last dialog from showShareDialog, kept so PlayEndCallback.next can dismiss it; dialogs built
     * in onShare are not stored here.
     */
    private ShareDialog dialog;

    // 亮度音量工具
    private VolumeTool volumeTool;
    private LightnessTool lightnessTool;

    /**
     * Private constructor: instances come from Builder, which attaches the arguments Bundle.
     */
    private VideoDetailFragment() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to the activity so every page shares orientation, menu clicks and the current
        // answer index.
        viewModel = new ViewModelProvider(requireActivity()).get(VideoDetailsViewModel.class);

        viewModel.getOrientation().observe(this.getViewLifecycleOwner(), this::applyOrientation);
        viewModel.getMenuClick().observe(this.getViewLifecycleOwner(), this::onMenuClick);
        // Each change of the shared answer index pushes that answer into the portrait control.
        viewModel.getAnswers().getCurrentIndex().observe(this.getViewLifecycleOwner(), this::showAnswer);

    }

    /**
     * Continues a player that reports ready directly, or for one that does not, loads the saved
     * position and shows a resume hint for 3 seconds. Returns without touching the player when
     * there is no source or URL.
     */
    public void startPlayback() {
        if (sourceBean == null || sourceBean.getUrl() == null) {
            return;
        }

        // Sampled before attachToContext, so it reflects the player's state from before this call.
        boolean isStopped = player.getPlayerStatus().isReady();
        // 创建播放实例
        player.attachToContext(getContext());
        // 播放速度默认1
        player.setSpeed(1.0f);

        // 如果播放器是结束播放状态（就相当于reset了），则：
        // 1、获取上次播放进度
        // 2、滑动进度条到该位置，播放
        // 如果播放器是停止播放状态，则：
        // 1、直接continue播放
        if (!isStopped) {
            // The saved position is read on the app executor, the hint is shown on the main thread
            // through ResumeProgressConsumer, and 3000 ms later hideResumeHint runs; delay emits
            // on the computation scheduler, hence the second observeOn back to the main thread.
            resumeTimer = Observable.just(getContext())
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.from(AppContext.getExecutor()))
                    .flatMap(this::prepareResumeSource)
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .map(new ResumeProgressConsumer(this))
                    .delay(3000, TimeUnit.MILLISECONDS)
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(this::hideResumeHint, Throwable::printStackTrace);
        } else {
            player.play();
        }

        // 手动更新一次播放状态
        if (isStopped || player.getPlayerStatus().isPlaying()) {
            // Fires onPrepared by hand on the fragment and both control widgets, which hides the
            // cover and starts the progress poller when the duration is known.
            playbackListener.onPrepared();
            smallControl.getStateListener().onPrepared();
            landscapeControl.getStateListener().onPrepared();
        }

        if (tracker != null) {
            tracker.start();
        }
        // Reported on every call, including a plain continue from pause.
        PlayStatsReporter.report(getContext());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments come from Builder; the media argument must be set, as initViews and bindData
        // use media without a null check.
        Bundle arguments = getArguments();
        if (arguments != null) {
            position = arguments.getInt(KEY_POSITION);
            media = arguments.getParcelable(KEY_VIDEOS);
            if (media != null) {
                mediaVideo = media.getMediaVideo();
                sourceBean = VideoSourceUtils.getVideoSource(media.getMediaVideo());
                tracker = new PlaySession(media.getMediaId(), 118006, "-1", mediaVideo.getVideoId(), 1, 0);
            }
            floatingWindow = arguments.getBoolean(KEY_FLOATING_WINDOW);
        }
    }

    @Override
    public void onViewReady(@NonNull View view) {
        // Only binds views; initViews and bindData later use these fields without null checks.
        coverView = view.findViewById(com.yixia.knowvideos.R.id.iv_cover);
        resumeText = view.findViewById(R.id.tv_resume);
        videoView = view.findViewById(R.id.zoom_video_view);
        smallControl = view.findViewById(R.id.widget_control_portrait);
        landscapeControl = view.findViewById(R.id.widget_control_landscape);
        playEndWidget = view.findViewById(R.id.widget_play_end);
        loadingView = view.findViewById(R.id.widget_anim_loading);

    }

    @Override
    public void initViews(@NonNull View view) {
        // Android 9.0 及以下始终填充黑色背景
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            view.setBackgroundColor(Color.BLACK);
        }
        if (media != null && media.getCover() != null) {
            // The cover is decoded at most 300 dp square, and the old controller is passed so
            // Fresco can reuse it for this view.
            int imageSize = DensityUtils.dpToPx(view.getContext(), 300);
            ImageRequest imageRequest = ImageRequestBuilder
                    .newBuilderWithSource(com.facebook.common.util.UriUtil.parseUriOrNull(media.getCover().getUrl()))
                    .setResizeOptions(new com.facebook.imagepipeline.common.ResizeOptions(imageSize, imageSize))
                    .build();
            coverView.setController(com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
                    .setOldController(coverView.getController())
                    .setImageRequest(imageRequest)
                    .build());
        }
        if (media != null) {
            smallControl.setMedia(media);
            landscapeControl.setMedia(media);
            playEndWidget.setMedia(media);
        }

        if (sourceBean != null) {
            float aspectRatio = 1;
            // The ratio stays 1 when either dimension is 0, avoiding a division by zero; e.g. 1280
            // by 720 gives 1.78 until onVideoSize reports the decoded size.
            if (sourceBean.getHeight() != 0 && sourceBean.getWidth() != 0) {
                aspectRatio = (float) sourceBean.getWidth() / sourceBean.getHeight();
            }
            videoView.setAspectRatio(aspectRatio);
        }

        // 开启了浮窗
        smallControl.setCanFloatWindow(floatingWindow);

        // 配置播放器
        player = new DefaultPlayer(getContext());
        // 绑定生命周期
        getLifecycle().addObserver(player);

        // 设置视频播放输出视图
        player.setVideoView(videoView.getTextureView());
        // 设置字幕输出视图
        player.setSubtitleView(videoView.getSubtitleView());

        // 设置播放源
        player.setMedia(media.getMediaId(), mediaVideo);
    }

    @Override
    public void bindData(@NonNull View view) {
        // The fragment's listener and both widgets' listeners receive every player callback;
        // startPlayback fires onPrepared on the same three by hand.
        player.addListener(playbackListener);
        player.addListener(smallControl.getStateListener());
        player.addListener(landscapeControl.getStateListener());

        // Scoped to this fragment, so follow, like and favourite state is per page; the landscape
        // control and the end panel both observe each LiveData.
        MediaStateViewModel stateViewModel = new ViewModelProvider(this).get(MediaStateViewModel.class);
        stateViewModel.getFollowLiveData().observe(getViewLifecycleOwner(), landscapeControl.getFollowObserver());
        stateViewModel.getFollowLiveData().observe(getViewLifecycleOwner(), playEndWidget.followObserver());
        stateViewModel.getLikeLiveData().observe(getViewLifecycleOwner(), landscapeControl.createLikeObserver());
        stateViewModel.getLikeLiveData().observe(getViewLifecycleOwner(), playEndWidget.likeObserver());
        stateViewModel.getCollectLiveData().observe(getViewLifecycleOwner(), landscapeControl.createFavoritesObserver());
        stateViewModel.getCollectLiveData().observe(getViewLifecycleOwner(), playEndWidget.collectObserver());

        // One handler of each kind is shared by both widgets, so a click in either updates the
        // same LiveData and both views follow it.
        FollowClickHandler followClickHandler = new FollowClickHandler(disposables, media.getUser(), stateViewModel.getFollowLiveData());
        VideoUpClickHandler videoUpClickHandler = new VideoUpClickHandler(disposables, media, stateViewModel.getLikeLiveData());
        FavoriteClickHandler favoriteClickHandler = new FavoriteClickHandler(disposables, media, stateViewModel.getCollectLiveData(), new ActionReport());

        landscapeControl.setActionListeners(followClickHandler, videoUpClickHandler, favoriteClickHandler);
        playEndWidget.setActionListeners(followClickHandler, videoUpClickHandler, favoriteClickHandler);


        smallControl.setControlCallback(controlListener);
        landscapeControl.setControlCallback(controlListener);

        landscapeControl.setVolumeTool(volumeTool);
        landscapeControl.setLightnessTool(lightnessTool);

        view.findViewById(R.id.btn_full_screen).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // Setting 0 on the shared view model reaches applyOrientation through its
                // observer.
                if (viewModel != null) {
                    // 切换到横屏
                    viewModel.getOrientation().setValue(0);
                }
            }
        });

        smallControl.findViewById(R.id.btn_more).setOnClickListener(this::onMoreClick);

        playEndWidget.setCallback(new PlayEndWidget.PlayEndCallback() {
            @Override
            public void next() {
                // Advances by bumping the shared index; e.g. index 4 with 5 answers gives 5, which
                // is out of range, so nothing changes, yet the stored dialog is dismissed either
                // way.
                Integer playIndex = viewModel.getAnswers().getCurrentIndex().getValue();
                if (playIndex == null) {
                    return;
                }
                playIndex += 1;
                List<AnswerBean> answers = viewModel.getAnswers().getList();
                if (CollectionUtils.isValidIndex(playIndex, answers)) {
                    viewModel.getAnswers().getCurrentIndex().setValue(playIndex);
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onReplay() {
                // Replays from the start and restarts the play session.
                player.seekTo(0);
                if (tracker != null) {
                    tracker.restart();
                }
            }

            @Override
            public void onShare(@org.jetbrains.annotations.NotNull View view) {
                // Builds a fresh share dialog for the current answer, without the delete callback,
                // control callback and hide list that showShareDialog adds.
                Integer playIndex = viewModel.getAnswers().getCurrentIndex().getValue();
                if (playIndex == null) {
                    return;
                }
                List<AnswerBean> answers = viewModel.getAnswers().getList();
                if (CollectionUtils.isValidIndex(playIndex, answers)) {
                    new ShareDialog.Builder(view.getContext())
                            .setAnswer(answers.get(playIndex))
                            .build().show();
                }
            }
        });

        smallControl.setPlayClickListener(new PlayerControlSmallWidget.PlayClickListener() {
            // Only repositions the resume hint while it is visible: 50 dp bottom margin with
            // controls shown, 20 dp without.
            @Override
            public void onControlsVisibilityChanged(boolean isShowControl) {
                // 控制面板显示，续播提示显示时，上移提示
                if (isShowControl && resumeText.getVisibility() == View.VISIBLE) {
                    setResumeMargin(true);
                    // 控制面板隐藏，续播提示显示时，下移提示
                } else if (resumeText.getVisibility() == View.VISIBLE) {
                    setResumeMargin(false);
                }
            }
        });
    }

    /**
     * Orientation 0 shows the landscape control and keeps the portrait one INVISIBLE so its layout
     * space stays; any other value shows portrait and removes the landscape control with GONE.
     */
    private void applyOrientation(Integer orientation) {
        // 0 为横屏
        if (orientation == 0) {
            smallControl.setVisibility(View.INVISIBLE);
            landscapeControl.setVisibility(View.VISIBLE);
        } else {
            smallControl.setVisibility(View.VISIBLE);
            landscapeControl.setVisibility(View.GONE);
        }
        playEndWidget.setButtonDifferentStatus(media, orientation, true);
    }

    private void onMenuClick(Integer menu) {
        // The Integer is unboxed against the resource id; only the share menu item is handled.
        if (menu == R.id.tv_share) {
            showShareDialog();
        }
    }

    /**
     * Null or out-of-range indexes are ignored.
     */
    private void showAnswer(Integer index) {
        if (index == null) {
            return;
        }
        List<AnswerBean> answers = viewModel.getAnswers().getList();
        if (CollectionUtils.isValidIndex(index, answers)) {
            AnswerBean answer = answers.get(index);
            smallControl.setAnswerBean(answer);
        }
    }

    private void onMoreClick(View view) {
        showShareDialog();
    }

    @Override
    public void onDestroyView() {
        // Releases the player and stops lifecycle callbacks to it, then cancels both timers before
        // the views go away.
        player.release();
        getLifecycle().removeObserver(player);
        if (progressTimer != null) {
            progressTimer.dispose();
        }
        if (resumeTimer != null) {
            resumeTimer.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts or continues playback on every resume unless status() returns 4.
        if (player.getPlayerStatus().status() != 4) {
            startPlayback();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_item;
    }

    @Override
    public void loadData() {

    }

    /**
     * The Context argument is ignored; the fragment's own context is used for the saved-position
     * lookup.
     */
    private io.reactivex.rxjava3.core.ObservableSource<Long> prepareResumeSource(Context context) {
        return player.observeSavedPosition(getContext());
    }

    /**
     * progress / 1000 > 0 means at least one second: 999 ms shows nothing, 1500 ms shows the hint.
     * The colour span starts at index 5, just after the five-character prefix, and covers the
     * formatted time.
     */
    private Long onResumeProgress(Long progress) throws Throwable {
        // 恢复播放
        if (progress / 1000 > 0) {
            String currentPlay = TimeFormatUtils.formatDuration(progress);
            String text = String.format(Locale.CHINA, "上次观看至%s已自动为您续播", currentPlay);
            SpannableString ss = new SpannableString(text);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FFB33C")), 5, 5 + currentPlay.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            resumeText.setText(ss);
            resumeText.setVisibility(View.VISIBLE);
        }
        return progress;
    }

    /**
     * Bridge for ResumeProgressConsumer: rethrows any checked Throwable from onResumeProgress
     * unwrapped, since that class's apply declares no checked exceptions.
     */
    public Long applyResumeProgress(Long progress) {
        try {
            onResumeProgress(progress);
            return progress;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Runs after the 3 s delay; the emitted value is ignored.
     */
    private void hideResumeHint(Long progress) throws Throwable {
        resumeText.setVisibility(View.GONE);
    }

    /**
     * Called for a dialog click with the list and index captured in AnswerDeleteCallback; only the
     * delete button posts an AnswerDeleteEvent with the answer id and closes the activity, and any
     * other view id does nothing.
     */
    private Unit onDeleteAnswer(List answers, Integer index, Integer viewId) {
        if (viewId == R.id.btn_delete) {
            AnswerBean answer = (AnswerBean) answers.get(index);
            if (answer != null) {
                // 发送删除事件
                EventBus.getDefault().post(new AnswerDeleteEvent(answer.getId()));
            }
            finishActivity();
        }
        return null;
    }

    /**
     * The tick value is ignored; each tick subscribes anew to the player's saveWatchProgress
     * source, whose values go to updateProgress.
     */
    private io.reactivex.rxjava3.core.ObservableSource<Long> loadProgressSource(Long aLong) {
        return player.saveWatchProgress(getContext());
    }

    /**
     * Long positions are narrowed with intValue for both seek bars.
     */
    private void updateProgress(Long progress) throws Throwable {
        smallControl.setProgress(progress.intValue());
        landscapeControl.setProgress(progress.intValue());
    }

    @NonNull
    private final PlayerStateListener playbackListener = new PlayerStateListener() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // 缓冲时显示加载动画
            loadingView.setLoadingShown(playbackState == Player.STATE_BUFFERING);
        }

        @Override
        public void onLoading(boolean isSame) {
            // A new load cancels the poller and any pending resume hint, and closes out the
            // previous play with its last position.
            if (progressTimer != null) {
                progressTimer.dispose();
            }
            if (resumeTimer != null) {
                resumeTimer.dispose();
            }
            if (tracker != null) {
                // 记录一次播放事件
                VideoDetailFragment.this.reportPlayEvent(null,
                        player.getPlayerStatus().getPosition());
            }
            playEndWidget.setVisibility(View.GONE);
            // Keeps the landscape speed label matched to the player's current speed.
            landscapeControl.setSpeedText(player.getPlayerStatus().getSpeed());
        }

        @Override
        public void onPlaying() {
            if (progressTimer != null) {
                progressTimer.dispose();
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException playbackException) {
            if (progressTimer != null) {
                progressTimer.dispose();
            }
            // Same report as onLoading, but with the error attached.
            if (tracker != null) {
                // 记录一次播放事件
                VideoDetailFragment.this.reportPlayEvent(playbackException,
                        player.getPlayerStatus().getPosition());
            }
        }

        @Override
        public void onPrepared() {
            // A negative duration means nothing is playable yet, so the cover stays and no poller
            // starts.
            if (player.getPlayerStatus().getDuration() < 0) {
                return;
            }
            coverView.setVisibility(View.INVISIBLE);
            playEndWidget.setVisibility(View.GONE);
            startProgressTimer();
        }

        @Override
        public void onEnded() {
            if (progressTimer != null) {
                progressTimer.dispose();
            }

            playEndWidget.setVisibility(View.VISIBLE);
            if (viewModel != null) {
                // Finds the following answer to preview in the end panel; e.g. index 2 with 3
                // answers gives 3, out of range, so nextItem stays null.
                Integer playIndex = viewModel.getAnswers().getCurrentIndex().getValue();
                if (playIndex != null) {
                    playIndex += 1;
                }
                ContentMediaVideoBean nextItem = null;
                List<AnswerBean> answers = viewModel.getAnswers().getList();
                if (playIndex != null && CollectionUtils.isValidIndex(playIndex, answers)) {
                    nextItem = answers.get(playIndex).getMedia();
                }
                playEndWidget.updateMediaInfo(media, nextItem);
            } else {
                // Without a view model the video loops: seek to 0 and restart the session.
                player.seekTo(0);
                if (tracker != null) {
                    tracker.restart();
                }
            }
        }

        @Override
        public void onVideoSize(int width, int height, float pixelWidthHeightRatio) {
            // The display ratio includes the pixel aspect, e.g. 1920 by 1080 with pixel ratio 1
            // gives 1.78; a 0 dimension falls back to 1.
            float videoRatio = height == 0 || width == 0 ? 1 :
                    (float) width * pixelWidthHeightRatio / height;
            videoView.setAspectRatio(videoRatio);
            // 竖屏下视频高宽比大于1.2时切换缩放模式
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                // Uses the source's own height over width and needs sourceBean set; e.g. 1080 wide
                // and 1920 high gives 1.78, above 1.2, so mode 2. In landscape the mode is always
                // 0.
                float originalRatio = (float) sourceBean.getHeight() / sourceBean.getWidth();
                videoView.setResizeMode(originalRatio > 1.2 ? 2 : 0);
            } else {
                videoView.setResizeMode(0);
            }
        }
    };

    @NonNull
    private final PlayerControlCallback controlListener = new PlayerControlCallback() {
        @Override
        public void seekTo(long time) {
            player.seekTo(time);
        }

        @Override
        public boolean isPlaying() {
            return player.getPlayerStatus().isPlaying() && player.getPlayerStatus().isPlaying();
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
        public void onStopTracking(SeekBar seekBar) {
            player.seekTo(seekBar.getProgress());
            if (player.getPlayerStatus().isPlaying()) {
                startProgressTimer();
            }
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStartTracking(SeekBar seekBar) {

            // Stops the poller so its 250 ms updates do not move the thumb while the user drags.
            if (progressTimer != null) {
                progressTimer.dispose();
            }
        }

        @Override
        public void showControls() {
            // Control widgets call this to start or continue playback through the same path as
            // onResume.
            startPlayback();
        }

        @Override
        public void togglePlay() {
            // Pauses and logs a pause-click report.
            player.pause();
            reportPausePlayClick();
        }

        @Override
        public void setSpeed(float speed) {
            landscapeControl.setSpeedText(speed);
            player.setSpeed(speed);
            // The toast shows the speed with two decimals, e.g. 1.5 becomes 1.50.
            ToastUtils.show(getContext(), String.format(Locale.CHINA,
                    "已为您切到%.2f倍速播放", speed));
        }

        @Override
        public void hideControls() {
            if (getActivity() != null) {
                // Hiding controls goes through the activity's back handling.
                getActivity().onBackPressed();
            }
        }

        @Override
        public void setBrightness(float scale) {

        }

        @Override
        public void setLanguage(@Nullable String language) {
            player.setSubtitleLanguage(language);
        }

        @Override
        public void setScreenMode(int position) {
            // The source is recomputed from the media's video, and the toast names its clarity.
            VideoSourceBean sourceBean = VideoSourceUtils.getVideoSource(media.getMediaVideo());
            if (sourceBean == null) {
                return;
            }
            ToastUtils.show(getContext(), String.format(Locale.CHINA, "已切换%s", sourceBean.getClarity()));
            // The picked source is loaded anew (same answer id, so its media is stopped first) and
            // starts where the saved progress of its URL says.
            VideoDetailFragment.this.sourceBean = sourceBean;
            ExoVideoPlayer.getInstance(getContext()).stopMedia(media.getMediaId());
            player.setMedia(media.getMediaId(), mediaVideo);
            startPlayback();
        }
    };

    /**
     * Public entry used by AnswerDeleteCallback; delegates to onDeleteAnswer.
     */
    public Unit onAnswerDelete(List answers, Integer index, Integer viewId) {
        return onDeleteAnswer(answers, index, viewId);
    }

    /**
     * true sets a 50 dp bottom margin, false 20 dp; the params are set again so the layout applies
     * the change.
     */
    private void setResumeMargin(boolean changeTop) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) resumeText.getLayoutParams();
        if (changeTop) {
            layoutParams.bottomMargin = DensityUtils.dpToPx(getContext(), 50);
        } else {
            layoutParams.bottomMargin = DensityUtils.dpToPx(getContext(), 20);
        }
        resumeText.setLayoutParams(layoutParams);
    }

    /**
     * Logs under fullscreen_click with the session's media and video ids; nothing is logged
     * without a session.
     */
    private void reportFullscreenClick() {
        if (tracker != null) {
            LogDispatcher.log(1, "fullscreen_click", new PauseReportEvent(
                    2, tracker.getMediaId(), tracker.getVideoId()));
        }
    }

    /**
     * Logs under user_click_pause_play with the session's ids; nothing is logged without a
     * session.
     */
    private void reportPausePlayClick() {
        if (tracker != null) {
            LogDispatcher.log(1, "user_click_pause_play", new PauseReportEvent(
                    2, tracker.getMediaId(), tracker.getVideoId()));
        }
    }

    /**
     * Skips a missing or inactive session and a zero position; otherwise records the end position
     * and any error, logs the built report under play, and resets the session.
     */
    private void reportPlayEvent(ExoPlaybackException exception, long playDurationMs) {
        if (tracker == null || !tracker.isActive()) {
            return;
        }
        if (playDurationMs == 0) {
            return;
        }

        tracker.recordEnd(exception, playDurationMs);
        LogDispatcher.log(1, "play",
                tracker.buildReport());
        tracker.reset();
    }

    /**
     * Opens the share dialog only on the page whose position matches the shared current index, and
     * only for a valid answer.
     */
    private void showShareDialog() {
        viewModel.getAnswers().getCurrentIndex();
        Integer currentItem = viewModel.getAnswers().getCurrentIndex().getValue();
        if (currentItem != null && currentItem == position) {
            AnswerBean shareObject;
            Integer playIndex = viewModel.getAnswers().getCurrentIndex().getValue();
            if (playIndex == null) {
                return;
            }
            List<AnswerBean> answers = viewModel.getAnswers().getList();
            if (!CollectionUtils.isValidIndex(playIndex, answers)) {
                return;
            }
            shareObject = answers.get(playIndex);

            // Own answers put 1 in the hide list, others 0; the dialog's control actions go to
            // controlListener and its item clicks to AnswerDeleteCallback with this list and
            // index.
            boolean canDelete = AnswerUtilsKt.isOwnAnswer(shareObject);
            dialog = new ShareDialog.Builder(requireContext())
                    .setAnswer(shareObject)
                    .setCallback(controlListener)
                    .setHideItem(new Integer[]{canDelete ? 1 : 0})
                    .setUiCallback(new AnswerDeleteCallback(this, answers, playIndex))
                    .setExtView(new ShareBottomWidget(requireContext()))
                    .build();

            dialog.show();
        }
    }

    /**
     * Disposing first keeps a single poller; interval emits at once and then every 250 ms.
     */
    private void startProgressTimer() {
        if (progressTimer != null) {
            progressTimer.dispose();
        }
        progressTimer = Observable.interval(0, 250, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .flatMap(this::loadProgressSource)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::updateProgress, Throwable::printStackTrace);
    }

    /**
     * The cast to T is erased, so the original Throwable is thrown as is; the RuntimeException
     * return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Fluent builder: the Bundle is attached at construction and later setters write into it,
     * while the two tools go straight into fields, not the Bundle.
     */
    public static class Builder {
        private final VideoDetailFragment fragment;
        private final Bundle args;

        public Builder() {
            fragment = new VideoDetailFragment();
            args = new Bundle();
            fragment.setArguments(args);
        }

        public Builder setPosition(int position) {
            args.putInt(KEY_POSITION, position);
            return this;
        }

        public Builder setMedia(ContentMediaVideoBean media) {
            args.putParcelable(KEY_VIDEOS, media);
            return this;
        }

        public Builder setFloatingWindow(boolean canFloatWindow) {
            args.putBoolean(KEY_FLOATING_WINDOW, canFloatWindow);
            return this;
        }

        public Builder setVolumeTool(VolumeTool tool) {
            fragment.volumeTool = tool;
            return this;
        }

        public Builder setLightnessTool(LightnessTool tool) {
            fragment.lightnessTool = tool;
            return this;
        }

        /**
         * Returns the same instance on every call.
         */
        public VideoDetailFragment build() {
            return fragment;
        }
    }
}
