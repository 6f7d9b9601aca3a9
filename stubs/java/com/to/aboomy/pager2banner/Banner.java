// Stand-in for pager2banner (com.to.aboomy.pager2banner, not on Maven Central): a ViewPager2 that pages through its adapter's items, with an optional dot indicator.
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Pages through the adapter's items with no endless looping and no automatic page turning, unlike
 * the pager2banner Banner, which by default loops past the last item and turns pages on its own.
 */
public class Banner extends FrameLayout {
    private final ViewPager2 pager;
    private IndicatorView indicator;

    private final RecyclerView.AdapterDataObserver countObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            showCount();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            showCount();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            showCount();
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) {
                    indicator.select(position);
                }
            }
        });
    }

    public Banner setAdapter(RecyclerView.Adapter<?> adapter) {
        RecyclerView.Adapter<?> old = pager.getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(countObserver);
        }
        pager.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(countObserver);
        }
        showCount();
        return this;
    }

    /** attachToRoot puts the dots over the bottom of the banner; false leaves them where the layout has them. */
    public Banner setIndicator(IndicatorView indicator, boolean attachToRoot) {
        if (this.indicator != null && this.indicator.getParent() == this) {
            removeView(this.indicator);
        }
        this.indicator = indicator;
        if (indicator != null && attachToRoot) {
            addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        }
        showCount();
        return this;
    }

    private void showCount() {
        if (indicator != null) {
            RecyclerView.Adapter<?> adapter = pager.getAdapter();
            indicator.setCount(adapter == null ? 0 : adapter.getItemCount(), pager.getCurrentItem());
        }
    }
}
