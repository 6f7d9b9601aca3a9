/*
 * Portrait-mode playback overlay that relays seek-bar drags and taps to a PlayerControlCallback,
 * and reflects player events that arrive through its PlayerStateListener. While the user drags, it
 * swaps the thin progress bar for the draggable seek bar and shows a time label. At the same time
 * it hides the info and bottom bars, then restores them on release. Like, favourite and comment
 * counts arrive through observers returned by getter methods, and the like, favourite and follow
 * click handlers are supplied later via bindActions. setControlCallback and setMedia should be
 * called before the user can tap the widget, share or comment, because those handlers read the
 * stored callback and media.
 */
package com.yixia.module.video.core.widgets.portrait;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.yixia.module.common.bean.ContentMediaVideoBean;
import com.yixia.module.common.core.interfaces.ActionService;
import com.yixia.module.common.ui.view.CenterButton;
import com.yixia.module.common.ui.view.ImageButton;
import com.yixia.module.common.ui.view.SubmitButton;
import com.yixia.module.video.core.R;

import com.base.lib.anim.AnimatorUtil;
import app.helper.TimeFormatUtils;
import com.base.lib.ui.ClickListener;
import app.model2.CollectState;
import app.model2.FollowState;
import app.model2.LikeState;
import app.model2.MediaCommentCount;
import app.util.NumberFormatUtils;
import app.interaction.core.action.FavoriteClickHandler;
import app.interaction.core.action.VideoUpClickHandler;
import app.interaction.core.event.ActionReport;
import app.user.follow.FollowClickHandler;
import app.player.PlayerControlCallback;
import app.player.PlayerStateListener;
import app.player.VideoPlayerView;
import app.video.share.dialog.ShareDialog;
import app.player.media.LightnessTool;
import app.player.media.VolumeTool;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Locale;

/**
 * 竖屏播放器控制器
 */
public class PlayerControlPortraitWidget extends ConstraintLayout implements VideoPlayerView {

    /**
     * Null until setControlCallback. The seek and back handlers and onPrepared check it for null,
     * but togglePlayback calls it directly.
     */
    private PlayerControlCallback controlCallback;
    private final ImageView playButton;
    private final ImageButton horizontalScreenButton;
    private final PortraitControlInfoWidget videoInfoWidget;

    /**
     * progressBar only displays the position. The seek bar below is made visible when a drag
     * starts and hidden on release, and on release its position is copied back here.
     */
    private final SeekBar progressBar;
    private final SeekBar seekBar;
    private final TextView seekTimeText;

    private final View bottomLayout;
    private final SubmitButton likeButton;
    private final SubmitButton favoritesButton;
    private final CenterButton commentButton;

    /**
     * Stored by setMedia and read later by the comment and share click handlers.
     */
    private ContentMediaVideoBean media;

    public PlayerControlPortraitWidget(@NonNull Context context) {
        this(context, null);
    }

    public PlayerControlPortraitWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerControlPortraitWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating attaches the layout as children of this view, so every findViewById below
        // depends on it having run first.
        inflate(context, R.layout.m_video_widget_control_portrait, this);
        //noinspection ConstantConditions
        playButton = findViewById(R.id.btn_play);
        //noinspection ConstantConditions
        horizontalScreenButton = findViewById(R.id.btn_horizontal_screen);
        videoInfoWidget = findViewById(R.id.widget_video_info);

        progressBar = findViewById(R.id.progress_bar);
        seekBar = findViewById(R.id.seek_bar);
        seekTimeText = findViewById(R.id.tv_seek);

        bottomLayout = findViewById(R.id.layout_fragment_bottom);
        likeButton = findViewById(R.id.btn_like);
        favoritesButton = findViewById(R.id.btn_favorites);
        commentButton = findViewById(R.id.btn_comment);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Forward the change first so the player sees every progress update, including
                // ones not made by the user.
                if (controlCallback != null) {
                    controlCallback.onProgressChanged(seekBar, progress, fromUser);
                }

