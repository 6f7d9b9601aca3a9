package com.yixia.know.page.video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.binding.WidgetFloatWindowBinding;

/**
 * The floating small video window: cover, video, title, play and close buttons (layout widget_float_window).
 */
public class FloatWindowWidget extends FrameLayout {

    private final WidgetFloatWindowBinding binding;

    public FloatWindowWidget(@NonNull Context context) {
        this(context, null);
    }

    public FloatWindowWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatWindowWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = WidgetFloatWindowBinding.inflate(LayoutInflater.from(context), this);
    }
}
