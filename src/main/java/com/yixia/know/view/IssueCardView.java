/*
 * Card that by default takes every touch gesture for itself instead of passing it to its children,
 * and keeps its parent from intercepting the gesture until the finger lifts or the gesture is
 * cancelled.
 */
package com.yixia.know.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.cardview.widget.CardView;

public class IssueCardView extends CardView {

    private boolean intercept = true;

    public IssueCardView(@NonNull Context context) {
        super(context);
    }

    public IssueCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IssueCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While intercept is true, children never receive the gesture's events;
        // setIntercept(false) restores normal dispatch to them.
        if(intercept){
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                // Any other action, including ACTION_DOWN, blocks parent interception, so
                // scrolling containers above cannot take over mid-gesture; returning true keeps
                // the whole gesture here.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
        }
        return true;
    }

    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }
}
