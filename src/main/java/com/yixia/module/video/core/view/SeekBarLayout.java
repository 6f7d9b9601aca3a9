/*
 * A plain FrameLayout that adds no behaviour of its own. The one- and two-argument constructors
 * chain to the three-argument one, with null attributes and a default style attribute of 0.
 */
package com.yixia.module.video.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * The frame around the portrait player's seek bar.
 */
public class SeekBarLayout extends FrameLayout {

    public SeekBarLayout(Context context) {
        this(context, null);
    }

    public SeekBarLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeekBarLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
