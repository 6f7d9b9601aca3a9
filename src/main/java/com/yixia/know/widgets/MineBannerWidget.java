/*
 * Empty frame layout with the standard constructors; it inflates and draws nothing, so its content
 * is whatever gets added to it.
 */
package com.yixia.know.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The banner slot of the Mine page.
 */
public class MineBannerWidget extends FrameLayout {

    public MineBannerWidget(@NonNull Context context) {
        this(context, null);
    }

    public MineBannerWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Passes 0 as the default style, so only the style given in XML applies.
     */
    public MineBannerWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
