/*
 * Linear layout whose touch handling follows an observed Boolean. onChanged stores the flag, and
 * onTouchEvent calls the stored click listener on ACTION_UP and consumes events only while the
 * flag is true.
 */
package com.yixia.know.page.mine.widget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class MenuRootLayout extends LinearLayout implements Observer<Boolean> {

    private boolean open;

    private View.OnClickListener clickListener;

    public MenuRootLayout(@NonNull Context context) {
        super(context);
    }

    public MenuRootLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MenuRootLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onChanged(Boolean aBoolean) {
        this.open = aBoolean;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                if (clickListener != null) {
                    clickListener.onClick(this);
                }
                break;
            default:
                break;
        }
        return open;
    }

    /**
     * Kept locally and not passed to super, so only onTouchEvent ever calls it.
     */
    @Override
    public void setOnClickListener(View.OnClickListener l) {
        clickListener = l;
    }
}
