/*
 * RecyclerView that blocks its parent from intercepting touches on press, then on each move lets
 * the parent take over only when the list cannot scroll further in the dominant drag direction.
 */
package com.yixia.know.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewAtViewPager2 extends RecyclerView {
    /**
     * Press position from ACTION_DOWN; each move is measured from here, not from the previous
     * move.
     */
    private int startX,startY;
    public RecyclerViewAtViewPager2(@NonNull Context context) {
        super(context);
    }

    public RecyclerViewAtViewPager2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewAtViewPager2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_DOWN:
                startX = (int) ev.getX();
                startY = (int) ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int x = (int) ev.getX();
                int y = (int) ev.getY();
                // Ties go to the vertical check. Example: a press at x=300 and a move to x=200
                // give startX - x = 100, which asks whether the list can scroll toward content on
                // the right; if it cannot, the parent may intercept.
                if (Math.abs(x - startX) > Math.abs(y - startY )) {
                    getParent().requestDisallowInterceptTouchEvent(canScrollHorizontally(startX - x));
                } else {
                    getParent().requestDisallowInterceptTouchEvent(canScrollVertically(startY - y));
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
