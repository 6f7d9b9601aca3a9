/*
 * Pull-to-refresh container that, as a nested scrolling parent, takes the downward scroll a
 * RecyclerView cannot use. It stores the pull as a negative scrollOffset and moves the list by
 * that distance. On release, a pull past viewHolder's offset animates to that offset, enters
 * refreshing and calls refreshListener; a shorter pull springs back to zero, and setRefreshing
 * runs the same animations from code. Every change goes through applyOffset, which updates
 * viewHolder, the list position and scrollHelper together. setViewHolder and setRecyclerView must
 * be called before any scroll or refresh, because the handlers use both directly.
 */
package com.ixrorel.basic.refresh;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingParent;
import androidx.recyclerview.widget.RecyclerView;

import com.base.lib.anim.SimpleAnimatorListener;
import app.scroll.OffsetRange;
import app.scroll.ScrollCallback;
import app.scroll.ScrollOffsetTracker;

public class RefreshLayout extends FrameLayout implements NestedScrollingParent {

    private RecyclerView recyclerView;
    private OffsetRange viewHolder;
    // 0: idle, 1: dragging, 2: refreshing
    private int refreshState = 0;
    /**
     * Pull distance stored negated: 0 at rest and -150 when pulled 150 pixels. applyOffset
     * receives its negation.
     */
    private int scrollOffset;
    /**
     * Only blocks new pulls in onNestedScroll; release handling, the animations and setRefreshing
     * ignore it.
     */
    private boolean canRefresh = true;
    private ScrollCallback refreshListener;

    private ScrollOffsetTracker scrollHelper;

    public RefreshLayout(@NonNull Context context) {
        super(context);
        initScrollHelper();
    }

