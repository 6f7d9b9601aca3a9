/*
 * Shows a cache download as a percentage bar plus a status line. Both are driven by one
 * setProgress call that turns byte counts into a whole percent.
 */
package com.yixia.know.page.mine.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.binding.WidgetCacheProgressBinding;

/**
 * The progress of a video being cached: bar and status text (layout widget_cache_progress).
 */
public class CacheProgressWidget extends FrameLayout {

    private final WidgetCacheProgressBinding binding;

    public CacheProgressWidget(@NonNull Context context) {
        this(context, null);
    }

    public CacheProgressWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CacheProgressWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = WidgetCacheProgressBinding.inflate(LayoutInflater.from(context), this);
    }

    /** Bytes cached of the video's size (0 while unknown). */
    public void setProgress(long progress, long size) {
        // Integer division truncates, so 512 of 2048 bytes gives 25 and 2047 of 2048 gives 99, not
        // 100. A size of 0 or less yields 0 instead of dividing by zero.
        int percent = size > 0 ? (int) (progress * 100 / size) : 0;
        binding.progress.setProgress(percent);
        // The finished text needs a known size, so progress 0 of size 0 still reads as caching at
        // 0%.
        binding.tvStatus.setText(size > 0 && progress >= size ? "已缓存" : "缓存中 " + percent + "%");
    }
}
