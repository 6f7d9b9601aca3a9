/*
 * ConstraintLayout that pushes its content below the status bar with a top padding equal to the
 * system status_bar_height dimension. It falls back to R.dimen.page_padding_top when that resource
 * is missing or 0. The padding is set once in the constructor, and it replaces any padding set
 * through attributes, zeroing the other three sides.
 */
package com.yixia.module.common.ui.widgets;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.yixia.module.common.ui.R;

public class TopNavigationLayout extends ConstraintLayout {

    public TopNavigationLayout(@NonNull Context context) {
        this(context, null);
    }

    public TopNavigationLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopNavigationLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int statusBarHeightId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = statusBarHeightId > 0 ? getResources().getDimensionPixelSize(statusBarHeightId) : 0;
        if (statusBarHeight == 0) {
            statusBarHeight = getResources().getDimensionPixelSize(R.dimen.page_padding_top);
        }
        setPadding(0, statusBarHeight, 0, 0);
    }
}