                // For example, if now is 5 characters long, the white colour covers indices 0 to 4
                // and the size span covers 0 to 5. That way the current time and the slash are
                // enlarged, and the total duration keeps the view's default style.
                String now = TimeFormatUtils.formatDuration(progress);
                String durationText = TimeFormatUtils.formatDuration(seekBar.getMax());
                SpannableString text = new SpannableString(String.format(Locale.CHINA, "%s/%s", now, durationText));
                text.setSpan(new ForegroundColorSpan(Color.WHITE), 0, now.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                text.setSpan(new AbsoluteSizeSpan(18, true), 0, now.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                seekTimeText.setText(text);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (controlCallback != null) {
                    controlCallback.onStartTracking(seekBar);
                }

                // Cancel any pending hideTimer so it cannot act on the controls while the user is
                // dragging.
                if (hideTimer != null) {
                    hideTimer.dispose();
                }
                // Swap the passive bar for the draggable one and clear the rest of the overlay, so
                // only the time label stays visible.
                PlayerControlPortraitWidget.this.seekBar.setVisibility(VISIBLE);
                PlayerControlPortraitWidget.this.progressBar.setVisibility(INVISIBLE);
                videoInfoWidget.setVisibility(INVISIBLE);
                seekTimeText.setVisibility(VISIBLE);
                bottomLayout.setVisibility(INVISIBLE);

                // Translucent dark background behind the time label during the drag.
                PlayerControlPortraitWidget.this.setBackgroundColor(0x4D000000);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (controlCallback != null) {
                    controlCallback.onStopTracking(seekBar);
                }

                // Copy the released position into the passive bar so it shows the new spot
                // straight away instead of waiting for the next setProgress call.
                PlayerControlPortraitWidget.this.progressBar.setProgress(seekBar.getProgress());
                videoInfoWidget.setVisibility(VISIBLE);
                seekTimeText.setVisibility(INVISIBLE);
                seekTimeText.setText(null);
                PlayerControlPortraitWidget.this.seekBar.setVisibility(INVISIBLE);
                PlayerControlPortraitWidget.this.progressBar.setVisibility(VISIBLE);
                bottomLayout.setVisibility(VISIBLE);

                // Fully transparent again, undoing the dim set when the drag started.
                PlayerControlPortraitWidget.this.setBackgroundColor(0x00000000);

            }
        });
        // Expanding the description in the info widget darkens the overlay, and collapsing it
        // clears the background.
        videoInfoWidget.setCallback(expanded -> setOverlayVisible(expanded));

        // One listener serves both the comment text field and the comment icon. autoInput is true
        // only when tv_comment was the view clicked.
        ClickListener commentListener = new ClickListener() {
            @Override
            public void onViewClick(View v) {
                ARouter.getInstance()
                        .build("/interaction/comment")
                        .withString("mediaId", media.getMediaId())
                        .withBoolean("autoInput", v.getId() == R.id.tv_comment)
                        .navigation();
            }
        };
        findViewById(R.id.tv_comment).setOnClickListener(commentListener);
        findViewById(R.id.btn_comment).setOnClickListener(commentListener);

        findViewById(R.id.btn_share).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                ActionService service = ARouter.getInstance().navigation(ActionService.class);
                // Sharing is skipped entirely while ActionService reports isPlaying.
                if (service.isPlaying()) {
                    return;
                }

                // The dialog uses night mode, reports share results to controlCallback, and calls
                // the favorites provider to build a report only when it needs one.
                new ShareDialog.ShareDialogBuilder(getContext())
                        .setMediaBean(media)
                        .setNightMode(true)
                        .setShareCallback(controlCallback)
                        .setFavoritesProvider(() -> buildReport())
                        .build()
                        .show();
            }

            // The media id fills both the media id and the video id of the report.
            private ActionReport buildReport() {
                ActionReport report = new ActionReport();
                report.setFrom("2");
                report.setMediaId(media.getMediaId());
                report.setVideoId(media.getMediaId());
                report.setSource("sourcesource");
                return report;
            }
        });

        findViewById(R.id.btn_back).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                if (controlCallback != null) {
                    controlCallback.hideControls();
                }
            }
        });


        // A tap on the overlay itself calls togglePlay while playing, and otherwise calls
        // showControls.
        setOnClickListener(v -> togglePlayback(v));
    }

    private void setOverlayVisible(boolean visible) {
        if (visible) {
            // The expanded description gets a darker tint than the drag overlay.
            setBackgroundColor(0x8d000000);
        } else {
            setBackgroundColor(0x00000000);
        }
    }

    /**
     * Disposed, when non-null, at drag start, before either play-button fade and on detach.
     */
    @Nullable
    private Disposable hideTimer;

    private void togglePlayback(View v) {
        if (controlCallback.isPlaying()) {
            controlCallback.togglePlay();
        } else {
            controlCallback.showControls();
        }
    }

    /**
     * Fades only if the button is visible. At the end it is set INVISIBLE so it stops taking
     * touches, and its fade is much shorter than the fade-in (10 versus 250).
     */
    private void fadeOutPlayButton() {
        if (hideTimer != null) {
            hideTimer.dispose();
        }
        if (playButton.getVisibility() == VISIBLE) {
            Animator playButtonAnim = AnimatorUtil.fadeAnimator(playButton, 10, 1f, 0f);
            playButtonAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    playButton.setVisibility(INVISIBLE);
                }
            });
            playButtonAnim.start();
        }
    }

    /**
     * Sets the button VISIBLE at animation start, because the animator begins at alpha 0 and the
     * fade would not be seen on a hidden view.
     */
    public void fadeInPlayButton(boolean delayHide) {
        if (hideTimer != null) {
            hideTimer.dispose();
        }
        if (playButton.getVisibility() != VISIBLE) {
            Animator playButtonAnim = AnimatorUtil.fadeAnimator(playButton, 250, 0f, 1f);
            playButtonAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    playButton.setVisibility(VISIBLE);
                }
            });
            playButtonAnim.start();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // The timer is disposed before the view is torn down, so it cannot touch views after
        // detach.
        if (hideTimer != null) {
            hideTimer.dispose();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void setControlCallback(PlayerControlCallback callback) {
        controlCallback = callback;
    }

    /**
     * This widget does not use volume or brightness tools, so both setters ignore their argument.
     */
    @Override
    public void setVolumeTool(VolumeTool tool) {

    }

    @Override
    public void setLightnessTool(LightnessTool tool) {

    }

    @Override
    public void setMedia(ContentMediaVideoBean media) {
        this.media = media;
        videoInfoWidget.setMedia(media);
        // Share is shown only when the media's audit status equals 2, and hidden otherwise. media
        // and its media info must not be null here.
        findViewById(R.id.btn_share).setVisibility(media.getMediaInfo().getAuditStatus() == 2 ? VISIBLE : GONE);
    }

    /**
     * Lets the host push the playback position into the passive bar. The seek bar is only synced
     * when a drag ends.
     */
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    @Override
    public PlayerStateListener getStateListener() {
        return stateListener;
    }

    /**
     * Keeps the play button's selected state in step with player events: it is selected only after
     * onPrepared and cleared on playing, ended and error.
     */
    private final PlayerStateListener stateListener = new PlayerStateListener() {
        @Override
        public void onPrepared() {
            playButton.setSelected(true);
            fadeOutPlayButton();

            if (controlCallback == null) {
                return;
            }
            // The duration is truncated to int. A negative value returns early and leaves both
            // bars with their previous max.
            int duration = (int) controlCallback.getDuration();
            if (duration < 0) {
                return;
            }
            // Both bars share one max, so the progress copied in onStopTrackingTouch means the
            // same position on each.
            progressBar.setMax(duration);
            seekBar.setMax(duration);
        }

        @Override
        public void onPlaying() {
            playButton.setSelected(false);
            fadeInPlayButton(false);
        }

        @Override
        public void onEnded() {
            playButton.setSelected(false);
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            playButton.setSelected(false);
        }

        @Override
        public void onVideoSize(int width, int height, float ratio) {

        }
    };

    private void updateCommentCount(MediaCommentCount commentCount) {
        // A count of zero or less shows the placeholder label instead of a number. The like and
        // favourite updates below follow the same rule.
        commentButton.getSubmitButton().setText(commentCount.getCommentNumber() > 0 ? NumberFormatUtils.formatCount(commentCount.getCommentNumber()) : "评论");
    }

    public Observer<MediaCommentCount> getCommentCountObserver() {
        return commentCount -> updateCommentCount(commentCount);
    }

    private void updateLikeState(LikeState likeState) {
        likeButton.setSelected(likeState.isLike());
        likeButton.setText(likeState.getLikeCount() > 0 ? NumberFormatUtils.formatCount(likeState.getLikeCount()) : "点赞");
    }

    public Observer<LikeState> getLikeObserver() {
        return likeState -> updateLikeState(likeState);
    }

    private void updateFavoritesState(CollectState favoritesState) {
        favoritesButton.setSelected(favoritesState.isCollect());
        favoritesButton.setText(favoritesState.getCollectCount() > 0 ? NumberFormatUtils.formatCount(favoritesState.getCollectCount()) : "收藏");
    }

    public Observer<CollectState> getFavoritesObserver() {
        return favoritesState -> updateFavoritesState(favoritesState);
    }

    /**
     * Follow state is drawn by the info widget, so its observer is passed through unchanged.
     */
    public Observer<FollowState> getFollowObserver() {
        return videoInfoWidget.getFollowStateObserver();
    }

    /**
     * Click handlers are injected rather than created here. Until this is called, the like,
     * favourite and follow buttons have no click listener from this class.
     */
    public void bindActions(FollowClickHandler followClickHandler, VideoUpClickHandler likeClickHandler, FavoriteClickHandler favoritesClickHandler) {
        likeButton.setOnClickListener(likeClickHandler);
        favoritesButton.setOnClickListener(favoritesClickHandler);
        videoInfoWidget.setFollowAction(followClickHandler);
    }

}
