/*
 * Receives scroll updates: ScrollOffsetTracker passes running totals to onOffsetChanged and single
 * deltas to onScrolled.
 */
package app.scroll;

public interface ScrollOffsetListener {

    /**
     * 滚动偏移量
     */
    void onOffsetChanged(int scrollValue);

    /**
     * 滚动监听
     */
    void onScrolled(int dy);
}
