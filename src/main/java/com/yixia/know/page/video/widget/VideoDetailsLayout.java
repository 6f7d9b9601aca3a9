/*
 * Lays out a video area (layout_video) above a pager (view_pager) and acts as a nested-scrolling
 * parent so that a scrolling child first slides the whole container up, shrinking the video, and
 * later slides it back down. The constructor fixes the pager height once from the real display
 * size, and updateSize must run before scrolling does anything, since it sets videoHeight and
 * scrollLimit. onNestedPreScroll moves scrollY up toward scrollLimit and consumeScroll moves it
 * back toward 0. After each move applyConstraints resizes the video and sets its top margin to
 * scrollY. setFullScreen resets the scroll and either stretches the video to the parent bottom or
 * restores its scaled height.
 */
package com.yixia.know.page.video.widget;

import androidx.constraintlayout.widget.ConstraintSet;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.NestedScrollingParent3;
import androidx.core.view.NestedScrollingParentHelper;
import androidx.core.view.ViewCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.yixia.know.R;

import app.helper.DensityUtils;
import app.helper.DeviceUtils;

/**
 * Description: 视频详情页面的布局
 */
public class VideoDetailsLayout extends ConstraintLayout implements NestedScrollingParent3 {

    /* 屏幕宽度 */
    private final int screenWidth;
    /* 标题栏高度 */
    private final int titleBarHeight;
    /* 完全展开后的高度 */
    private final int expandedHeight;

    /**
     * Found by the id layout_video, the same view whose height and top margin the scroll code
     * rewrites; getViewPager returns it to callers.
     */
    @NonNull
    private final ViewPager2 viewPager;
    @NonNull
    private final NestedScrollingParentHelper scrollHelper;

    /**
     * Mirrors the flag passed to setNestedScrollingEnabled; while false, onStartNestedScroll
     * refuses every nested scroll.
     */
    private boolean scrollEnabled = true;
    /* 控件高度 */
    private int videoHeight;
    /* 最大滚动范围 */
    private int scrollLimit;

    public VideoDetailsLayout(@NonNull final Context context) {
        this(context, null);
    }

    public VideoDetailsLayout(
      @NonNull final Context context,
      @Nullable final AttributeSet attrs
    ) {
        this(context, attrs, 0);
    }

    public VideoDetailsLayout(
      @NonNull final Context context,
      @Nullable final AttributeSet attrs,
      final int defStyleAttr
    ) {
        super(context, attrs, defStyleAttr);

        // The children must exist before the ConstraintSet clone and findViewById below, since
        // both read the inflated views.
        inflate(context, R.layout.layout_video_details, this);
        setNestedScrollingEnabled(true);

        this.scrollHelper = new NestedScrollingParentHelper(this);

        final DisplayMetrics dm = DeviceUtils.getRealDisplayMetrics(context);

        this.screenWidth = dm.widthPixels;
        this.titleBarHeight = DensityUtils.dpToPx(context, 41);
        // Title bar plus a 16:9 video across the screen width: with width 1080 and a 41dp bar of
        // 123px at density 3, this gives 1080*9/16 = 607 (integer division) + 123 = 730.
        this.expandedHeight = screenWidth * 9 / 16 + titleBarHeight;

        final int statusBarHeight;
        // Falls back to 0 when the platform has no status_bar_height dimen.
        final int statusBarHeightId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (statusBarHeightId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(statusBarHeightId);
        } else {
            statusBarHeight = 0;
        }

        final ConstraintSet set = new ConstraintSet();
        set.clone(this);
        // The pager gets whatever height is left below the expanded header, for example 2340 - 730
        // - 72 - 0 = 1538.
        set.constrainHeight(R.id.view_pager, dm.heightPixels - expandedHeight - statusBarHeight - getNavigationBarHeight());
        set.applyTo(this);

        this.viewPager = findViewById(R.id.layout_video);
    }

    /**
     * Handles downward scrolls that the child could not use, returning the container toward
     * scrollY 0. A null consumed array (the older overload) leaves it untouched. With scrollY 100
     * and dyUnconsumed -150, the offset is max(-100, -150) = -100, so it stops exactly at 0.
     */
    private void consumeScroll(final int dyUnconsumed, final int type, @Nullable final int[] consumed) {
        if (consumed == null) {
            return;
        }
        final int currentScroll = getScrollY();
        if (dyUnconsumed < 0) {
            // 避免一次性滚动过多
            final int offset = Math.max(-currentScroll, dyUnconsumed);
            this.scrollBy(0, offset);
            // 只有当容器实际滚动了的时候才消费事件
            consumed[1] = offset;
            // At scrollY 0 the offset is 0 and nothing moved, so the constraints are left alone.
            if (offset < 0) {
                applyConstraints();
            }
        }
    }

    /**
     * Keeps the video pinned to the visible top while the content scrolls: with videoHeight 1920
     * and scrollY 1313, the height becomes 607 and the top margin 1313, cancelling the scroll
     * offset.
     */
    private void applyConstraints() {
        final ConstraintSet set = new ConstraintSet();
        set.clone(this);
        set.constrainHeight(R.id.layout_video, videoHeight - getScrollY());
        // 3 为顶部锚点，顶部外边距跟随滚动位置
        set.setMargin(R.id.layout_video, 3, getScrollY());
        set.applyTo(this);
    }

