/*
 * Appends a loaded batch of videos to the activity's list and tells the adapter about the inserted
 * range, starting at the old size. It then lets PageChangeListener request more again.
 */
package com.yixia.module.video.core.page.full;

import com.yixia.module.common.bean.ContentMediaVideoBean;

import app.player.callback.VideoPickCallback;

import java.util.List;

public class MediasLoadCallback implements VideoPickCallback.MediaListCallback {

    private final PageChangeListener pageChangeListener;

    public MediasLoadCallback(PageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    @Override
    public void onMediasLoaded(List<ContentMediaVideoBean> contentMediaVideoBeans) {
        // The size is read before adding: with 10 items and 5 loaded, positions 10 to 14 are
        // reported as inserted.
        int originSize = FullScreenActivity.getMedias(pageChangeListener.activity).size();
        FullScreenActivity.getMedias(pageChangeListener.activity).addAll(contentMediaVideoBeans);
        FullScreenActivity.getAdapter(pageChangeListener.activity).notifyItemRangeInserted(originSize, contentMediaVideoBeans.size());
        pageChangeListener.setCanLoad(true);
    }
}
