/*
 * Feed card with a video, its title and like, comment and share buttons, where the row named by a
 * PositionProvider is drawn opaque and may autoplay while every other row is dimmed under a play
 * cover. A full bind, meaning empty payloads, sizes the video box from the source, sets title and
 * share count and binds the media to the SimplePlayWidget; "like" and "comment" payloads refresh
 * just those buttons. CardBuilder inflates the layout and sets options, callback and lifecycle;
 * bind reads the provider but never changes it.
 */
package com.yixia.module.video.feed.card;

import androidx.annotation.NonNull;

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
import app.feed.model.FeedItem;
import app.interaction.core.action.VideoUpClickHandler;
import app.player.media.VideoSourceUtils;
import app.helper.DensityUtils;
import com.base.lib.ui.ClickListener;
import com.yixia.module.common.bean.ContentMediaVideoBean;
import com.yixia.module.common.bean.MediaInfoBean;
import com.yixia.module.common.bean.MediaStatsBean;
import com.yixia.module.common.bean.MediaVideoBean;
import com.yixia.module.common.bean.VideoSourceBean;
import com.yixia.module.common.ui.view.CenterButton;
import com.yixia.module.common.ui.view.SubmitButton;
import com.yixia.module.video.core.widgets.card.SimplePlayWidget;
import com.yixia.module.video.feed.R;

import java.util.List;

/**
 * 卡片布局  视频
 */
public class VideoCardHolder extends BaseVideoCardHolder {
    private final ConstraintLayout rootView;
    private final SimplePlayWidget videoWidget;
    //标题
    private final TextView descText;
    //点赞
    private final SubmitButton likeButton;
    //评论
    private final CenterButton commentButton;
    //分享
    private final CenterButton shareButton;
    //播放按钮
    private final View coverView;
    /**
     * itemView is usable here because field initializers run right after the super constructor
     * call; the value is 10dp in pixels.
     */
    private final int margin = DensityUtils.dpToPx(itemView.getContext(), 10);
    /**
     * autoShow goes to the widget on every bind; autoPlay lets the playing row start its video.
     */
    private boolean autoShow, autoPlay;
    private boolean expanded;
    private PositionProvider callback;

    public VideoCardHolder(@NonNull ConstraintLayout itemView) {
        super(itemView);
        //绑定相关控件
        rootView = itemView;

        videoWidget = itemView.findViewById(R.id.card_video_widget);
        descText = itemView.findViewById(R.id.tv_des);
        coverView = itemView.findViewById(R.id.btn_play_cover);
        likeButton = itemView.findViewById(R.id.btn_praise);

        commentButton = itemView.findViewById(R.id.btn_comment);
        shareButton = itemView.findViewById(R.id.btn_share);

        //设置相关点击事件
        ClickListener listener = new ClickListener() {
            @Override
            public void onViewClick(View v) {
                VideoCardHolder.this.dispatchItemClick(0, VideoCardHolder.this, v);
            }
        };
        itemView.setOnClickListener(listener);
        shareButton.setOnClickListener(listener);
        coverView.setOnClickListener(listener);

        itemView.findViewById(R.id.btn_comment).setOnClickListener(listener);
        videoWidget.setFullScreenBtnListener(listener);
    }

    //更新喜欢状态
    private void updateLikeState(boolean isLiked, long count) {
        likeButton.setSelected(isLiked);
        likeButton.setText(count > 0 ? NumberFormatUtils.formatCount(count) : "点赞");
    }

    //更新点赞数量
    private void updateLikeCount(boolean isClosed, long count) {
        likeButton.setSelected(isClosed);
        likeButton.setText(count > 0 ? NumberFormatUtils.formatCount(count) : "点赞");
    }

