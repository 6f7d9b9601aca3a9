/*
 * Shows a brightness level during a gesture, as a horizontal progress bar next to a Lottie
 * animation whose frame follows the same value. The constructor inflates the layout, sets
 * background and padding, binds both child views and loads the lightness animation asset. show()
 * and hide() run short fades from AnimatorUtil and switch visibility at their edges, and
 * setProgress() pushes one 0..1 value into both views.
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

public class GestureLightnessWidget extends LinearLayout {

    private final LottieAnimationView lightnessView;
    private final ProgressBar progressBar;

    public GestureLightnessWidget(Context context) {
        this(context, null);
    }

    public GestureLightnessWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureLightnessWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Children inflated into this LinearLayout sit side by side: icon animation and bar.
        setOrientation(HORIZONTAL);
        inflate(context, R.layout.m_video_widget_gesture_normal_progress_display, this);
        setBackgroundResource(R.drawable.m_video_widget_bg_gesture_normal);
        // The same 6dp is used top and bottom, with 12dp on the left and 17dp on the right.
        int vPadding = DensityUtils.dpToPx(context, 6);
        setPadding(DensityUtils.dpToPx(context, 12), vPadding, DensityUtils.dpToPx(context, 17), vPadding);

        lightnessView = findViewById(R.id.lottie_lightness);
        progressBar = findViewById(R.id.progress_time);

        lightnessView.setAnimation("anim/video/lightness.json");
    }

    /**
     * Visibility becomes INVISIBLE only when the fade ends, so isShowing() still returns true
     * while fading out, and the widget keeps its layout space afterwards.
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
     * VISIBLE is set from onAnimationStart, so the view is visible as soon as the fade begins.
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
     * The bar gets the fraction times 100 with the decimals cut off, for example 0.5 gives 50 and
     * 0.996 gives 99. The animation gets the raw fraction, so its frame tracks the value with no
     * rounding.
     */
    public void setProgress(@FloatRange(from = 0, to = 1) float progress) {
        progressBar.setProgress((int) (progress * 100));
        lightnessView.setProgress(progress);
    }
}
