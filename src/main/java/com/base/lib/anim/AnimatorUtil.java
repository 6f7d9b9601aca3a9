/*
 * Builds float animators on a view's alpha or vertical translation with a set duration; callers
 * add their listeners and start them.
 */
package com.base.lib.anim;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * The fade and slide animators of the widgets; each is returned unstarted.
 */
public final class AnimatorUtil {

    private AnimatorUtil() {
    }

    public static ObjectAnimator fadeAnimator(View view, long duration, float from, float to) {
        return animator(view, "alpha", duration, from, to);
    }

    public static ObjectAnimator animateTranslationY(View view, long duration, float from, float to) {
        return animator(view, "translationY", duration, from, to);
    }

    private static ObjectAnimator animator(View view, String property, long duration, float from, float to) {
        // ofFloat drives the property through its setter name, so "alpha" calls setAlpha from the
        // first value to the second.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, property, from, to);
        animator.setDuration(duration);
        return animator;
    }
}
