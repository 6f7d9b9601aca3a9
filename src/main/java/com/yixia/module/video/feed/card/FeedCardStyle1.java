/*
 * Builds a RecyclerView card for one video, showing its cover, title, optional duration, the
 * author's avatar, nickname and certification badge, and a praise button. Builder inflates the
 * card layout, creates the holder, and writes the click listener, keyword, event source and the
 * duration and flow flags into it before build() returns it. The constructor saves the layout's
 * starting constraints so bind can restore them when no cover can be shown. bind continues only
 * when the item's content is a ContentMediaVideoBean, so showDuration must be set before bind for
 * it to take effect. Taps on the card go to dispatchItemClick, and taps on the praise button go to
 * a VideoUpClickHandler that reports back through updateLike.
 */
package com.yixia.module.video.feed.card;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.view.ViewCompat;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.yixia.module.common.bean.ContentMediaVideoBean;
import com.yixia.module.common.bean.UserBean;
import com.yixia.module.common.bean.VideoSourceBean;
import com.yixia.module.common.ui.view.SubmitButton;
import com.yixia.module.video.feed.R;

import com.base.lib.ui.ClickListener;
import app.feed.model.FeedItem;
import app.ui.click.ItemClickListener;
import app.util.NumberFormatUtils;
import app.interaction.core.action.VideoUpClickHandler;
import app.player.media.VideoSourceUtils;
import app.helper.DensityUtils;
import app.helper.TimeFormatUtils;

import java.util.List;

/**
 * One small video card. mediaBean, keyword, eventSource and the click listener are not declared
 * here; they belong to BaseVideoCardHolder and are filled in by bind and Builder.
 */
public class FeedCardStyle1 extends BaseVideoCardHolder {

    private final ConstraintLayout rootView;
    private final SimpleDraweeView coverImage; // 视频封面
    private final TextView durationText; // 时长
    private final TextView titleText; // 标题
    private final SimpleDraweeView avatarImage; // 头像
    private final SimpleDraweeView vipIcon;
    private final TextView nameText; // 昵称
    private final SubmitButton praiseButton; // 点赞
    /**
     * 100 dp in pixels. It is used as both sides of the resize target for the cover and avatar
     * requests, so Fresco decodes them near that square size instead of at full resolution.
     */
    private final int coverWidth;
    private final int cornerRadius;
    /**
     * Snapshot of the inflated layout's constraints. Holders are recycled, so without it a ratio
     * set for an earlier item would stay on a later item that has no cover or source.
     */
    private final ConstraintSet defaultConstraints;

    /**
     * Defaults to false, so the duration stays hidden unless the Builder turns it on.
     */
    private boolean showDuration; // 是否展示时长
    private boolean flow; // 是否是流流展示

