/*
 * Footer for a SmartRefreshLayout list that shows a 20dp loading icon centred in a frame and spins
 * it while a load runs. The library calls onStartAnimator when loading begins, which starts the
 * animation loaded once in initView. It calls onFinish when loading ends, which clears that
 * animation and asks for a delay before the footer retracts. The other callbacks are empty, so
 * dragging, state changes and colours change nothing here.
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
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class FootRefreshLayout extends FrameLayout implements RefreshFooter {
    private int footHeight;
    private ImageView loadingIcon;
    private Animation loadingAnimation;

    public FootRefreshLayout(@NonNull Context context) {
        this(context, null);
    }

    public FootRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FootRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All three constructors end here, so the icon exists whether the view is created in code
        // or inflated from XML.
        initView(context);
    }

    private void initView(Context context) {
        footHeight = DensityUtils.dpToPx(context, 70);

        int iconWidth = DensityUtils.dpToPx(context, 20);

        loadingIcon = new ImageView(context);
        // The view is 20dp square and CENTER_INSIDE keeps the drawable scaled within that square.
        loadingIcon.setImageResource(R.drawable.ic_loading);
        loadingIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        LayoutParams layoutParams = new LayoutParams(iconWidth, iconWidth);
        layoutParams.gravity = Gravity.CENTER;

        addView(loadingIcon, layoutParams);

        loadingAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_loading);
    }

    @Override
    public void onReleased(@NonNull RefreshLayout layout, int height, int extendHeight) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // The animation is started in onStartAnimator and reused each cycle, so it is cleared here only when
        // attached.
        if (null != loadingIcon.getAnimation()) {
            loadingIcon.clearAnimation();
        }
        // SmartRefreshLayout waits this many milliseconds, 500, before moving the footer back.
        return 500;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Returning false reports that this footer has no separate no-more-data display.
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate moves the footer with the content as it is pulled instead of scaling or
        // pinning it.
        return SpinnerStyle.Translate;
    }

    @NonNull
    @Override
    public View getView() {
        // The footer itself is the view the refresh layout places below the list.
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int extendHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int extendHeight) {
        // Starting the same Animation instance again restarts it from its first frame.
        loadingIcon.startAnimation(loadingAnimation);
    }


    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }
}
