package com.yixia.know.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.binding.WidgetUserFollowLayoutBinding;

/**
 * The row of followed users (layout widget_user_follow_layout).
 */
public class UserFollowWidget extends FrameLayout {

    private final WidgetUserFollowLayoutBinding binding;

    public UserFollowWidget(@NonNull Context context) {
        this(context, null);
    }

    public UserFollowWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserFollowWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = WidgetUserFollowLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
