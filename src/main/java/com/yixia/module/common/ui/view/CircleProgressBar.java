/*
 * A ProgressBar whose shorter constructors pass the platform progressBarStyle, so it gets the
 * theme's circular spinner whether it is inflated from XML or built in code.
 */
package com.yixia.module.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

/**
 * A round progress indicator (the platform's circular ProgressBar).
 */
public class CircleProgressBar extends ProgressBar {

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, @Nullable AttributeSet attrs) {
        // Without progressBarStyle as the default attribute, the view would not get the theme's
        // progress bar style.
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public CircleProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
