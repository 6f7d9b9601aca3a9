/*
 * Builds a fixed view tree in its constructor: a centred AspectRatioFrameLayout filling this
 * frame, holding a TextureView and, above it, a SubtitleView of the same size. Callers set the
 * ratio and resize mode on that inner frame. They also take the texture and subtitle views to
 * connect a player to them.
 */
package com.yixia.module.video.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.TextureView;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

/**
 * The surface a player draws its video on, kept at the video's aspect ratio (ExoPlayer's resize
 * modes), with the subtitles over it.
 */
public class VideoDisplayView extends FrameLayout {

    private final AspectRatioFrameLayout contentFrame;
    private final TextureView textureView;
    private final SubtitleView subtitleView;

    public VideoDisplayView(Context context) {
        this(context, null);
    }

    public VideoDisplayView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoDisplayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        contentFrame = new AspectRatioFrameLayout(context);
        addView(contentFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        textureView = new TextureView(context);
        contentFrame.addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        subtitleView = new SubtitleView(context);
        // Added after the TextureView, so it draws on top; because it sits inside the aspect
        // frame, the subtitles stay within the video's area.
        contentFrame.addView(subtitleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Width divided by height: for example, 1280×720 gives 1.78, and the frame sizes itself to
     * that ratio under the current resize mode.
     */
    public void setAspectRatio(float widthHeightRatio) {
        contentFrame.setAspectRatio(widthHeightRatio);
    }

    public void setResizeMode(int resizeMode) {
        contentFrame.setResizeMode(resizeMode);
    }

    public TextureView getTextureView() {
        return textureView;
    }

    public SubtitleView getSubtitleView() {
        return subtitleView;
    }
}
