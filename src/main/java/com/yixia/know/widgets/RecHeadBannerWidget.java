package com.yixia.know.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.binding.RecHeadLayoutBinding;

/**
 * The banner over the recommend feed: pages of pictures and their indicator (layout
 * widget_rec_head_layout).
 */
public class RecHeadBannerWidget extends FrameLayout {

    private final RecHeadLayoutBinding binding;

    public RecHeadBannerWidget(@NonNull Context context) {
        this(context, null);
    }

    public RecHeadBannerWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecHeadBannerWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = RecHeadLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
