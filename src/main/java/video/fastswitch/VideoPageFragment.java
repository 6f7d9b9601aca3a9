/*
 * Plays one media's video in a pager page and wires its portrait and landscape controls to one
 * player and one set of view model state. Factory packs the media and report fields into
 * arguments; onCreate reads the media and its video source back, initViews fills the cover and
 * picks the control for the orientation, and bindData connects the player, listeners, LiveData and
 * click handlers. activate records that the page should play and starts only once the binding and
 * a source URL exist, and bindData calls it again. A 250 ms timer feeds progress to both controls
 * from prepared until an error, the end or a seek drag.
 */
package video.fastswitch;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.yixia.module.common.bean.ContentMediaVideoBean;
import com.yixia.module.common.bean.VideoSourceBean;
import com.yixia.module.video.core.R;
import com.yixia.module.video.core.media.DefaultPlayer;

import app.base.BaseFragment;
import app.interaction.core.action.FavoriteClickHandler;
import app.interaction.core.action.VideoUpClickHandler;
import app.interaction.core.event.ActionReport;
import app.model2.CollectState;
import app.model2.FollowState;
import app.model2.LikeState;
import app.model2.MediaCommentCount;
import app.player.ExoVideoPlayer;
import app.player.PlayerControlCallback;
import app.player.PlayerStateListener;
import app.player.media.LightnessTool;
import app.player.media.VideoSourceUtils;
import app.player.media.VolumeTool;
import app.user.follow.FollowClickHandler;
import video.ui.binding.FastSwitchItemBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * One page of FastSwitchFragment: the video with the portrait control (the landscape control when
 * turned). It plays once activated, when its page is selected.
 */
public class VideoPageFragment extends BaseFragment {
    /**
     * One shared factory; create is the way pages get their arguments.
     */
    public static final Factory FACTORY = new Factory();

    /**
     * Built with the fragment, tied to its lifecycle in the constructor and released in
     * onDestroyView.
     */
    private final DefaultPlayer player = new DefaultPlayer(null);
    private FastSwitchItemBinding binding;
    private ContentMediaVideoBean media;
    private VideoSourceBean videoSource;
    private LightnessTool lightnessTool;
    private VolumeTool volumeTool;
    /**
     * Set by activate even when playback can't start yet, so bindData can start it once the view
     * is bound.
     */
    private boolean active;
    /**
     * The running progress timer; startProgressTimer disposes the previous one before making a new
     * one, so at most one runs.
     */
    private Disposable progressDisposable;

    public static final class Factory {
        /**
         * Packs the list position, the media as a Parcelable and the report source, keyword and
         * refresh count; onCreate and bindData read values back by these same keys.
         */
        public VideoPageFragment create(int position, ContentMediaVideoBean media, int source, String keyword, int refreshCount) {
            Bundle args = new Bundle();
            args.putInt("position", position);
            args.putParcelable("media", media);
            args.putInt("report_source", source);
            args.putString("report_keyword", keyword);
            args.putInt("report_refresh_count", refreshCount);
            VideoPageFragment fragment = new VideoPageFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }

    public VideoPageFragment() {
        // Registered here, before onCreate, so the player receives each lifecycle event of this
        // fragment from the start.
        getLifecycle().addObserver(player);
    }

    public void setLightnessTool(LightnessTool lightnessTool) {
        this.lightnessTool = lightnessTool;
    }

    public void setVolumeTool(VolumeTool volumeTool) {
        this.volumeTool = volumeTool;
    }

    /**
     * Playback events for the page itself; each control gets its own state listener in bindData.
     */
    private final PlayerStateListener playerListener = new PlayerStateListener() {
        @Override
        public void onPrepared() {
            // INVISIBLE keeps the cover's place in the layout while the video shows.
            binding.cover.setVisibility(View.INVISIBLE);
            startProgressTimer();
        }

        @Override
        public void onVideoSize(int width, int height, float pixelWidthHeightRatio) {
            // The ratio is width times pixel ratio over height, or 1 when either size is zero;
            // 1440×1080 with pixel ratio 1.333 gives 1920/1080 ≈ 1.78.
            binding.zoomView.setAspectRatio(height == 0 || width == 0 ? 1 : width * pixelWidthHeightRatio / height);
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // The loading view shows only while the reported state is 2 and hides for every other
            // state.
            binding.loading.setLoadingShown(playbackState == 2);
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            // On an error or at the end the timer stops, so both bars keep their last value.
            stopProgressTimer();
        }

        @Override
        public void onEnded() {
            stopProgressTimer();
        }
    };

