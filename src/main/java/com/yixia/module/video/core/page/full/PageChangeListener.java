/*
 * Reacts to paging in FullScreenActivity: each selected page is started and reported as shown.
 * When fewer than three items remain from the selection onward, more are requested once, and
 * requests stay blocked until MediasLoadCallback reopens loading.
 */
package com.yixia.module.video.core.page.full;

import androidx.viewpager2.widget.ViewPager2;

import app.helper.CollectionUtils;
import app.player.callback.VideoPickCallback;
import app.data.PickCallbackRegistry;

public class PageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final FullScreenActivity activity;

    private boolean playing;

    private int lastPosition;

    /**
     * Cleared when a load is requested and set again only when MediasLoadCallback delivers a
     * batch.
     */
    private boolean canLoad = true;

    public PageChangeListener(FullScreenActivity fullScreenActivity) {
        this.activity = fullScreenActivity;
    }

    public void setCanLoad(boolean canLoad) {
        this.canLoad = canLoad;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

        // Retries when scrolling settles if the selected page could not start on selection, for
        // example before its fragment existed.
        if (state == ViewPager2.SCROLL_STATE_IDLE && !playing && !CollectionUtils.isEmpty(FullScreenActivity.getMedias(activity))) {
            playing = FullScreenActivity.startPlaybackAt(activity, lastPosition);
            if (playing) {
                FullScreenActivity.reportClientShow(activity, lastPosition, FullScreenActivity.getMedias(activity).get(lastPosition));
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        lastPosition = position;
        playing = FullScreenActivity.startPlaybackAt(activity, position);
        if (playing) {
            FullScreenActivity.reportClientShow(activity, position, FullScreenActivity.getMedias(activity).get(position));
        }
        // With 10 items, position 8 gives 10 - 8 = 2, below 3, so more are loaded; position 7
        // gives 3 and does not.
        if (FullScreenActivity.getMedias(activity).size() - position < 3 && canLoad) {
            canLoad = false;

            // 加载更多
            VideoPickCallback callback = PickCallbackRegistry.getInstance().get(FullScreenActivity.getPageKey(activity));
            // With no callback registered, canLoad stays false, so this page key never asks for
            // more again.
            if (callback != null) {
                callback.onPickFinished(false, new MediasLoadCallback(PageChangeListener.this));
            }
        }
    }

}
