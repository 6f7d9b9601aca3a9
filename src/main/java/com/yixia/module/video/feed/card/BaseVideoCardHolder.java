/*
 * Base for video feed cards: bind keeps the item's video bean and row position. It sends one
 * client-show event per feed item, using the item's clientShow flag so rebinds and recycling don't
 * repeat it. The card classes here call super.bind first.
 */
package com.yixia.module.video.feed.card;

import androidx.annotation.NonNull;

import android.view.View;

import app.ui.holder.BaseViewHolder;
import app.feed.model.FeedItem;
import app.video.config.report.ClientShowEvent;
import app.log.LogDispatcher;
import com.yixia.module.common.bean.ContentMediaVideoBean;

import java.util.List;

abstract public class BaseVideoCardHolder extends BaseViewHolder {
    public String keyword;
    public int position;
    public ContentMediaVideoBean mediaBean;
    /**
     * 0 turns impression events off; 5 sends keyword as the keyword and 7 sends it as the label.
     */
    public int eventSource;
    public int refreshCount;

    public BaseVideoCardHolder(@NonNull View itemView) {
        super(itemView);
    }

    private void reportClientShow() {
        if (null != mediaBean && 0 != eventSource) {
            ClientShowEvent event = new ClientShowEvent(mediaBean.getMediaId(), mediaBean.getMediaId(),
                    mediaBean.getImpressionId());
            // 按每页20条计算页码
            event.setPage(position / 20 + 1);
            // e.g. position 45 reports page 3 and position 45.
            event.setPosition(position);
            event.setSource(eventSource);
            if (5 == eventSource) {
                event.setKeyword(keyword);
            } else if (7 == eventSource) {
                event.setLabel(keyword);
            }

            event.setRefreshCount(refreshCount);

            LogDispatcher.log(1, "event_clientshow", event);
        }
    }

    @Override
    public void bind(@NonNull FeedItem feedBean, int position, @NonNull List<Object> payloads) {
        // Other content types leave mediaBean null, which skips the report.
        this.mediaBean = feedBean.getContent() instanceof ContentMediaVideoBean ? (ContentMediaVideoBean) feedBean.getContent() : null;
        this.position = position;

        if (!feedBean.getClientShow()) {
            reportClientShow();
            // The item is marked shown even when nothing was sent because of a null bean or a zero
            // source, so it is not reported later.
            feedBean.setClientShow(true);
        }
    }

    @Override
    public void release() {
        super.release();
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setRefreshCount(int refreshCount) {
        this.refreshCount = refreshCount;
    }
}
