/*
 * Builds a RecyclerView card for one video that shows only the cover and a praise button, with the
 * whole card clickable. Builder inflates the layout, creates the holder and sets its listener,
 * keyword, event source and flow flag before build() returns it. The constructor saves the
 * layout's starting constraints, and bind either applies the chosen video source's ratio to the
 * cover or restores that snapshot. bind continues only for ContentMediaVideoBean content, then
 * attaches the praise handler and the cover's transition name.
 */
package com.yixia.module.video.feed.card;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.view.ViewCompat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.yixia.module.common.bean.ContentMediaVideoBean;
import com.yixia.module.common.bean.VideoSourceBean;
import com.yixia.module.video.feed.R;

import com.base.lib.ui.ClickListener;
import app.feed.model.FeedItem;
import app.ui.click.ItemClickListener;
import app.util.NumberFormatUtils;
import app.interaction.core.action.VideoUpClickHandler;
import app.player.media.VideoSourceUtils;
import app.helper.DensityUtils;

import java.util.List;

/**
 * Holder whose mediaBean, keyword, eventSource and click listener are inherited from
 * BaseVideoCardHolder. It has no duration flag, so no duration is shown.
 */
public class FeedCardStyle3 extends BaseVideoCardHolder {

    private final ConstraintLayout rootView;
    private final SimpleDraweeView coverImage; // 视频封面
    /**
     * Snapshot of the inflated constraints, reapplied when an item has no cover or source, so a
     * recycled holder drops the previous item's ratio.
     */
    private final ConstraintSet defaultConstraints;
    /**
     * 100 dp in pixels, used as both sides of the cover's resize target.
     */
    private final int coverWidth;

    /**
     * A plain text view rather than a SubmitButton, but updateLike drives it the same way through
     * its selected state and text.
     */
    private final AppCompatTextView praiseButton; // 点赞


    private boolean flow; // 是否是流流展示

    /**
     * The clone has to happen before any bind edits the constraints, so the snapshot holds the XML
     * values.
     */
    public FeedCardStyle3(@NonNull ConstraintLayout itemView) {
        super(itemView);
        Context context = itemView.getContext();
        coverWidth = DensityUtils.dpToPx(context, 100);


        rootView = itemView;
        defaultConstraints = new ConstraintSet();
        defaultConstraints.clone(itemView);
        coverImage = itemView.findViewById(R.id.iv_cover);
        praiseButton = itemView.findViewById(R.id.btn_praise);


        // 整个背景整个可以点击
        itemView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // Request code 0, with this holder as the view holder.
                dispatchItemClick(0, FeedCardStyle3.this, v);
            }
        });
    }

    @Override
    public void bind(@NonNull FeedItem feedBean, int position, @NonNull List<Object> payloads) {
        // The base bind runs first. Non-video content leaves the cover and button as the previous
        // item set them.
        super.bind(feedBean, position, payloads);
        Object content = feedBean.getContent();
        if (!(content instanceof ContentMediaVideoBean)) {
            return;
        }
        mediaBean = (ContentMediaVideoBean) content;
        if (mediaBean == null) {
            return;
        }

        VideoSourceBean selected = VideoSourceUtils.getVideoSource(mediaBean.getMediaVideo());
        // 封面
        if (mediaBean.getCover() != null && selected != null) {
            // Full cover URL at about coverWidth square. The old controller is handed over so
            // Fresco can reuse it on recycled holders.
            ImageRequest imageRequest = ImageRequestBuilder
                    .newBuilderWithSource(UriUtil.parseUriOrNull(mediaBean.getCover().getUrl()))
                    .setResizeOptions(new ResizeOptions(coverWidth, coverWidth))
                    .build();
            coverImage.setController(Fresco.newDraweeControllerBuilder().setOldController(coverImage.getController()).setImageRequest(imageRequest).build());

            // Cloned from the current layout, so only the cover's ratio changes, and it is taken
            // from the chosen source.
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(rootView);
            constraintSet.setDimensionRatio(R.id.iv_cover, VideoSourceUtils.getDimensionRatio(selected));
            constraintSet.applyTo(rootView);
        } else {
            coverImage.setController(null);
            defaultConstraints.applyTo(rootView);
        }

        // 点赞效果
        praiseButton.setOnClickListener(new VideoUpClickHandler(mediaBean, this::updateLike));

        // 定义元素共享动画
        ViewCompat.setTransitionName(coverImage, "share_video_" + mediaBean.getMediaId());

    }

    /**
     * A count of 0 or below shows the placeholder label, and a positive count goes through
     * formatCount. Selection follows isLike.
     */
    private void updateLike(boolean isLike, long count) {
        praiseButton.setSelected(isLike);
        praiseButton.setText(count <= 0 ? "点赞" : NumberFormatUtils.formatCount(count));
    }

    public static void dispatchClick(FeedCardStyle3 holder, int requestCode, RecyclerView.ViewHolder viewHolder, View view) {
        holder.dispatchItemClick(requestCode, viewHolder, view);
    }

    /**
     * Stores the flag and returns the same value.
     */
    public static boolean setFlow(FeedCardStyle3 holder, boolean flow) {
        holder.flow = flow;
        return flow;
    }

    /**
     * One holder is created in the constructor and changed by each setter, so build() returns that
     * same instance. There is no duration setter.
     */
    public static final class Builder {

        private final FeedCardStyle3 holder;

        public Builder(ViewGroup parent) {
            // attachToRoot is false so RecyclerView does the attaching. The cast requires a
            // ConstraintLayout root.
            ConstraintLayout itemRoot = (ConstraintLayout) LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.m_feed_card_small_style3, parent, false);
            holder = new FeedCardStyle3(itemRoot);
        }

        public FeedCardStyle3 build() {
            return holder;
        }

        public Builder setClickListener(ItemClickListener clickProtocol) {
            holder.setClickListener(clickProtocol);
            return this;
        }

        public Builder setFlow(boolean isFlow) {
            FeedCardStyle3.setFlow(holder, isFlow);
            return this;
        }

        public Builder setKeyword(String keyword) {
            holder.keyword = keyword;
            return this;
        }

        public Builder setEventSource(int source) {
            holder.eventSource = source;
            return this;
        }

    }

}
