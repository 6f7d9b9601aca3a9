package com.yixia.know.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.binding.UserFunctionBinding;

/**
 * The block / report buttons of a user's page (layout widget_user_function).
 */
public class UserFunctionWidget extends FrameLayout {

    private final UserFunctionBinding binding;

    public UserFunctionWidget(@NonNull Context context) {
        this(context, null);
    }

    public UserFunctionWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserFunctionWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = UserFunctionBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
