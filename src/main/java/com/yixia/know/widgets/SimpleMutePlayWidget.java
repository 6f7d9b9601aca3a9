package com.yixia.know.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.binding.SimpleMutePlayWidgetBinding;

/**
 * A muted in-list video player: cover, play and mute buttons over the video (layout simple_mute_play_widget).
 */
public class SimpleMutePlayWidget extends FrameLayout {

    private final SimpleMutePlayWidgetBinding binding;

    public SimpleMutePlayWidget(@NonNull Context context) {
        this(context, null);
    }

    public SimpleMutePlayWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleMutePlayWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = SimpleMutePlayWidgetBinding.inflate(LayoutInflater.from(context), this);
    }
}
