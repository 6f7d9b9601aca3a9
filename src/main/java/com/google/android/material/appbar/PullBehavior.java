/*
 * Turns pulls on a PullLayout header inside a CoordinatorLayout into extra header height and runs
 * a refresh state on top of that stretch. Nested-scroll and drag callbacks feed consumeOffset,
 * which either shrinks the stretch, grows it by a third of the motion through scrollChildBy, or
 * hands the motion to the base behavior. Every change ends in setCurrentOffset, which updates both
 * the header's offset and its layout height. When a gesture ends, settleAfterScroll or V check
 * whether the pull crossed threshold, start a refresh if it did, and animate to restOffset; touch
 * input cancels a running animation first.
 */
package com.google.android.material.appbar;

import androidx.annotation.NonNull;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import app.helper.DensityUtils;

/**
 * Lets a downward pull stretch the header past its base height. currentOffset is the extra height
 * shown now. restOffset is where it settles: 0 when idle, threshold while refreshing. Offsets
 * below restOffset that would lower the header are never applied.
 */
public class PullBehavior extends AppBarLayout.BaseBehavior<PullLayout> {
    /**
     * Static, so every instance shares the last value written; only the attrs constructor sets it,
     * to 50dp in pixels. It is both the pull distance that starts a refresh and the stretch held
     * while refreshing.
     */
    private static int threshold;

    private PullLayout refreshLayout;
    private CoordinatorLayout parentLayout;

    private ValueAnimator offsetAnimator;
    private int currentOffset;
    private int restOffset;
    /**
     * 头部基础高度
     */
    private int normalHeadHeight = 1;
    private boolean refreshEnabled = true;
    private boolean scrollable = true;

    public PullBehavior() {
    }

