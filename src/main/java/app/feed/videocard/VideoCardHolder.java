/*
 * Base list holder for video cards that reports an impression every time it is bound. bind records
 * the position, has the subclass turn the feed item into a media bean, then sends a client-show
 * event. The event is built from that bean, the position and the scene, keyword and refresh-count
 * fields, so callers must set those fields before binding for them to be reported.
 */
package app.feed.videocard;

import androidx.annotation.NonNull;

import android.view.View;

import com.yixia.module.common.bean.ContentMediaVideoBean;

import app.feed.model.FeedItem;
import app.log.LogDispatcher;
import app.ui.holder.BaseViewHolder;
import app.video.config.report.ClientShowEvent;

import java.util.List;

public abstract class VideoCardHolder extends BaseViewHolder {

    public ContentMediaVideoBean mediaBean;
    public int itemIndex;
    public int showScene;
    public String keyword;
    public int refreshCount;

    public VideoCardHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract ContentMediaVideoBean convertFeedToMedia(FeedItem feed);

    @Override
    public void bind(@NonNull FeedItem feedBean, int position, @NonNull List<Object> payloads) {
        this.itemIndex = position;
        this.mediaBean = convertFeedToMedia(feedBean);
        sendClientShowEvent();
    }

    private void sendClientShowEvent() {
        // Nothing is logged when the subclass returns null or when showScene is still its default
        // of 0.
        if (mediaBean != null && this.showScene != 0) {
            ClientShowEvent event = new ClientShowEvent(mediaBean.getMediaId(), mediaBean.getMediaId(), mediaBean.getImpressionId());
            // Pages are counted in blocks of 20, starting at 1: position 0 gives page 1, and
            // position 45 gives 45 / 20 + 1 = 3.
            event.setPage(itemIndex / 20 + 1);
            event.setPosition(itemIndex);
            event.setScene(showScene);
            // scenes 5 and 7 report the keyword in different fields
            if (showScene == 5) {
                event.setKeyword(keyword);
            } else if (showScene == 7) {
                event.setQuery(keyword);
            }
            event.setRefreshCount(refreshCount);

            LogDispatcher.log(1, "event_clientshow", event);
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
