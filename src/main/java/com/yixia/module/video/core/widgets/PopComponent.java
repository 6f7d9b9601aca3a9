/*
 * Base class for overlay popups hosted in a FrameLayout. attachTo() stores the parent, adds this
 * view to it and starts the subclass's entrance animation. Any ACTION_DOWN on the popup calls
 * dismiss(), which runs the subclass's exit animation and removes the view from the stored parent
 * when that animation ends.
 */
package com.yixia.module.video.core.widgets;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.base.lib.anim.PopAnimatorListener;

public abstract class PopComponent extends FrameLayout {
    /**
     * Set only by attachTo(). dismiss() and subclasses use it, so a popup has to be attached
     * before it is dismissed.
     */
    public FrameLayout parentView;

    public PopComponent(@NonNull Context context) {
        this(context, null);
    }

    public PopComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("ClickableViewAccessibility")
    public PopComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Registered in the constructor so every subclass gets dismiss-on-tap. Touches consumed by
        // child views never reach this listener.
        setOnTouchListener(this::handleTouch);
    }

    public void attachTo(FrameLayout parentView) {
        this.parentView = parentView;
        parentView.addView(this);
        animateIn();
    }

    public void dismiss() {
        animateOut(new PopAnimatorListener(this) {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removal waits for the exit animation to end so the animation can play. The view
                // removed is the listener's target.
                parentView.removeView(target);
            }
        });
    }

    private boolean handleTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            dismiss();
        }
        // Returns false so the touch still reaches the view's own onTouchEvent after dismiss
        // starts.
        return false;
    }

    public abstract void animateIn();

    public abstract void animateOut(Animator.AnimatorListener listener);

}
