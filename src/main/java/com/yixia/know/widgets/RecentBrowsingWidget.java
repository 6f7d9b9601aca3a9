/*
 * Fills itself by inflating the widget_recent_browsing binding. All three constructors end in the
 * last one, so the inflation runs once whether the view is built from code or from XML.
 */
package com.yixia.know.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.binding.WidgetRecentBrowsingBinding;

/**
 * The recently browsed answers: a title, a list and an all button (layout widget_recent_browsing).
 */
public class RecentBrowsingWidget extends ConstraintLayout {

    private final WidgetRecentBrowsingBinding binding;

    public RecentBrowsingWidget(@NonNull Context context) {
        this(context, null);
    }

    public RecentBrowsingWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecentBrowsingWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // View binding generates this two-argument form for a merge-rooted layout, and it attaches
        // the inflated children straight to this layout.
        binding = WidgetRecentBrowsingBinding.inflate(LayoutInflater.from(context), this);
    }
}
