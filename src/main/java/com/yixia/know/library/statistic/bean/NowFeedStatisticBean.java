package com.yixia.know.library.statistic.bean;

import androidx.annotation.Nullable;

import com.yixia.module.common.bean.FeedStatisticBean;

/**
 * A feed item's statistics as shown now: the load counts it came with, plus the channel, its
 * place in the list and, for search results, the query and its request id.
 */
public class NowFeedStatisticBean extends FeedStatisticBean {

    private String channelId;

    private int position;

    private String searchContent;

    private String requestId;

    public NowFeedStatisticBean(@Nullable FeedStatisticBean statistic) {
        if (statistic != null) {
            setSource(statistic.getSource());
            setRefreshCount(statistic.getRefreshCount());
            setLoadCount(statistic.getLoadCount());
        }
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getSearchContent() {
        return searchContent;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
