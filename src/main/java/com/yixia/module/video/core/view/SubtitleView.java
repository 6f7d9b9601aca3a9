/*
 * Wraps ExoPlayer's own SubtitleView in a frame so the frame can act as the player's TextOutput.
 * Cues arriving through onCues, and the style and size setters, are all forwarded to that inner
 * view, which fills the frame.
 */
package com.yixia.module.video.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.ui.CaptionStyleCompat;

import java.util.List;

/**
 * The player's subtitle output: shows the cues ExoPlayer hands over, in the style and size set.
 */
public class SubtitleView extends FrameLayout implements TextOutput {

    private final com.google.android.exoplayer2.ui.SubtitleView cuesView;

    public SubtitleView(@NonNull Context context) {
        this(context, null);
    }

    public SubtitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The same XML attributes go to the inner view, so attributes set on this view in a layout
        // also reach it.
        cuesView = new com.google.android.exoplayer2.ui.SubtitleView(context, attrs);
        addView(cuesView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onCues(@NonNull List<Cue> cues) {
        cuesView.onCues(cues);
    }

    public void setStyle(CaptionStyleCompat style) {
        cuesView.setStyle(style);
    }

    public void setTextSize(int unit, float size) {
        cuesView.setFixedTextSize(unit, size);
    }
}
