/*
 * Inflates the player layout of a question's answer into this frame through its generated binding
 * and keeps the binding; it holds no playback logic itself.
 */
package com.yixia.know.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.binding.VideoWidgetIssuePlayerBinding;

/**
 * The video player of a question's answer: cover, video, controls and progress (layout video_widget_issue_player).
 */
public class IssueVideoPlayWidget extends FrameLayout {

    /**
     * Set once in the constructor and gives access to the inflated views.
     */
    private final VideoWidgetIssuePlayerBinding binding;

    public IssueVideoPlayWidget(@NonNull Context context) {
        this(context, null);
    }

    public IssueVideoPlayWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IssueVideoPlayWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The binding's two-argument inflate receives this frame as the parent.
        binding = VideoWidgetIssuePlayerBinding.inflate(LayoutInflater.from(context), this);
    }
}