    public PullBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        threshold = DensityUtils.dp2px(context, 50);
    }

    /**
     * Animates currentOffset to restOffset over 300 ms with deceleration, restarting from the
     * current value if already running. The listener is attached once, so it keeps the layout and
     * child from the first call. Frames pass through setCurrentOffset: animating from 0 up to a
     * threshold of 150 is accepted because each value rises.
     */
    private synchronized void animateToOffset(@NonNull final CoordinatorLayout coordinatorLayout, @NonNull final PullLayout child) {
        if (offsetAnimator == null) {
            offsetAnimator = new ValueAnimator();
            offsetAnimator.setDuration(300);
            offsetAnimator.setInterpolator(new DecelerateInterpolator());
            offsetAnimator.addUpdateListener(valueAnimator -> onAnimationUpdate(coordinatorLayout, child, valueAnimator));
        } else if (offsetAnimator.isRunning()) {
            offsetAnimator.cancel();
        }
        offsetAnimator.setIntValues(currentOffset, restOffset);
        offsetAnimator.start();
    }

    private void settleAfterScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull PullLayout child) {
        if ((currentOffset - restOffset) <= 0) {
            return;
        }
        // Starts a refresh only from idle: with threshold 150, releasing at 200 sets restOffset to
        // 150, notifies, and animates 200 to 150; releasing at 100 just animates back to 0.
        if (refreshEnabled && currentOffset > threshold && restOffset == 0) {
            restOffset = threshold;
            child.notifyRefresh();
        }
        animateToOffset(coordinatorLayout, child);
    }

    private void onAnimationUpdate(final CoordinatorLayout coordinatorLayout, final PullLayout child, ValueAnimator animator) {
        int animatedValue = (int) animator.getAnimatedValue();
        setCurrentOffset(coordinatorLayout, child, animatedValue);
    }

    /**
     * 消费滚动偏移量
     *
     * @param coordinatorLayout 父布局
     * @param child             当前布局
     * @param dy                滚动偏移量
     * @param type              滚动类型
     */
    private int consumeOffset(CoordinatorLayout coordinatorLayout, PullLayout child, int dy, int minScroll, int maxScroll, int type) {
        int preScrollOffset = U();
        // Stretched past rest with negative dy: the stretch shrinks by dy but not below
        // restOffset, e.g. 200 with dy -50 gives 150, and dy -300 clamps to 0 when idle.
        if (currentOffset - restOffset > 0 && dy < 0) {
            int newOffset = currentOffset + dy;
            stopAndSetOffset(coordinatorLayout, child, newOffset >= restOffset ? newOffset : restOffset);
            return U() - dy;
        } else if (currentOffset - restOffset > 0 && (child.getHeight() >= normalHeadHeight) && dy > 0) {
            return scrollChildBy(coordinatorLayout, child, type, dy);
        }
        // Otherwise the base Y handles it; if that returns 0 and the value of U() taken before the
        // call differs from minScroll, the motion stretches the header instead.
        int hasResize = super.Y(coordinatorLayout, child, dy, minScroll, maxScroll);
        if (hasResize == 0 && preScrollOffset != minScroll) {
            return scrollChildBy(coordinatorLayout, child, type, dy);
        }
        return hasResize;
    }

    private void updateLayoutHeight(CoordinatorLayout coordinatorLayout, PullLayout child, int offset) {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
        // Layout height is always base plus stretch, e.g. 400 + 150 = 550 pixels.
        params.height = normalHeadHeight + offset;
        child.setLayoutParams(params);
        coordinatorLayout.j(child);
    }

    private int scrollChildBy(CoordinatorLayout coordinatorLayout, PullLayout child, int type, int dy) {
        // For non-touch input once the header is at least its base height, dy is returned as is
        // and the header keeps its size.
        if (child.getHeight() >= normalHeadHeight && type == ViewCompat.TYPE_NON_TOUCH/*fling don't resize*/) {
            return dy;
        }
        // Integer division damps and truncates toward zero: dy 90 adds 30, dy 2 adds nothing, dy
        // -5 subtracts 1.
        int newOffset = currentOffset + dy / 3;
        stopAndSetOffset(coordinatorLayout, child, newOffset);
        return U() - dy;
    }

    private void setCurrentOffset(CoordinatorLayout coordinatorLayout, PullLayout child, int offset) {
        // Values below the resting offset that would lower the header are dropped, so an
        // animation or drag never pulls the header under it. Rising towards it is allowed.
        if (offset < restOffset && offset < currentOffset) {
            return;
        }
        currentOffset = offset;
        child.setHeadOffset(offset);
        updateLayoutHeight(coordinatorLayout, child, offset);
    }

    private void stopAndSetOffset(CoordinatorLayout coordinatorLayout, PullLayout child, int newOffset) {
        if (offsetAnimator != null && offsetAnimator.isRunning()) {
            offsetAnimator.cancel();
        }
        setCurrentOffset(coordinatorLayout, child, newOffset);
    }

    @Override
    public void V(@NonNull CoordinatorLayout parent, @NonNull PullLayout abl) {
        super.V(parent, abl);
        // Same refresh trigger as settleAfterScroll, but this path animates even when the header
        // is not above restOffset.
        if (refreshEnabled && currentOffset > threshold && restOffset == 0) {
            restOffset = threshold;
            abl.notifyRefresh();
        }
        animateToOffset(parent, abl);
    }

    @Override
    public boolean m(@NonNull CoordinatorLayout parent, @NonNull PullLayout child, int layoutDirection) {
        parentLayout = parent;
        refreshLayout = child;
        return super.m(parent, child, layoutDirection);
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull PullLayout abl, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, abl, target, dx, dy, consumed, type);
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull PullLayout child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, @NonNull int[] consumed) {
        // Only negative leftover motion is handled, passed as U() minus it with bounds from minus
        // the child's down range to 0; the result goes into consumed[1]. Positive leftovers leave
        // consumed untouched.
        if (dyUnconsumed < 0) {
            consumed[1] = consumeOffset(coordinatorLayout, child, U() - dyUnconsumed, -child.getDownNestedScrollRange(), 0, type);
        }
    }

    @Override
    public boolean B(@NonNull CoordinatorLayout parent, @NonNull PullLayout child, @NonNull View directTargetChild, @NonNull View target, int nestedScrollAxes, int type) {
        boolean isStarted = super.B(parent, child, directTargetChild, target, nestedScrollAxes, type);
        // Once a nested scroll is accepted, a running animation is cancelled so the gesture starts
        // from the header's current stretch.
        if (isStarted) {
            if (offsetAnimator != null && offsetAnimator.isRunning()) {
                offsetAnimator.cancel();
            }
        }
        return isStarted;
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull PullLayout child, @NonNull View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
        settleAfterScroll(coordinatorLayout, child);
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
        if (restOffset > 0) {
            setRefreshing(false);
        }
    }

    @Override
    public int Y(@NonNull CoordinatorLayout coordinatorLayout, @NonNull PullLayout abl, int newOffset, int minOffset, int maxOffset) {
        // When not scrollable, negative motion is limited to -currentOffset, e.g. 100 and -250
        // give -100. Both branches pass type -1, which is not TYPE_NON_TOUCH, so scrollChildBy
        // never takes its fling shortcut from here.
        if (!scrollable && newOffset < 0) {/*不可滚动时限制上滑距离*/
            newOffset = Math.max(-currentOffset, newOffset);
            return consumeOffset(coordinatorLayout, abl, newOffset, minOffset, maxOffset, -1);
        }
        return consumeOffset(coordinatorLayout, abl, newOffset, minOffset, maxOffset, -1);
    }

    public void setNormalHeight(int height) {
        if (normalHeadHeight == height) {
            return;
        }
        // A height of 0 is stored as 1; once m has run, the header is re-laid out at the new base
        // plus the current stretch.
        normalHeadHeight = height == 0 ? 1 : height;
        if (parentLayout != null && refreshLayout != null) {
            updateLayoutHeight(parentLayout, refreshLayout, currentOffset);
        }
    }

    public void setRefreshing(boolean refresh) {
        if (refresh) {
            if (restOffset == threshold) {
                return;
            }
            restOffset = threshold;
        } else {
            if (restOffset == 0) {
                return;
            }
            restOffset = 0;
        }
        // restOffset is updated before this check, so a state set before m has run is kept, but
        // nothing is animated or notified for it now.
        if (parentLayout == null || refreshLayout == null) {
            return;
        }
        animateToOffset(parentLayout, refreshLayout);
        if (refresh) {
            refreshLayout.notifyRefresh();
        }
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }
}
