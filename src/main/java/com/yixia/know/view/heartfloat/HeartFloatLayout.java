package com.yixia.know.view.heartfloat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The layer over an answer video where the hearts of a like float up.
 */
public class HeartFloatLayout extends FrameLayout {

    public HeartFloatLayout(@NonNull Context context) {
        this(context, null);
    }

    public HeartFloatLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeartFloatLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