    public RefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initScrollHelper();
    }

    public RefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScrollHelper();
    }

    public void setViewHolder(OffsetRange viewHolder) {
        this.viewHolder = viewHolder;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        scrollHelper.attachToRecyclerView(recyclerView);
    }

    public void setOnRefreshListener(ScrollCallback refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
    }

    private void initScrollHelper(){
        scrollHelper = new ScrollOffsetTracker();
    }

    public ScrollOffsetTracker getScrollHelper() {
        return scrollHelper;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int nestedScrollAxes) {
        return nestedScrollAxes == View.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes) {

    }

    @Override
    public void onStopNestedScroll(@NonNull View target) {
        // Only a drag in progress is settled here; the idle and refreshing states keep their
        // offset.
        if (refreshState != 1)
            return;
        // Past the threshold: with offset 100 and a pull of 150, scrollOffset animates from -150
        // to -100 over 150 ms, and then the listener fires.
        if (-scrollOffset > viewHolder.getOffset()) {
            refreshState = 2;
            viewHolder.setExtent(2);
            ValueAnimator animator = ValueAnimator.ofInt(scrollOffset, -viewHolder.getOffset());
            animator.setDuration(150);
            animator.addListener(new SimpleAnimatorListener(){
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (refreshListener != null){
                        refreshListener.onEvent();
                    }
                }
            });
            animator.addUpdateListener(this::applyOffsetAnimation);
            animator.start();
        } else {
            if (scrollOffset == 0){
                refreshState = 0;
                viewHolder.setExtent(0);
                return;
            }
            ValueAnimator animator = ValueAnimator.ofInt(scrollOffset, 0);
            animator.setDuration(150);
            animator.addListener(new SimpleAnimatorListener(){
                @Override
                public void onAnimationEnd(Animator animation) {
                    refreshState = 0;
                    viewHolder.setExtent(0);
                }
            });
            animator.addUpdateListener(this::applyReleaseAnimation);
            animator.start();
        }
    }

    @Override
    public boolean onNestedFling(@NonNull View target, float velocityX, float velocityY, boolean consumed) {
        return false;
    }

    @Override
    public boolean onNestedPreFling(@NonNull View target, float velocityX, float velocityY) {
        // Swallows the fling while the list is still displaced, so it settles through the release
        // animation instead.
        return this.scrollOffset < 0;
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed) {
        // While refreshing, all vertical scroll is consumed, so the list cannot move.
        if (refreshState == 2) {
            consumed[1] = dy;
            return;
        }
        // Downward moves (negative dy) go to the list first; a pull only starts from their
        // leftovers in onNestedScroll.
        if (dy < 0)
            return;
        if (this.scrollOffset < 0) {
            // Upward moves shrink the pull before the list scrolls: at -40 with dy 60, 40 is
            // consumed, the offset returns to 0 and the list gets the remaining 20.
            consumed[1] = Math.min(-this.scrollOffset, dy);
            this.scrollOffset += consumed[1];
            applyOffset(-this.scrollOffset);
        }
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // Only downward scroll that the list could not use at all starts or extends a pull.
        if (dyConsumed != 0 || dyUnconsumed >= 0 || !canRefresh)
            return;
        if (refreshState == 0)
            refreshState = 1;
        float delta = dyUnconsumed * 0.9f;
        float tension = 2 * viewHolder.getOffset();
        float cur = this.scrollOffset;

        // Resistance grows with the pull. With offset 100 the tension is 200, so dy -10 moves 9 at
        // rest, 4.5 at -100 and nothing at -200. The += truncates the float result to int.
        this.scrollOffset += (cur + tension) / tension * delta;
        applyOffset(-this.scrollOffset);
    }

    private void applyOffset(int offset) {
        viewHolder.setOffset(offset);
        // setY moves the list to the given position, so a pull of 150 sets its y to 150.
        recyclerView.setY(offset);
        scrollHelper.notifyScrolled(offset);
    }

    private void applyOffsetAnimation(ValueAnimator animation) {
        this.scrollOffset = (Integer) animation.getAnimatedValue();
        applyOffset(-this.scrollOffset);
    }

    private void applyReleaseAnimation(ValueAnimator animation) {
        this.scrollOffset = (Integer) animation.getAnimatedValue();
        applyOffset(-this.scrollOffset);
    }

    private void applyResetAnimation(ValueAnimator animation) {
        this.scrollOffset = (Integer) animation.getAnimatedValue();
        applyOffset(-this.scrollOffset);
    }

    /**
     * setRefreshing animates from 0 up to the positive offset, so the value is negated to keep
     * scrollOffset negative, as during a pull.
     */
    private void applyRefreshAnimation(ValueAnimator animation) {
        this.scrollOffset = -((Integer) animation.getAnimatedValue());
        applyOffset(-this.scrollOffset);
    }

    @Nullable
    @Override
    public Parcelable onSaveInstanceState() {
        // Only scrollHelper's offset is saved; scrollOffset and refreshState start fresh after a
        // restore.
        return new SavedState(super.onSaveInstanceState(), scrollHelper.getScrollOffset());
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast assumes the state came from onSaveInstanceState above.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());

        scrollHelper.updateScrollOffset(savedState.getScrollOffset());
    }

    public boolean isRefreshing() {
        // True while dragging as well as while refreshing.
        return refreshState != 0;
    }

    /**
     * 设置刷新状态
     *
     * @param refreshing true 刷新 false 结束刷新
     */
    public void setRefreshing(boolean refreshing) {
        // Ignored unless idle. The state stays idle during the 250 ms animation and becomes
        // refreshing only at its end, together with the listener call.
        if (refreshing) {
            if (refreshState != 0)
                return;
            ValueAnimator animator = ValueAnimator.ofInt(0, viewHolder.getOffset());
            animator.setDuration(250);
            animator.addListener(new SimpleAnimatorListener(){
                @Override
                public void onAnimationStart(Animator animation) {
                    viewHolder.setExtent(1);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    refreshState = 2;
                    viewHolder.setExtent(2);
                    if (refreshListener != null) {
                        refreshListener.onEvent();
                    }
                }
            });
            animator.addUpdateListener(this::applyRefreshAnimation);
            animator.start();
        } else {
            if (refreshState == 0)
                return;
            // Hides after a 300 ms delay, sliding from the current offset to 0 over 250 ms, and
            // then goes idle.
            ValueAnimator animator = ValueAnimator.ofInt(scrollOffset, 0);
            animator.setDuration(250);
            animator.addListener(new SimpleAnimatorListener(){
                @Override
                public void onAnimationEnd(Animator animation) {
                    refreshState = 0;
                    viewHolder.setExtent(0);
                }
            });
            animator.addUpdateListener(this::applyResetAnimation);
            animator.setStartDelay(300);
            animator.start();
        }
    }
}