    /**
     * The cast in Builder requires the root to be a ConstraintLayout. The snapshot has to be
     * cloned here, before any bind changes the constraints, so that it holds the values from the
     * XML.
     */
    public FeedCardStyle1(@NonNull ConstraintLayout itemView) {
        super(itemView);
        Context context = itemView.getContext();
        coverWidth = DensityUtils.dpToPx(context, 100);
        cornerRadius = DensityUtils.dpToPx(itemView.getContext(), 10);

        rootView = itemView;
        defaultConstraints = new ConstraintSet();
        defaultConstraints.clone(itemView);
        coverImage = itemView.findViewById(R.id.iv_cover);
        durationText = itemView.findViewById(R.id.tv_duration);
        titleText = itemView.findViewById(R.id.tv_title);
        avatarImage = itemView.findViewById(com.yixia.module.video.core.R.id.iv_avatar);
        vipIcon = itemView.findViewById(com.yixia.module.video.core.R.id.iv_v);
        nameText = itemView.findViewById(com.yixia.module.video.core.R.id.tv_name);
        praiseButton = itemView.findViewById(R.id.btn_praise);

        // 整个背景整个可以点击
        itemView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // Request code 0, with this holder passed as the view holder.
                dispatchItemClick(0, FeedCardStyle1.this, v);
            }
        });
    }

    @Override
    public void bind(@NonNull FeedItem feedBean, int position, @NonNull List<Object> payloads) {
        // The base bind runs first. If the content then turns out not to be a video, this card's
        // views keep whatever the previously bound item put there.
        super.bind(feedBean, position, payloads);
        Object content = feedBean.getContent();
        if (!(content instanceof ContentMediaVideoBean)) {
            return;
        }
        mediaBean = (ContentMediaVideoBean) content;
        if (mediaBean == null) {
            return;
        }

        // The chosen source supplies the cover's aspect ratio. Without a source, or without a
        // cover, the cover is cleared and its ratio returns to the layout's default.
        VideoSourceBean selected = VideoSourceUtils.getVideoSource(mediaBean.getMediaVideo());
        // 封面
        if (mediaBean.getCover() != null && selected != null) {
            // Requests the full cover URL at about coverWidth square. Passing the old controller
            // lets Fresco reuse it when the holder is recycled.
            ImageRequest imageRequest = ImageRequestBuilder
                    .newBuilderWithSource(UriUtil.parseUriOrNull(mediaBean.getCover().getUrl()))
                    .setResizeOptions(new ResizeOptions(coverWidth, coverWidth))
                    .build();
            coverImage.setController(Fresco.newDraweeControllerBuilder().setOldController(coverImage.getController()).setImageRequest(imageRequest).build());

            // The new set is cloned from the current layout, so every constraint stays as it is
            // except the cover's ratio for the chosen source, which is then applied back.
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(rootView);
            constraintSet.setDimensionRatio(R.id.iv_cover, VideoSourceUtils.getDimensionRatio(selected));
            constraintSet.applyTo(rootView);
        } else {
            coverImage.setController(null);
            // Puts the XML ratio back, undoing any ratio a previous item set.
            defaultConstraints.applyTo(rootView);
        }

        // 头像昵称
        UserBean authorBean = mediaBean.getUser();
        // With no author, the avatar, badge and name keep the previous item's values. The same
        // holds for the avatar alone when it is null.
        if (authorBean != null) {
            if (authorBean.getAvatar() != null) {
                ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(UriUtil.parseUriOrNull(authorBean.getAvatar().getBestSmallUrl()))
                        .setResizeOptions(new ResizeOptions(coverWidth, coverWidth))
                        .build();
                avatarImage.setController(Fresco.newDraweeControllerBuilder().setOldController(avatarImage.getController()).setImageRequest(imageRequest).build());
            }
            // 认证
            if (authorBean.getTalentInfo() != null && authorBean.getTalentInfo().getCertified() > 0 && !TextUtils.isEmpty(authorBean.getTalentInfo().getIcon())) {
                vipIcon.setImageURI(authorBean.getTalentInfo().getIcon());
                vipIcon.setVisibility(View.VISIBLE);
            } else {
                vipIcon.setVisibility(View.GONE);
            }
            nameText.setText(authorBean.getNickName());
        }

        // 标题
        if (mediaBean.getMediaInfo() != null && !TextUtils.isEmpty(mediaBean.getMediaInfo().getTitle())) {
            titleText.setText(mediaBean.getMediaInfo().getTitle());
            titleText.setVisibility(View.VISIBLE);
        } else {
            titleText.setVisibility(View.GONE);
        }

        // 视频时长
        if (showDuration && mediaBean.getType() == 1 && mediaBean.getMediaInfo() != null) {
            durationText.setText(TimeFormatUtils.formatDuration(mediaBean.getMediaInfo().getDuration()));
            durationText.setVisibility(View.VISIBLE);
        } else {
            durationText.setVisibility(View.INVISIBLE);
        }

        // 点赞效果
        praiseButton.setOnClickListener(new VideoUpClickHandler(mediaBean, this::updateLike));

        // 定义元素共享动画
        ViewCompat.setTransitionName(coverImage, "share_video_" + mediaBean.getMediaId());

    }

    /**
     * Selection follows isLike. A count of 0 or below shows the fixed placeholder label, and a
     * positive count goes through formatCount.
     */
    private void updateLike(boolean isLike, long count) {
        praiseButton.setSelected(isLike);
        praiseButton.setText(count <= 0 ? "点赞" : NumberFormatUtils.formatCount(count));
    }

    /**
     * Static entry point that forwards to the given holder's dispatchItemClick with the caller's
     * request code.
     */
    public static void dispatchClick(FeedCardStyle1 holder, int requestCode, RecyclerView.ViewHolder viewHolder, View view) {
        holder.dispatchItemClick(requestCode, viewHolder, view);
    }

    /**
     * Stores the flag on the holder and returns the same value. Only binds that run afterwards see
     * it.
     */
    public static boolean setShowDuration(FeedCardStyle1 holder, boolean showDuration) {
        holder.showDuration = showDuration;
        return showDuration;
    }

    public static boolean setFlow(FeedCardStyle1 holder, boolean flow) {
        holder.flow = flow;
        return flow;
    }

    /**
     * The holder is created once in the constructor, and every setter changes that same instance,
     * so each call to build() returns the same object.
     */
    public static final class Builder {

        private final FeedCardStyle1 holder;

        public Builder(ViewGroup parent) {
            // attachToRoot is false so RecyclerView can attach the view itself. The cast requires
            // the layout's root to be a ConstraintLayout.
            ConstraintLayout itemRoot = (ConstraintLayout) LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.m_feed_card_small_style1, parent, false);
            holder = new FeedCardStyle1(itemRoot);
        }

        public FeedCardStyle1 build() {
            return holder;
        }

        public Builder setClickListener(ItemClickListener clickProtocol) {
            holder.setClickListener(clickProtocol);
            return this;
        }

        public Builder setFlow(boolean isFlow) {
            FeedCardStyle1.setFlow(holder, isFlow);
            return this;
        }

        public Builder setKeyword(String keyword) {
            // Writes straight into fields inherited from BaseVideoCardHolder.
            holder.keyword = keyword;
            return this;
        }

        public Builder setEventSource(int source) {
            holder.eventSource = source;
            return this;
        }

        public Builder setShowDuration(boolean show) {
            FeedCardStyle1.setShowDuration(holder, show);
            return this;
        }
    }

}
