/*
 * Spinner made of a 40dp image centred in a frame, rotating while the widget is VISIBLE.
 * setVisibility is the single switch: showing starts the rotation on the inner image, and any
 * other state clears it. clearAnimation and detaching from the window also clear the rotation.
 */
package com.yixia.module.common.ui.widgets;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.yixia.module.common.ui.R;

import app.helper.DensityUtils;

public class CircleLoadingWidget extends FrameLayout {

    private final ImageView imageView;
    private final RotateAnimation rotateAnimation;

    public CircleLoadingWidget(@NonNull Context context) {
        this(context, null);
    }

    public CircleLoadingWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleLoadingWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.shape_loading_large);
        // The pivot sits at half the image's own width and height, so the image turns in place
        // through a full circle.
        rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // One turn every 1000 ms at constant speed; with 10000 repeats the image runs 10001 turns,
        // about 2.8 hours, before it stops by itself.
        rotateAnimation.setDuration(1000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatMode(Animation.RESTART);
        rotateAnimation.setRepeatCount(10000);
        int size = DensityUtils.dpToPx(context, 40);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, size);
        layoutParams.gravity = Gravity.CENTER;
        // No rotation is started here; it begins on the first setVisibility(VISIBLE) call.
        addView(imageView, layoutParams);
    }

    /**
     * INVISIBLE keeps the widget's layout space, so the content around it does not shift.
     */
    public void hide() {
        setVisibility(INVISIBLE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public void clearAnimation() {
        imageView.clearAnimation();
        super.clearAnimation();
    }

    @Override
    public void onDetachedFromWindow() {
        // Stops the rotation once the view is off screen; a later setVisibility(VISIBLE) restarts
        // it.
        imageView.clearAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    public void setVisibility(int visibility) {
        // Skips only when the state is unchanged and an animation is still attached, so after the
        // rotation has been cleared (for example by detaching), setting VISIBLE again restarts it.
        if (visibility == getVisibility() && imageView.getAnimation() != null) {
            return;
        }
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            imageView.startAnimation(rotateAnimation);
        } else {
            imageView.clearAnimation();
        }
    }
}
