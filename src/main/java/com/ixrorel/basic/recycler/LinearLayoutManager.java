/*
 * Extends the AndroidX LinearLayoutManager with a switch that turns scrolling off on both axes,
 * and with child layout that prints exceptions rather than propagating them.
 */
package com.ixrorel.basic.recycler;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class LinearLayoutManager extends androidx.recyclerview.widget.LinearLayoutManager {

    private boolean scrollEnabled = true;

    public LinearLayoutManager(Context context) {
        super(context);
    }

    public LinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollHorizontally() {
        // Scrolling needs both the switch and the orientation the superclass reports.
        return scrollEnabled && super.canScrollHorizontally();
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }

    public void setScrollEnabled(boolean scrollAble) {
        this.scrollEnabled = scrollAble;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // An exception during layout is printed and dropped, so the caller never sees it.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
