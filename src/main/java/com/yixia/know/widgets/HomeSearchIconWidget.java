/*
 * Inflates the search entry's icon and hint layout into this LinearLayout, and makes the whole
 * view a button that opens the search page through ARouter.
 */
package com.yixia.know.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;

import app.ui.binding.WidgetHomeSearchIconBinding;

/**
 * The search entry of the home top bar: icon and hint text (layout widget_home_search_icon_layout).
 * A tap opens the search page (/home/search).
 */
public class HomeSearchIconWidget extends LinearLayout {

    /**
     * Set once in the constructor and gives access to the inflated views.
     */
    private final WidgetHomeSearchIconBinding binding;

    public HomeSearchIconWidget(@NonNull Context context) {
        this(context, null);
    }

    public HomeSearchIconWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeSearchIconWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = WidgetHomeSearchIconBinding.inflate(LayoutInflater.from(context), this);
        // The route string has to match the path registered for the search page. The click is set
        // on this layout, so a tap anywhere on the icon or the hint opens the page, using this
        // view's context.
        setOnClickListener(v -> ARouter.getInstance().build("/home/search").navigation(getContext()));
    }
}