    /**
     * Returns 0 when the platform flag for a navigation bar is missing or false. It also returns 0
     * on the two matched brands when the global setting navigationbar_is_min is 1, or when the
     * height dimen is missing or cannot be read.
     */
    private int getNavigationBarHeight() {
        final Resources res = getContext().getResources();
        final int navigationBarHeightId = res.getIdentifier("config_showNavigationBar", "bool", "android");
        if (navigationBarHeightId > 0) {
            if (res.getBoolean(navigationBarHeightId)) {
                final String brand = Build.BRAND;
                if (brand.toLowerCase().contains("huawei") || brand.toLowerCase().contains("honor")) {
                    final int hidden = Settings.Global.getInt(getContext().getContentResolver(), "navigationbar_is_min", 0);
                    if (hidden == 1) {
                        return 0;
                    }
                }
                final int navigationBarHeightResourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
                if (navigationBarHeightResourceId > 0) {
                    try {
                        return res.getDimensionPixelSize(navigationBarHeightResourceId);
                    } catch (Exception e) {
                        return 0;
                    }
                }
            } else {
                return 0;
            }
        }
        return 0;
    }

    @Override
    public void onNestedScroll(
      @NonNull final View target,
      final int dxConsumed,
      final int dyConsumed,
      final int dxUnconsumed,
      final int dyUnconsumed,
      final int type,
      @NonNull final int[] consumed
    ) {
        consumeScroll(dyUnconsumed, type, consumed);
    }

    @Override
    public void onNestedScroll(
      @NonNull final View target,
      final int dxConsumed,
      final int dyConsumed,
      final int dxUnconsumed,
      final int dyUnconsumed,
      final int type
    ) {
        // Passing null means this overload never scrolls the container.
        consumeScroll(dyUnconsumed, type, null);
    }

    @Override
    public boolean onStartNestedScroll(
      @NonNull final View child,
      @NonNull final View target,
      final int axes,
      final int type
    ) {
        // Accepts only gestures that include the vertical axis, and only while scrolling is
        // enabled.
        return scrollEnabled && (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(
      @NonNull final View child,
      @NonNull final View target,
      final int axes,
      final int type
    ) {
        scrollHelper.onNestedScrollAccepted(child, target, axes, type);
    }

    /**
     * 更新视频大小
     *
     * @param videoWidth  视频宽度
     * @param videoHeight 视频高度
     * @param updateView  需要更新视图布局
     */
    public void updateSize(final int videoWidth, final int videoHeight, final boolean updateView) {
        // 当视频尺寸变化后重置滚动位置
        scrollTo(0, 0);
        // 计算按照视频高宽比得出的缩放尺寸
        this.videoHeight = screenWidth * videoHeight / videoWidth;
        // The scaled height above needs a nonzero videoWidth, since integer division by 0 throws
        // ArithmeticException.
        if (updateView) {
            applyConstraints();
        }
        // Compares the raw parameters, not the scaled field. A limit of 0 keeps onNestedPreScroll
        // idle, because scrollY was just reset to 0.
        if (videoWidth > videoHeight) {
            // 宽视频不允许滑动
            scrollLimit = 0;
        } else {
            // Portrait example: a 720x1280 video on a 1080 screen scales to 1920, so the limit is
            // 1920 + 123 - 730 = 1313, leaving a 607px video plus title bar when fully scrolled. A
            // square video also lands here.
            scrollLimit = this.videoHeight + titleBarHeight - expandedHeight;
            if (updateView) {
                scrollTo(0, scrollLimit);
                applyConstraints();
            }
        }
    }

    @Override
    public void onStopNestedScroll(@NonNull final View target, final int type) {
        scrollHelper.onStopNestedScroll(target, type);
    }

    @Override
    public void onNestedPreScroll(
      @NonNull final View target,
      final int dx,
      final int dy,
      @NonNull final int[] consumed,
      final int type
    ) {
        final int currentScroll = getScrollY();
        // 计算可以继续向上滚动的范围
        final int offset = scrollLimit - currentScroll;
        // Upward scrolls (dy > 0) are taken by the container first until scrollY reaches
        // scrollLimit. With limit 1313, scrollY 1300 and dy 40, only 13 is consumed and the child
        // gets the remaining 27.
        if (dy > 0 && offset > 0) {
            // 避免一次性滚动过多
            final int consumedOffset = Math.min(offset, dy);
            this.scrollBy(0, consumedOffset);
            applyConstraints();
            // 只有当容器实际滚动了的时候才消费事件
            consumed[1] = consumedOffset;
        }
    }

    @NonNull
    public ViewPager2 getViewPager() {
        return viewPager;
    }

    public void setFullScreen(final boolean fullScreen) {
        // Scroll is reset first so that the margin of 0 set below matches scrollY.
        scrollTo(0, 0);
        final ConstraintSet set = new ConstraintSet();
        set.clone(this);
        // 锚点：3 为顶部，4 为底部
        if (fullScreen) {
            set.constrainHeight(R.id.layout_video, 0);
            set.setMargin(R.id.layout_video, 3, 0);
            // Side 4 is tied to the parent (id 0) bottom so that, with height 0, the video fills
            // the parent.
            set.connect(R.id.layout_video, 4, 0, 4);
            set.setVisibility(R.id.magic_indicator, GONE);
            set.setVisibility(R.id.view_pager, GONE);
        } else {
            set.constrainHeight(R.id.layout_video, videoHeight);
            set.setMargin(R.id.layout_video, 3, 0);
            set.clear(R.id.layout_video, 4);
            set.setVisibility(R.id.magic_indicator, VISIBLE);
            set.setVisibility(R.id.view_pager, VISIBLE);
        }
        set.applyTo(this);
    }

    @Override
    public void setNestedScrollingEnabled(final boolean enabled) {
        super.setNestedScrollingEnabled(enabled);
        // Keeps onStartNestedScroll in step with the view's own nested-scrolling flag.
        scrollEnabled = enabled;
    }
}
