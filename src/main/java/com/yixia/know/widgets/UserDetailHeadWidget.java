package com.yixia.know.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.binding.WidgetUserDetailHeadBinding;

/**
 * The head of a user's page: avatar, name, id, description, fans / follow counts and the follow button (layout widget_user_detail_head).
 */
public class UserDetailHeadWidget extends ConstraintLayout {

    private final WidgetUserDetailHeadBinding binding;

    public UserDetailHeadWidget(@NonNull Context context) {
        this(context, null);
    }

    public UserDetailHeadWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserDetailHeadWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = WidgetUserDetailHeadBinding.inflate(LayoutInflater.from(context), this);
    }
}
