/*
 * Tracks a RecyclerView's vertical scroll position by summing the dy of each scroll event into
 * scrollOffset and pushing the new total to registered listeners. When the attached adapter
 * reports a full data change while the offset is positive, the offset is animated back to 0 over
 * 250 ms and listeners receive each intermediate value. updateScrollOffset overwrites the total
 * directly, and notifyScrolled forwards a raw delta without changing the total.
 */
package app.scroll;

import androidx.recyclerview.widget.RecyclerView;

import android.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;

public class ScrollOffsetTracker {

    private List<ScrollOffsetListener> listeners = new ArrayList<>(); // 滚动监听

    /**
     * Sum of the non-zero dy values since the last overwrite; for example, scrolls of 30 and 45
     * give 75.
     */
    private int scrollOffset; // 滚动位置

    private RecyclerView.Adapter adapter;

    public ScrollOffsetTracker() {
    }

    // 添加滚动监听
    public void addListener(ScrollOffsetListener holder) {
        // Duplicates are ignored, so a listener is notified once per event however often it is
        // added.
        if (!listeners.contains(holder)) {
            listeners.add(holder);
        }
    }

    // 移除滚动监听
    public void removeListener(ScrollOffsetListener holder) {
        if (listeners.contains(holder)) {
            listeners.remove(holder);
        }
    }

    // 获得当前滚动偏移量
    public int getScrollOffset() {
        return scrollOffset;
    }

    public void notifyScrolled(int dy) {
        if (listeners.size() > 0) {
            for (ScrollOffsetListener scrollOffsetListener : listeners) {
                scrollOffsetListener.onScrolled(dy);
            }
        }
    }

    private RecyclerView.AdapterDataObserver adapterObserver
            = new RecyclerView.AdapterDataObserver() {
        private void applyOffsetAnimation(ValueAnimator animation) {
            // Each frame sets scrollOffset to the animated value and tells every listener, so
            // listeners see, for example, 75 falling step by step to 0.
            scrollOffset = (int) animation.getAnimatedValue();

            for (ScrollOffsetListener scrollOffsetListener : listeners) {
                scrollOffsetListener.onOffsetChanged(scrollOffset);
            }
        }

        @Override
        public void onChanged() {
            // Only onChanged is overridden, so item-range notifications leave the offset alone,
            // and at 0 or below no animation starts.
            if (scrollOffset > 0) {
                ValueAnimator offsetAnimator = ValueAnimator.ofInt(scrollOffset, 0);
                offsetAnimator.setDuration(250);
                offsetAnimator.addUpdateListener(this::applyOffsetAnimation);
                offsetAnimator.start();
            }
        }
    };

    // 绑定适配器
    public void attachAdapter(RecyclerView.Adapter newAdapter) {
        // The observer is moved from the old adapter to the new one, so only the current adapter
        // triggers resets.
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(adapterObserver);
        }
        adapter = newAdapter;
        adapter.registerAdapterDataObserver(adapterObserver);
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Events with dy 0, such as purely horizontal scrolls, are ignored so that
                // listeners are not told about an unchanged total.
                if (dy == 0) {
                    return;
                }
                scrollOffset += dy;
                if (listeners.size() > 0) {
                    for (ScrollOffsetListener scrollOffsetListener : listeners) {
                        scrollOffsetListener.onOffsetChanged(scrollOffset);
                    }
                }
            }
        });
    }

    /**
     * 更新滚动偏移量
     */
    public void updateScrollOffset(int scrollTotal) {
        scrollOffset = scrollTotal;
        if (listeners.size() > 0) {
            for (ScrollOffsetListener scrollOffsetListener : listeners) {
                scrollOffsetListener.onOffsetChanged(scrollTotal);
            }
        }
    }
}
