/*
 * Scans the laid-out children and keeps the one whose decorated centre is nearest the centre of
 * the space inside the padding; the strict comparison keeps the first child on a tie. With padding
 * 0 and a space of 1000 the target is 500, so a child spanning 400 to 800 (centre 600) beats one
 * spanning 0 to 400 (centre 200).
 */
package com.yixia.core.util;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Finds the list child whose centre lies nearest the centre of the list, along the helper's
 * orientation.
 */
public class CenterChildFinder {

    public static View findCenterChild(Context context, RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        if (layoutManager == null || layoutManager.getChildCount() == 0) {
            return null;
        }
        int center = helper.getStartAfterPadding() + helper.getTotalSpace() / 2;
        View closest = null;
        int distance = Integer.MAX_VALUE;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            int childCenter = helper.getDecoratedStart(child) + helper.getDecoratedMeasurement(child) / 2;
            if (Math.abs(childCenter - center) < distance) {
                distance = Math.abs(childCenter - center);
                closest = child;
            }
        }
        return closest;
    }
}
