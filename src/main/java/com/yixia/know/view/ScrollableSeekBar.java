/*
 * Seek bar that reports a long press through its own listener and, while touchingProgressBar is
 * true, drives the bar from touches and keeps its parent from intercepting until the finger lifts.
 * A long-press task is queued on every press in dispatchTouchEvent and removed on release;
 * onTouchEvent then decides whether the bar itself reacts. Both methods return true, so every
 * gesture stays with this view.
 */
package com.yixia.know.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

public class ScrollableSeekBar extends AppCompatSeekBar {

    private Runnable longPressRunnable;
    private LongPressListener longPressListener;
    /**
     * Public and set by setTouchingProgressBar; once false, onTouchEvent ignores touches until
     * something sets it back to true, since only the true branch assigns it.
     */
    public boolean touchingProgressBar = true;

    public ScrollableSeekBar(Context context) {
        super(context);
        initRunnable(context);
    }

    public ScrollableSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRunnable(context);
    }

    public ScrollableSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initRunnable(context);
    }

    private void initRunnable(Context context) {
        longPressRunnable = () -> notifyLongPress();
    }

    private void notifyLongPress() {
        if(longPressListener != null){
            longPressListener.onLongPress(this);
        }
    }

    /**
     * 0 and 1 are ACTION_DOWN and ACTION_UP. The callback waits the long-press timeout, so an UP
     * before then removes it. CANCEL leaves it queued.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action){
            case 0:
                // Moving the finger does not cancel this task, so holding while dragging still
                // fires the listener.
                postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout());//0 按下
                break;
            case 1:
                //手指抬起时 移除长按任务
                removeCallbacks(longPressRunnable);
                break;
        }
        super.dispatchTouchEvent(event);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(touchingProgressBar){
            super.onTouchEvent(event);
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_UP:
                    getParent().requestDisallowInterceptTouchEvent(false);
                    touchingProgressBar = true;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    getParent().requestDisallowInterceptTouchEvent(false);
                    break;
                default:
                    getParent().requestDisallowInterceptTouchEvent(true);
                    touchingProgressBar = true;
                    break;
            }
        }
        return true;
    }

    /**
     * Overloads View.setOnLongClickListener with a different parameter type, so it does not
     * replace the platform long-click listener; null disables the callback.
     */
    public void setOnLongClickListener(LongPressListener longPressListener) {
        this.longPressListener = longPressListener;
    }

    public interface LongPressListener{
        void onLongPress(SeekBar seekBar);
    }

    public void setTouchingProgressBar(boolean touchingProgressBar) {
        this.touchingProgressBar = touchingProgressBar;
    }
}
