/*
 * Feed card for one video with its author header (avatar, nickname, badge, optional fan count,
 * follow button), title, SimplePlayWidget and like, comment and share buttons. A full bind,
 * meaning empty payloads, sizes the video box, fills header and text and binds the media;
 * "follow", "like" and "comment" payloads refresh only their part. A PlayPosition callback shared
 * with the adapter drives playback: when it names this row on a bind without those payloads, the
 * card starts the video and clears the position to -1. FollowCardBuilder wires it up and must set
 * the callback before the first bind.
 */
package com.yixia.module.video.feed.card;

import androidx.annotation.NonNull;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.ItemClickListener;
import app.util.NumberFormatUtils;
import app.manager.Managers;
import app.feed.model.FeedItem;
import app.interaction.core.action.VideoUpClickHandler;
import app.user.follow.FollowClickHandler;
import app.player.media.VideoSourceUtils;
import com.yixia.module.video.feed.adapter.PlayPosition;
import app.helper.DensityUtils;
import com.base.lib.ui.ClickListener;
import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.yixia.module.common.bean.ContentMediaVideoBean;
import com.yixia.module.common.bean.MediaInfoBean;
import com.yixia.module.common.bean.MediaStatsBean;
import com.yixia.module.common.bean.MediaVideoBean;
import com.yixia.module.common.bean.UserBean;
import com.yixia.module.common.bean.VideoSourceBean;
import com.yixia.module.common.ui.view.CenterButton;
import com.yixia.module.common.ui.view.SubmitButton;
import com.yixia.module.video.core.widgets.card.SimplePlayWidget;
import com.yixia.module.video.feed.R;

import java.util.List;
import java.util.Locale;

public class FollowCardHolder extends BaseVideoCardHolder {

    private final ConstraintLayout rootView;
    private final SimpleDraweeView avatarView;
    private final SimpleDraweeView verifiedBadge;
    private final TextView userInfoText;
    private final TextView followButton;
    private final TextView nameText;
    private final TextView descText;
    private final SimplePlayWidget videoWidget;
    //点赞
    private final SubmitButton likeButton;
    //评论
    private final CenterButton commentButton;
    //分享
    private final CenterButton shareButton;

    /**
     * 10dp in pixels, used as the gap between the title and the video box.
     */
    private final int margin;
    /**
     * 20dp in pixels; the avatar is decoded at this square size rather than its full resolution.
     */
    private final int avatarSize;
    private boolean autoShowController;
    private boolean expanded;
    /**
     * Shared with the adapter; bind reads it on every call and writes -1 after starting playback.
     */
    private PlayPosition callback;
    /**
     * The fan count shows in the header only when this is true and the author has stats.
     */
    private boolean showFansCount;

    public FollowCardHolder(@NonNull ConstraintLayout itemView) {
        super(itemView);
        margin = DensityUtils.dpToPx(itemView.getContext(), 10);
        avatarSize = DensityUtils.dpToPx(itemView.getContext(), 20);
        rootView = itemView;
        avatarView = itemView.findViewById(R.id.iv_avatar);
        verifiedBadge = itemView.findViewById(R.id.iv_v);
        userInfoText = itemView.findViewById(R.id.tv_user_info);
        followButton = itemView.findViewById(R.id.btn_follow);
        nameText = itemView.findViewById(R.id.tv_name);
        descText = itemView.findViewById(R.id.tv_des);
        videoWidget = itemView.findViewById(R.id.card_video_widget);

        likeButton = itemView.findViewById(R.id.btn_praise);

        commentButton = itemView.findViewById(R.id.btn_comment);
        shareButton = itemView.findViewById(R.id.btn_share);

        // One listener serves the root, avatar, name, share, comment and full-screen button, all
        // dispatching id 0 with this holder, so the receiver tells them apart by the clicked view.
        ClickListener listener = new ClickListener() {
            @Override
            public void onViewClick(View v) {
                FollowCardHolder.this.dispatchItemClick(0, FollowCardHolder.this, v);
            }
        };
        itemView.setOnClickListener(listener);
        avatarView.setOnClickListener(listener);
        nameText.setOnClickListener(listener);
        shareButton.setOnClickListener(listener);
        itemView.findViewById(R.id.btn_comment).setOnClickListener(listener);
        videoWidget.setFullScreenBtnListener(listener);
    }

    /**
     * Called back by FollowClickHandler; once followed, the button is selected and hidden,
     * otherwise shown again.
     */
    private void updateFollowState(boolean followed, long fans) {
        followButton.setSelected(followed);
        followButton.setVisibility(followed ? View.GONE : View.VISIBLE);
    }

    /**
     * Called back by VideoUpClickHandler; isClosed sets the selected look, and a count of zero or
     * less shows the 点赞 label instead of a number.
     */
    private void updateLikeState(boolean isClosed, long count) {
        likeButton.setSelected(isClosed);
        likeButton.setText(count > 0 ? NumberFormatUtils.formatCount(count) : "点赞");
    }

