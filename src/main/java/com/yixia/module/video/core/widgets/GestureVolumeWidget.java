/*
 * Shows the volume level during a gesture, as a horizontal progress bar next to a Lottie animation
 * that follows the same value. The constructor inflates the volume layout, sets background and
 * padding, binds the two views and loads the volume animation asset. show() and hide() fade the
 * widget and change its visibility when the fade starts or ends, and setProgress() maps one 0..1
 * value onto both views.
 */
package com.yixia.module.video.core.widgets;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.helper.DensityUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.yixia.module.video.core.R;

import com.base.lib.anim.AnimatorUtil;
import com.base.lib.anim.SimpleAnimatorListener;

public class GestureVolumeWidget extends LinearLayout {
    private final LottieAnimationView volumeView;
    private final ProgressBar progressBar;

    public GestureVolumeWidget(Context context) {
        this(context, null);
    }

    public GestureVolumeWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureVolumeWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        inflate(context, R.layout.m_video_widget_gesture_normal_progress_volume_display, this);
        setBackgroundResource(R.drawable.m_video_widget_bg_gesture_normal);
        // Vertical padding is 6dp on both edges, and horizontal padding is 12dp on the left and
        // 17dp on the right.
        int vPadding = DensityUtils.dpToPx(context, 6);
        setPadding(DensityUtils.dpToPx(context, 12), vPadding, DensityUtils.dpToPx(context, 17), vPadding);

        volumeView = findViewById(R.id.lottie_volume);
        progressBar = findViewById(R.id.progress_time);

        volumeView.setAnimation("anim/video/volume.json");
    }

    /**
     * The view becomes INVISIBLE only in onAnimationEnd, so it counts as showing until the
     * fade-out completes, and it still takes up layout space afterwards.
     */
    public void hide() {
        Animator animator = AnimatorUtil.fadeAnimator(this, 50, 1, 0);
        animator.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(INVISIBLE);
            }
        });
        animator.start();
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    /**
     * VISIBLE is applied when the fade starts, so isShowing() reports true during the fade-in.
     */
    public void show() {
        Animator animator = AnimatorUtil.fadeAnimator(this, 50, 0, 1);
        animator.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                setVisibility(VISIBLE);
            }
        });
        animator.start();
    }

    /**
     * For example, 0.73 sets the bar to 73 (the int cast truncates) and the animation to frame
     * fraction 0.73.
     */
    public void setProgress(@FloatRange(from = 0, to = 1) float progress) {
        progressBar.setProgress((int) (progress * 100));
        volumeView.setProgress(progress);
    }
}
