/*
 * Pull-down header for a SmartRefreshLayout list with the same spinning loading icon as the
 * footer, here with 10dp margins above and below. When refreshing starts, the library calls
 * onStartAnimator, which runs the animation built in initView. onFinish clears that animation and
 * returns the delay before the header retracts. Drag progress, release and state callbacks are
 * left empty, so the icon does not follow the pull.
 */
package com.yixia.know.library.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.yixia.know.library.R;

import app.helper.DensityUtils;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

/**
 * @des 头部下拉刷新控件
 */
public class HeadRefreshLayout extends FrameLayout implements RefreshHeader {

    private ImageView icon;

    private Animation animation;

    public HeadRefreshLayout(@NonNull Context context) {
        this(context, null);
    }

    public HeadRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeadRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor reaches this one, so inflating from XML also builds the icon.
        initView(context);
    }

    private void initView(Context context) {
        int iconWidth = DensityUtils.dpToPx(context, 20);

        icon = new ImageView(context);

        icon.setImageResource(R.drawable.ic_loading);
        icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        LayoutParams layoutParams = new LayoutParams(iconWidth, iconWidth);
        // The 10dp margins above and below the 20dp icon make the icon and its margins span 40dp
        // vertically.
        layoutParams.setMargins(0, DensityUtils.dpToPx(context, 10), 0, DensityUtils.dpToPx(context, 10));
        layoutParams.gravity = Gravity.CENTER;

        addView(icon, layoutParams);

        animation = AnimationUtils.loadAnimation(context, R.anim.anim_loading);
    }

    @Override
    public void onReleased(@NonNull RefreshLayout layout, int height, int maxDragHeight) {

    }


    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {

        // The animation is attached only after onStartAnimator has run, so it is cleared only when present.
        if (icon.getAnimation() != null) {
            icon.clearAnimation();
        }
        // Milliseconds the refresh layout waits after the finish before bouncing the header back.
        return 500;
    }


    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Reports no horizontal-drag support, matching the empty onHorizontalDrag above.
        return false;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // The header slides down together with the content rather than stretching.
        return SpinnerStyle.Translate;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    /**
     * Pull progress is ignored, so the icon stays still until refreshing actually starts.
     */
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }


    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        // The animation restarts from its first frame each time refreshing begins.
        icon.startAnimation(animation);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }
}