    @Override
    public void bind(@NonNull FeedItem feedBean, int position, @NonNull List<Object> payloads) {
        super.bind(feedBean, position, payloads);
        // Null content ends the bind here, after the base class has already stored the position
        // and possibly sent the impression event.
        final ContentMediaVideoBean mediaBean = this.mediaBean = (ContentMediaVideoBean) feedBean.getContent();
        if (null == mediaBean) return;

        final UserBean user = mediaBean.getUser();

        // Empty payloads mean a full rebind of a new or recycled row; a partial bind skips this
        // whole block and relies on the payload checks below.
        if (payloads.isEmpty()) {

            final VideoSourceBean video = VideoSourceUtils.getVideoSource(mediaBean.getMediaVideo());
            if (null != video) {
                // The box constraints are cleared and rebuilt for each item: aspect ratio from the
                // source, start at the parent, top below the title with margin. A portrait source
                // such as 720x1280 takes 80% of the width, while 1280x720 stretches to the
                // parent's end.
                ConstraintSet set = new ConstraintSet();
                set.clone(rootView);
                int layout_video = R.id.layout_video;
                set.clear(layout_video);
                set.setDimensionRatio(layout_video, VideoSourceUtils.getDimensionRatio(video));

                set.connect(layout_video, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                set.connect(layout_video, ConstraintSet.TOP, R.id.tv_des, ConstraintSet.BOTTOM, margin);
                if (video.getHeight() > video.getWidth()) {
                    set.constrainPercentWidth(layout_video, 0.8F);
                } else {
                    set.connect(layout_video, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
                }

                set.applyTo(rootView);
            }


            if (user != null) {
                if (user.getAvatar() != null) {
                    // Passing the old controller lets Fresco reuse it for the new request instead
                    // of building a fresh one on every rebind.
                    ImageRequest request = ImageRequestBuilder.newBuilderWithSource(UriUtil.parseUriOrNull(user.getAvatar().getUrl()))
                            .setResizeOptions(new ResizeOptions(avatarSize, avatarSize)).build();

                    avatarView.setController(Fresco.newDraweeControllerBuilder().setOldController(avatarView.getController())
                            .setImageRequest(request).build());
                }
                nameText.setText(user.getNickName());

                // The badge needs a certified talent with a non-empty icon URL; the else branch
                // hides it so a recycled card does not keep the last author's badge.
                if (user.getTalentInfo() != null && user.getTalentInfo().getCertified() > 0 && !TextUtils.isEmpty(user.getTalentInfo().getIcon())) {
                    verifiedBadge.setImageURI(user.getTalentInfo().getIcon());
                    verifiedBadge.setVisibility(View.VISIBLE);
                } else {
                    verifiedBadge.setVisibility(View.GONE);
                }
                if (showFansCount && user.getStats() != null) {
                    userInfoText.setText(String.format(Locale.CHINA, "%s粉丝", NumberFormatUtils.formatCount(user.getStats().getFansNum())));
                    userInfoText.setVisibility(View.VISIBLE);
                } else {
                    userInfoText.setVisibility(View.GONE);
                }
            }

            final MediaInfoBean mediaInfo = mediaBean.getMediaInfo();
            if (mediaInfo != null && !TextUtils.isEmpty(mediaInfo.getTitle())) {
                descText.setText(mediaInfo.getTitle());
                descText.setVisibility(View.VISIBLE);
            } else {
                descText.setVisibility(View.GONE);
            }

            final MediaStatsBean stats = mediaBean.getStats();

            // Missing stats or a share count of zero or less show the 分享 label instead of a
            // number.
            shareButton.getSubmitButton().setText(stats == null || stats.getShareNum() <= 0 ? "分享" : NumberFormatUtils.formatCount(stats.getShareNum()));
            final MediaInfoBean mediaVideo = mediaBean.getMediaInfo();
            final MediaVideoBean videoSource = mediaBean.getMediaVideo();
            // When present, the id and duration are copied onto the video bean before bindMedia
            // reads it.
            if (videoSource != null) {
                videoSource.setMediaId(mediaBean.getMediaId());
                if (mediaVideo != null) {
                    videoSource.setDuration(mediaVideo.getDuration());
                }
            }
            // Missing stats pass a play count of 0; the widget is reset right after binding, and
            // the playback check at the end of bind may start it again.
            videoWidget.bindMedia(position, mediaBean, stats == null ? 0 : stats.getPlayNum(), mediaBean.getCover(), eventSource, keyword, refreshCount);
            videoWidget.resetViews();
            // Names the video box per media id for shared-element transitions, as share_video_
            // followed by the id.
            ViewCompat.setTransitionName(itemView.findViewById(R.id.layout_video), "share_video_" + mediaBean.getMediaId());
        }
        if (payloads.isEmpty() || payloads.contains("follow")) {
            // The button is hidden on the signed-in viewer's own videos, compared by user id; for
            // other authors, or when signed out, each bind attaches a new FollowClickHandler that
            // reports to updateFollowState.
            if (Managers.getMemberManager().isLoggedIn() && user != null && user.getUserId() != null && user.getUserId().equals(Managers.getMemberManager().getUser().getUserId())) {
                followButton.setVisibility(View.GONE);
            } else {
                followButton.setOnClickListener(new FollowClickHandler(disposables, user, (isFollowed, followCount) -> {
                    updateFollowState(isFollowed, followCount);
                }));
            }
        }

        if (payloads.isEmpty() || payloads.contains("like")) {
            // A fresh handler is attached on full and "like" binds so clicks act on the mediaBean
            // of the item currently bound.
            likeButton.setOnClickListener(new VideoUpClickHandler(disposables, mediaBean, (isLiked, likeCount) -> {
                updateLikeState(isLiked, likeCount);
            }));
        }
        if (payloads.isEmpty() || payloads.contains("comment")) {
            // Read again because a "comment" partial bind skips the earlier stats lookup; zero or
            // missing counts show the 评论 label.
            MediaStatsBean stats = mediaBean.getStats();
            commentButton.getSubmitButton().setText(stats == null || stats.getCommentNum() <= 0 ? "评论" : NumberFormatUtils.formatCount(stats.getCommentNum()));
        }

        videoWidget.setAutoShowController(autoShowController);
        // Playback starts only when the callback names this row and no follow, like, favorites or
        // comment payload is present. e.g. with the callback at 4, a full bind of row 4 starts the
        // video and sets the callback to -1, so a later "like" bind of row 4 won't restart it.
        // Otherwise a "play_stop" payload resets the widget, which is how stopPlayback reaches
        // this card.
        if (callback.getPosition() != position || payloads.contains("follow") || payloads.contains("like") || payloads.contains("favorites") || payloads.contains("comment")) {
            if (payloads.contains("play_stop")) {
                videoWidget.resetViews();
            }
        } else {
            videoWidget.startPlayback(false);
            if (callback != null) {
                callback.setPosition(-1);
            }
        }
    }

    /**
     * Inflates the card and configures it through chained calls. build returns the finished holder.
     */
    public static final class FollowCardBuilder {
        private final FollowCardHolder holder;

        /**
         * The inflated root is cast to ConstraintLayout, which bind's ConstraintSet code relies
         * on; it is not attached to parent because RecyclerView adds it itself.
         */
        public FollowCardBuilder(ViewGroup parent) {
            ConstraintLayout itemView = (ConstraintLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.m_feed_card_single_video,
                    parent, false);
            holder = new FollowCardHolder(itemView);
        }

        public FollowCardBuilder setAutoShowController(boolean auto) {
            FollowCardHolder.setAutoShowController(holder, auto);
            return this;
        }

        public FollowCardHolder build() {
            return holder;
        }

        public FollowCardBuilder setCallback(PlayPosition callback) {
            FollowCardHolder.setCallback(holder, callback);
            return this;
        }

        public FollowCardBuilder setClickListener(ItemClickListener listener) {
            holder.setClickListener(listener);
            return this;
        }

        public FollowCardBuilder setKeyword(String keyword) {
            holder.keyword = keyword;
            return this;
        }

        /**
         * Both lifecycle setters act on the widget and its player directly, so they take effect at
         * once rather than at bind.
         */
        public FollowCardBuilder bindLifecycle(Lifecycle lifecycle) {
            FollowCardHolder.getVideoWidget(holder).bindLifecycle(lifecycle);
            return this;
        }

        public FollowCardBuilder setLifecycleAware(boolean alive) {
            FollowCardHolder.getVideoWidget(holder).getPlayer().setLifecycleAware(alive);
            return this;
        }

        public FollowCardBuilder setEventSource(int source) {
            holder.eventSource = source;
            return this;
        }

        public FollowCardBuilder setShowFans(boolean show) {
            FollowCardHolder.setShowFans(holder, show);
            return this;
        }

    }

    /**
     * These static helpers let the builder write private fields; each returns the value it stored.
     */
    public static PlayPosition setCallback(FollowCardHolder instance, PlayPosition p) {
        instance.callback = p;
        return p;
    }

    public static boolean setAutoShowController(FollowCardHolder instance, boolean show) {
        instance.autoShowController = show;
        return show;
    }

    public static boolean setShowFans(FollowCardHolder instance, boolean p) {
        instance.showFansCount = p;
        return p;
    }

    public static SimplePlayWidget getVideoWidget(FollowCardHolder instance) {
        return instance.videoWidget;
    }

    public static void dispatchClick(FollowCardHolder instance, int id, RecyclerView.ViewHolder holder, View v) {
        instance.dispatchItemClick(id, holder, v);
    }
}