    @Override
    public void bind(@NonNull FeedItem feedBean, int position, @NonNull List<Object> payloads) {
        super.bind(feedBean, position, payloads);
        // Null content ends the bind after the base class has stored the position and possibly
        // reported the impression.
        this.mediaBean = (ContentMediaVideoBean) feedBean.getContent();
        if (null == mediaBean) return;

        if (payloads.isEmpty()) {
            // A missing media info passes null, which leaves the title empty instead of showing a
            // recycled card's old text.
            descText.setText(mediaBean.getMediaInfo() != null ? mediaBean.getMediaInfo().getTitle() : null);

            final VideoSourceBean video = VideoSourceUtils.getVideoSource(mediaBean.getMediaVideo());
            if (null != video) {
                // Sized like the follow card's box but pinned to the parent's top without margin,
                // e.g. a 1080x1920 source takes 80% of the width while 1920x1080 stretches from
                // start to end.
                ConstraintSet set = new ConstraintSet();
                set.clone(rootView);
                int layout_video = R.id.layout_video;
                set.clear(layout_video);
                set.setDimensionRatio(layout_video, VideoSourceUtils.getDimensionRatio(video));

                set.connect(layout_video, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                set.connect(layout_video, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                if (video.getHeight() > video.getWidth()) {
                    set.constrainPercentWidth(layout_video, 0.8F);
                } else {
                    set.connect(layout_video, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
                }

                set.applyTo(rootView);
            }

            final MediaStatsBean stats = mediaBean.getStats();

            // Missing stats or a share count of zero or less show the 分享 label.
            shareButton.getSubmitButton().setText(stats == null || stats.getShareNum() <= 0 ? "分享" : NumberFormatUtils.formatCount(stats.getShareNum()));
            // On a full bind this listener is replaced by the one from the "like" block below,
            // which also runs for empty payloads.
            likeButton.setOnClickListener(new VideoUpClickHandler(disposables, mediaBean, (isLiked, likeCount) -> {
                updateLikeState(isLiked, likeCount);
            }));

            final MediaInfoBean mediaInfo = mediaBean.getMediaInfo();
            final MediaVideoBean videoSource = mediaBean.getMediaVideo();
            // Needs non-null media video. The id, and the duration when media info exists, are
            // copied onto the video bean before bindMedia reads it.
            videoSource.setMediaId(mediaBean.getMediaId());
            if (mediaInfo != null) videoSource.setDuration(mediaInfo.getDuration());
            // Missing stats pass a play count of 0; the widget is reset after binding, before the
            // opacity check decides whether it plays.
            videoWidget.bindMedia(position, mediaBean, stats == null ? 0 : stats.getPlayNum(), mediaBean.getCover(), eventSource, keyword, refreshCount);
            videoWidget.resetViews();
            // The transition name is keyed by video id here, while the follow card uses the media
            // id.
            ViewCompat.setTransitionName(itemView.findViewById(R.id.layout_video), "share_video_" + videoSource.getVideoId());
        }

        if (payloads.isEmpty() || payloads.contains("like")) {
            likeButton.setOnClickListener(new VideoUpClickHandler(disposables, mediaBean, (isLiked, likeCount) -> {
                updateLikeCount(isLiked, likeCount);
            }));
        }
        if (payloads.isEmpty() || payloads.contains("comment")) {
            MediaStatsBean stats = mediaBean.getStats();
            // Zero, negative or missing comment counts show the 评论 label.
            commentButton.getSubmitButton().setText(stats == null || stats.getCommentNum() <= 0 ? "评论" : NumberFormatUtils.formatCount(stats.getCommentNum()));
        }

        videoWidget.setAutoShowController(autoShow);
        // callback must be set through the builder before the first bind. The playing item stays
        // opaque and plays when autoPlay is set. Others are dimmed to 30% with the cover shown.
        if (callback.getPosition() == position) {
            // Alpha and cover visibility are set in both branches because a recycled view keeps
            // the values from its last bind.
            itemView.setAlpha(1F);
            if (autoPlay) videoWidget.startPlayback(true);
            coverView.setVisibility(View.INVISIBLE);
        } else {
            // e.g. with the provider at 2, row 2 is opaque and plays when autoPlay is set, while
            // row 3 is reset and drawn at 0.3 alpha under the cover; the position is not cleared,
            // so with autoPlay each rebind of row 2 calls startPlayback again.
            videoWidget.resetViews();
            itemView.setAlpha(0.3F);
            coverView.setVisibility(View.VISIBLE);
        }
    }

    public static final class CardBuilder {
        private final VideoCardHolder holder;

        /**
         * The inflated root must be a ConstraintLayout for the cast and for bind's ConstraintSet
         * code; RecyclerView attaches it, so it is not added to container here.
         */
        public CardBuilder(ViewGroup container) {
            ConstraintLayout itemView = (ConstraintLayout) LayoutInflater.from(container.getContext()).inflate(
                    R.layout.m_feed_card_single_night_1_video, container, false);
            holder = new VideoCardHolder(itemView);
        }


        /**
         * setAutoPlay and autoPlay both set autoPlay, and the later call wins.
         */
        public CardBuilder setAutoPlay(boolean autoPlay) {
            VideoCardHolder.setAutoPlay(holder, autoPlay);
            return this;
        }

        //是否自动显示视频的控制栏
        public CardBuilder setAutoShow(boolean autoShow) {
            VideoCardHolder.setAutoShow(holder, autoShow);
            return this;
        }

        public VideoCardHolder build() {
            return holder;
        }

        public CardBuilder setCallback(PositionProvider callback) {
            VideoCardHolder.setCallback(holder, callback);
            return this;
        }

        public CardBuilder setClickListener(ItemClickListener listener) {
            holder.setClickListener(listener);
            return this;
        }

        //保存当前关键字
        public CardBuilder setKeyword(String keyword) {
            holder.keyword = keyword;
            return this;
        }

        //绑定生命周期
        public CardBuilder bindLifecycle(Lifecycle lifecycle) {
            // The lifecycle setters act on the widget and its player at once, not at bind time.
            VideoCardHolder.getVideoWidget(holder).bindLifecycle(lifecycle);
            return this;
        }

        public CardBuilder setLifecycleAware(boolean alive) {
            VideoCardHolder.getVideoWidget(holder).getPlayer().setLifecycleAware(alive);
            return this;
        }

        public CardBuilder setEventSource(int source) {
            holder.eventSource = source;
            return this;
        }

        public CardBuilder autoPlay(boolean autoPlay) {
            VideoCardHolder.setAutoPlay(holder, autoPlay);
            return this;
        }
    }


    /**
     * Static helpers that let the builder write private fields; each returns the value it stored.
     */
    public static PositionProvider setCallback(VideoCardHolder instance, PositionProvider p) {
        instance.callback = p;
        return p;
    }

    public static boolean setAutoPlay(VideoCardHolder instance, boolean show) {
        instance.autoPlay = show;
        return show;
    }

    public static boolean setAutoShow(VideoCardHolder instance, boolean show) {
        return instance.autoShow = show;
    }

    public static SimplePlayWidget getVideoWidget(VideoCardHolder instance) {
        return instance.videoWidget;
    }

    public static void dispatchClick(VideoCardHolder instance, int id, RecyclerView.ViewHolder holder, View v) {
        instance.dispatchItemClick(id, holder, v);
    }


    /**
     * Only getPosition is required, so a method reference such as adapter::getPosition can serve
     * as the provider.
     */
    public interface PositionProvider {
        int getPosition();
    }
}