    private final PlayerControlCallback controlCallback = new PlayerControlCallback() {
        @Override
        public boolean isPlaying() {
            // Read live from the player's status on each call, never cached.
            return player.getPlayerStatus().isPlaying();
        }

        @Override
        public void togglePlay() {
            // Pauses and fades in the portrait play button; playing again goes through
            // showControls, which calls activate.
            player.pause();
            binding.controlPortrait.fadeInPlayButton(false);
        }

        @Override
        public void showControls() {
            activate();
        }

        @Override
        public void hideControls() {
            // Leaves the screen through the activity's back handling; nothing happens while
            // detached.
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        }

        @Override
        public void seekTo(long time) {
            player.seekTo(time);
        }

        @Override
        public void onStartTracking(SeekBar seekBar) {
            // The timer stops while the user drags, so its updates don't move the thumb under the
            // finger.
            stopProgressTimer();
        }

        @Override
        public void onStopTracking(SeekBar seekBar) {
            // On release the player seeks to the bar's value, then the timer restarts from the new
            // position.
            player.seekTo(seekBar.getProgress());
            startProgressTimer();
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void setScreenMode(int mode) {
            // The picked source is loaded anew (same answer id, so its media is stopped first) and
            // goes on from the position it was at.
            long at = player.getPlayerStatus().getPosition();
            videoSource = VideoSourceUtils.getVideoSource(media.getMediaVideo());
            player.setMedia(media.getMediaId(), media.getMediaVideo());
            ExoVideoPlayer.getInstance(getContext()).stopMedia(media.getMediaId());
            activate();
            // The seek comes after activate and uses the position read before the media was
            // replaced.
            player.seekTo(at);
        }

        @Override
        public void setBrightness(float brightness) {
        }

        @Override
        public void setSpeed(float speed) {
            // The landscape label and the player's speed change together; getSpeed reads the value
            // back from the player status.
            binding.controlLandscape.setSpeedText(speed);
            player.setSpeed(speed);
        }

        @Override
        public float getSpeed() {
            return player.getPlayerStatus().getSpeed();
        }

        @Override
        public void setLanguage(String language) {
            player.setSubtitleLanguage(language);
        }

        @Override
        public long getDuration() {
            // Duration and position come live from the player status; both controls read them
            // through this one callback.
            return player.getPlayerStatus().getDuration();
        }

        @Override
        public long getProgress() {
            return player.getPlayerStatus().getPosition();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments or no media, videoSource stays null, so activate never starts play and
        // initViews and bindData return early.
        if (getArguments() != null) {
            media = getArguments().getParcelable("media");
            if (media != null) {
                // The playable source is derived from the media's video once here; setScreenMode
                // derives it again.
                videoSource = VideoSourceUtils.getVideoSource(media.getMediaVideo());
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.m_video_fragment_fast_switch_item;
    }

    @Override
    public void onViewReady(@NonNull View view) {
        // binding stays null until here; onConfigurationChanged and activate check for that.
        binding = FastSwitchItemBinding.bind(view);
    }

    @Override
    public void initViews(@NonNull View view) {
        if (media == null) {
            return;
        }
        if (media.getCover() != null) {
            binding.cover.setImageURI(media.getCover().getUrl());
        }
        binding.controlPortrait.setMedia(media);
        binding.controlLandscape.setMedia(media);
        // The orientation at creation picks which control shows first.
        showControlFor(getResources().getConfiguration().orientation);
    }

    private void showControlFor(int orientation) {
        // Exactly one control is visible: landscape shows the landscape control, any other
        // orientation shows the portrait one.
        boolean landscape = orientation == Configuration.ORIENTATION_LANDSCAPE;
        binding.controlLandscape.setVisibility(landscape ? View.VISIBLE : View.GONE);
        binding.controlPortrait.setVisibility(landscape ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A configuration change can arrive before the view is bound.
        if (binding != null) {
            showControlFor(newConfig.orientation);
        }
    }

    @Override
    public void bindData(@NonNull View view) {
        if (media == null) {
            return;
        }
        // The player gets the media first, then this page's listener and both controls' state
        // listeners, then the zoom view's texture to draw into.
        player.setMedia(media.getMediaId(), media.getMediaVideo());
        player.addListener(playerListener);
        player.addListener(binding.controlPortrait.getStateListener());
        player.addListener(binding.controlLandscape.getStateListener());
        player.setVideoView(binding.zoomView.getTextureView());

        // Both controls drive the same player through one callback.
        binding.controlPortrait.setControlCallback(controlCallback);
        binding.controlLandscape.setControlCallback(controlCallback);
        binding.controlLandscape.setVolumeTool(volumeTool);
        binding.controlLandscape.setLightnessTool(lightnessTool);

        // Scoped to this fragment, so each page keeps its own state; both controls observe the
        // same LiveData, so a change from either shows in both. Only the portrait control observes
        // the comment count.
        MediaStateViewModel viewModel = new ViewModelProvider(this).get(MediaStateViewModel.class);
        viewModel.getFollowLiveData().observe(this, binding.controlPortrait.getFollowObserver());
        viewModel.getLikeLiveData().observe(this, binding.controlPortrait.getLikeObserver());
        viewModel.getCollectLiveData().observe(this, binding.controlPortrait.getFavoritesObserver());
        viewModel.getCommentCountLiveData().observe(this, binding.controlPortrait.getCommentCountObserver());
        viewModel.getFollowLiveData().observe(this, binding.controlLandscape.getFollowObserver());
        viewModel.getLikeLiveData().observe(this, binding.controlLandscape.createLikeObserver());
        viewModel.getCollectLiveData().observe(this, binding.controlLandscape.createFavoritesObserver());

        // The media's own relation and counts fill the buttons before any click.
        boolean liked = media.getRelation() != null && media.getRelation().getLiked();
        boolean collected = media.getRelation() != null && media.getRelation().getCollected();
        // Missing stats count as 0 and a missing relation as not liked or collected; a media with
        // 12 likes and no relation shows 12, unliked.
        long likes = media.getStats() == null ? 0 : media.getStats().getLikeNum();
        long collects = media.getStats() == null ? 0 : media.getStats().getCollectNum();
        long comments = media.getStats() == null ? 0 : media.getStats().getCommentNum();
        viewModel.getLikeLiveData().setValue(new LikeState(media.getMediaId(), liked, likes));
        viewModel.getCollectLiveData().setValue(new CollectState(media.getMediaId(), collected, collects));
        viewModel.getCommentCountLiveData().setValue(new MediaCommentCount(media.getMediaId(), comments));
        // Follow state is set only when the media has a user.
        if (media.getUser() != null) {
            boolean follow = media.getUser().getRelation() != null && media.getUser().getRelation().isFollow();
            viewModel.getFollowLiveData().setValue(new FollowState(media.getUser().getUserId(), follow, 0, media.getUser()));
        }

        // The report carries the source argument as a string, left unset without arguments, and
        // the media id as both video id and media id.
        ActionReport actionReport = new ActionReport();
        if (getArguments() != null) {
            actionReport.setSource(String.valueOf(getArguments().getInt("report_source")));
        }
        actionReport.setVideoId(media.getMediaId());
        actionReport.setMediaId(media.getMediaId());
        actionReport.setFrom("2");
        actionReport.setChannelId("");

        // The three handlers share the fragment's disposables and write results into the view
        // model's LiveData; the favorite handler does so through a callback that builds a new
        // CollectState, so both controls update.
        FollowClickHandler followHandler = new FollowClickHandler(disposables, media.getUser(), viewModel.getFollowLiveData());
        VideoUpClickHandler likeHandler = new VideoUpClickHandler(disposables, media, viewModel.getLikeLiveData());
        FavoriteClickHandler favoriteHandler = new FavoriteClickHandler(disposables, media,
                (isFavorite, count) -> viewModel.getCollectLiveData().setValue(new CollectState(media.getMediaId(), isFavorite, count)), actionReport);
        // The same handler instances serve both controls, so a click in either takes one path.
        binding.controlPortrait.bindActions(followHandler, likeHandler, favoriteHandler);
        binding.controlLandscape.setActionListeners(followHandler, likeHandler, favoriteHandler);

        // If activate ran before the view was bound, playback starts here.
        if (active) {
            activate();
        }
    }

    @Override
    public void loadData() {
    }

    /**
     * The pager resumes only the page shown: the first page plays without a selection event.
     */
    @Override
    public void onResume() {
        super.onResume();
        activate();
    }

    /**
     * Plays this page: FastSwitchFragment calls it when the page is selected.
     */
    public void activate() {
        active = true;
        // active is set before this check so bindData can start play later; without a binding, a
        // source or its URL the page stays still.
        if (binding == null || videoSource == null || videoSource.getUrl() == null) {
            return;
        }
        player.attachToContext(getContext());
        // When the player already reports ready, the prepared callbacks run here so the cover
        // hides and the timer starts without waiting for a new prepared event.
        if (player.getPlayerStatus().isReady()) {
            playerListener.onPrepared();
            binding.controlPortrait.getStateListener().onPrepared();
        }
        player.play();
    }

    /**
     * Opens the comments of this page's video, as its comment button does.
     */
    public void refresh() {
        if (binding != null) {
            // Goes through a click on the portrait control's button, so nothing happens while the
            // view is unbound.
            binding.controlPortrait.findViewById(R.id.btn_comment).performClick();
        }
    }

    private void startProgressTimer() {
        stopProgressTimer();
        // Ticks start at once and then every 250 ms; each tick maps to the Observable from
        // saveWatchProgress, and each value it emits becomes the progress of both controls on the
        // main thread. An error is printed and ends the timer until the next start.
        progressDisposable = Observable.interval(0, 250, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(aLong -> player.saveWatchProgress(getContext()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress -> {
                    binding.controlPortrait.setProgress(progress.intValue());
                    binding.controlLandscape.setProgress(progress.intValue());
                }, Throwable::printStackTrace);
    }

    private void stopProgressTimer() {
        if (progressDisposable != null) {
            // The disposable is kept after disposal; disposing it again is harmless in RxJava.
            progressDisposable.dispose();
        }
    }

    @Override
    public void onDestroyView() {
        // The timer stops before the player is released so no tick runs against it; the control
        // listeners are removed because they belong to the view being destroyed.
        stopProgressTimer();
        player.release();
        if (binding != null) {
            player.removeListener(binding.controlPortrait.getStateListener());
            player.removeListener(binding.controlLandscape.getStateListener());
        }
        super.onDestroyView();
    }
}
