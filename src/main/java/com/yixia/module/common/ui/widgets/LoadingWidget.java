/*
 * Loading indicator that plays a looping Lottie animation centred horizontally, fading out on hide
 * and appearing at once on show. fadeAnimator holds the one fade that is allowed to complete a
 * hide. show cancels that fade, and the end callback checks identity, so a cancelled or replaced
 * fade never sets INVISIBLE. setVisibility plays or pauses the animation to match, so frames do
 * not run while the widget is hidden.
 */
package com.yixia.module.common.ui.widgets;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;

import com.base.lib.anim.AnimatorUtil;
import com.base.lib.anim.SimpleAnimatorListener;
import app.helper.DensityUtils;

public class LoadingWidget extends FrameLayout {

    private final LottieAnimationView animationView;

    private ObjectAnimator fadeAnimator;

    public LoadingWidget(@NonNull Context context) {
        this(context, null);
    }

    public LoadingWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        animationView = new LottieAnimationView(context);
        // In the layout editor the JSON asset is not loaded, and the widget starts INVISIBLE.
        if (!isInEditMode()) {
            animationView.setAnimation("anim/loading_logo.json");
        }

        // Playback starts at construction because the view starts VISIBLE, and setVisibility
        // returns early when the state is unchanged.
        animationView.setRepeatCount(ValueAnimator.INFINITE);
        animationView.playAnimation();

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                DensityUtils.dpToPx(context, 60)
        );
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        addView(animationView, layoutParams);
        if (isInEditMode()) {
            setVisibility(INVISIBLE);
        }
    }

    public void hide() {
        // An INVISIBLE or GONE widget has nothing to fade. A second hide during a fade starts a
        // new fade that replaces fadeAnimator, and the older fade's end is then ignored.
        if (getVisibility() != VISIBLE) {
            return;
        }
        ObjectAnimator alphaAnim = AnimatorUtil.fadeAnimator(this, 250, 1, 0);
        alphaAnim.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // show nulls fadeAnimator before cancelling, and a cancelled Animator still calls
                // onAnimationEnd; without this check a cancelled fade would hide the widget right
                // after show.
                if (animation == fadeAnimator) {
                    fadeAnimator = null;
                    setVisibility(INVISIBLE);
                }
            }
        });
        fadeAnimator = alphaAnim;
        alphaAnim.start();
    }

    public void show() {
        if (fadeAnimator != null) {
            // Cleared before cancel so that the end callback sees a different animator and leaves
            // visibility alone; alpha is reset because the fade may have stopped part way.
            ObjectAnimator running = fadeAnimator;
            fadeAnimator = null;
            running.cancel();
            setAlpha(1);
        }
        if (getVisibility() == VISIBLE) {
            return;
        }
        // A fade that ran to the end leaves alpha at 0, so alpha is restored before showing.
        setAlpha(1);
        setVisibility(VISIBLE);
    }

    @Override
    public void setVisibility(int visibility) {
        // An unchanged state returns early, so repeated calls neither restart nor pause the
        // animation.
        if (visibility == getVisibility()) {
            return;
        }
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            if (!animationView.isAnimating()) {
                animationView.playAnimation();
            }
        } else {
            if (animationView.isAnimating()) {
                animationView.pauseAnimation();
            }
        }
    }
}
