/*
 * Builds the center item of a bottom navigation bar as a frame with two overlaid children: a
 * labelled button with its icon above the text, and a looping Lottie animation centered over it.
 * setSelected shows only one of them and starts or stops the animation. Clicks on the animation
 * are forwarded to this frame's own listener through callOnClick.
 */
package com.yixia.know.widgets;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.yixia.know.R;
import com.yixia.module.common.ui.view.Button;

import app.helper.DensityUtils;

public class BottomNavCenterItemView extends FrameLayout {

    private final Button questionButton;
    private final LottieAnimationView animationView;

    public BottomNavCenterItemView(@NonNull Context context) {
        this(context, null);
    }

    public BottomNavCenterItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomNavCenterItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.questionButton = new Button(context, null);
        this.questionButton.setTextColor(AppCompatResources.getColorStateList(context, R.color.widget_bottom_nav_item));
        this.questionButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        this.questionButton.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        this.questionButton.setOnClickListener(this::onButtonClick);
        // This must follow setOnClickListener, which makes the button clickable. Once it is
        // non-clickable, the button does not consume touches, so they fall through to this frame.
        this.questionButton.setClickable(false);
        this.questionButton.setText("问答");
        this.questionButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_navigation_bottom_issue_n, 0, 0);

        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.topMargin = DensityUtils.dpToPx(context, 3);
        lp.bottomMargin = DensityUtils.dpToPx(context, 5);
        addView(this.questionButton, lp);

        this.animationView = new LottieAnimationView(context);
        this.animationView.setAnimation("anim/bottom_navation.json");
        // Lottie treats -1 as an infinite repeat count, so a played animation loops until
        // setSelected(false) cancels it.
        this.animationView.setRepeatCount(-1);
        this.animationView.setOnClickListener(this::onAnimationClick);

        // A fixed 83 dp square, centered whatever the frame's own size is.
        int size = DensityUtils.dpToPx(context, 83);
        LayoutParams aLp = new LayoutParams(size, size);
        aLp.gravity = Gravity.CENTER;
        addView(this.animationView, aLp);

        // Starting with the button shown and the animation hidden matches the unselected state
        // without beginning playback.
        this.animationView.setVisibility(INVISIBLE);
        this.questionButton.setVisibility(VISIBLE);
    }

    private void onAnimationClick(View view) {
        this.callOnClick();
    }

    private void onButtonClick(View view) {
        this.callOnClick();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);

        // INVISIBLE rather than GONE keeps both children in layout, so the swap does not change
        // the frame's measured size.
        this.animationView.setVisibility(selected ? VISIBLE : INVISIBLE);
        this.questionButton.setVisibility(selected ? INVISIBLE : VISIBLE);

        // The playAnimation() call runs on every selection. The cancelAnimation() call runs on deselection only when isAnimating()
        // returns true.
        if (selected) {
            this.animationView.playAnimation();
        } else if (this.animationView.isAnimating()) {
            this.animationView.cancelAnimation();
        }

    }
}
