package com.yixia.know.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.binding.RecommendSearchBinding;

/**
 * The list of recommended searches (layout widget_recommend_search_layout).
 */
public class RecommendSearchWidget extends FrameLayout {

    private final RecommendSearchBinding binding;

    public RecommendSearchWidget(@NonNull Context context) {
        this(context, null);
    }

    public RecommendSearchWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecommendSearchWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = RecommendSearchBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
