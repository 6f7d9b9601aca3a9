/*
 * Builds a RecyclerView list row for one video that shows a thumbnail cover, title, duration,
 * author name, play count and creation date. Builder inflates the row layout, creates the holder
 * and sets its click listener, keyword and event source before build() returns it. Unlike the
 * ConstraintLayout cards, it accepts any root View and never changes the cover's ratio. bind
 * continues only for ContentMediaVideoBean content, and a tap anywhere on the row goes through the
 * static dispatchClick to dispatchItemClick.
 */
package com.yixia.module.video.feed.card;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.yixia.module.common.bean.ContentMediaVideoBean;
import com.yixia.module.common.bean.UserBean;
import com.yixia.module.video.feed.R;

import com.base.lib.ui.ClickListener;
import app.feed.model.FeedItem;
import app.ui.click.ItemClickListener;
import app.util.NumberFormatUtils;
import app.helper.DensityUtils;
import app.helper.TimeFormatUtils;

import java.util.List;
import java.util.Locale;

/**
 * Holder whose mediaBean, keyword, eventSource and click listener are inherited from
 * BaseVideoCardHolder. It has no praise button and no duration flag.
 */
public class FeedCardVideo extends BaseVideoCardHolder {

    private final SimpleDraweeView coverImage; // 视频封面
    private final TextView durationText; // 时长
    private final TextView titleText; // 标题
    private final TextView nameText; // 昵称（放用户名）
    private final TextView playCountText; // 播放量
    private final TextView createTimeText; // 创建时间
    /**
     * 70 dp in pixels, used as the square resize target for the thumbnail.
     */
    private final int coverWidth;


    /**
     * Takes any View, since no constraints are saved or edited here.
     */
    public FeedCardVideo(@NonNull View itemView) {
        super(itemView);
        Context context = itemView.getContext();
        coverWidth = DensityUtils.dpToPx(context, 70);

        coverImage = itemView.findViewById(R.id.iv_cover);
        durationText = itemView.findViewById(R.id.tv_duration);
        titleText = itemView.findViewById(R.id.tv_title);
        nameText = itemView.findViewById(R.id.tv_name);
        playCountText = itemView.findViewById(R.id.btn_play_count);
        createTimeText = itemView.findViewById(R.id.tv_create_time);

        // 整个背景整个可以点击
        itemView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // Goes through the static helper, which calls dispatchItemClick on this holder
                // with request code 0.
                dispatchClick(FeedCardVideo.this, 0, FeedCardVideo.this, v);
            }
        });
    }

    @Override
    public void bind(@NonNull FeedItem feedBean, int position, @NonNull List<Object> payloads) {
        // The base bind runs first. Non-video content leaves the row showing the previous item.
        super.bind(feedBean, position, payloads);
        Object content = feedBean.getContent();
        if (!(content instanceof ContentMediaVideoBean)) {
            return;
        }
        mediaBean = (ContentMediaVideoBean) content;
        if (mediaBean == null) {
            return;
        }

        // 封面和昵称
        UserBean authorBean = mediaBean.getUser();
        // This uses the thumbnail URL and never changes the cover ratio. With no cover, the
        // cover is cleared.
        if (mediaBean.getCover() != null) {
            // Requests getBestSmallUrl at about coverWidth square. Passing the old controller lets
            // Fresco reuse it on recycled rows.
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(UriUtil.parseUriOrNull(mediaBean.getCover().getBestSmallUrl()))
                    .setResizeOptions(new ResizeOptions(coverWidth, coverWidth))
                    .build();
            coverImage.setController(Fresco.newDraweeControllerBuilder().setOldController(coverImage.getController()).setImageRequest(imageRequest).build());
        } else {
            coverImage.setController(null);
        }
        // With no author, the name from the previous item stays.
        if (authorBean != null) {
            nameText.setText(authorBean.getNickName());
        }

        // 标题
        if (mediaBean.getMediaInfo() != null) {
            titleText.setText(mediaBean.getMediaInfo().getTitle());
        }


        // 视频时长
        if (mediaBean.getType() == 1 && mediaBean.getMediaInfo() != null) {
            durationText.setText(TimeFormatUtils.formatDuration(mediaBean.getMediaInfo().getDuration()));
            durationText.setVisibility(View.VISIBLE);
        } else {
            durationText.setVisibility(View.INVISIBLE);
        }

        // 播放数量
        playCountText.setText(String.format(Locale.CHINA, "%s次观看", NumberFormatUtils.formatCount(mediaBean.getStats() == null ? 0L : mediaBean.getStats().getPlayNum())));
        // 创建时间
        if (mediaBean.getMediaInfo() != null) {
            // The add time from mediaInfo is passed to formatDate.
            createTimeText.setText(TimeFormatUtils.formatDate(mediaBean.getMediaInfo().getAddTime()));
        }

        // 定义元素共享动画
        ViewCompat.setTransitionName(coverImage, "share_video_" + mediaBean.getMediaId());

    }


    /**
     * Static entry point, also used by this row's own click listener, that forwards the request
     * code to dispatchItemClick.
     */
    public static void dispatchClick(FeedCardVideo holder, int requestCode, RecyclerView.ViewHolder viewHolder, View view) {
        holder.dispatchItemClick(requestCode, viewHolder, view);
    }


    /**
     * The holder is made once in the constructor, and every setter changes it, so build() returns
     * that one instance.
     */
    public static final class Builder {

        private final FeedCardVideo holder;

        public Builder(ViewGroup parent) {
            // attachToRoot is false so RecyclerView attaches the row, and no cast is needed
            // because the holder accepts any View.
            View itemRoot = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.m_feed_card_video, parent, false);
            holder = new FeedCardVideo(itemRoot);
        }

        public FeedCardVideo build() {
            return holder;
        }

        public Builder setClickListener(ItemClickListener clickProtocol) {
            holder.setClickListener(clickProtocol);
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
