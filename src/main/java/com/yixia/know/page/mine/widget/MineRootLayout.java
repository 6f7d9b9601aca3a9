package com.yixia.know.page.mine.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

/**
 * The root of the Mine page. It observes whether the side menu is open; while it is, a touch goes
 * to this layout (whose click closes the menu) instead of the page's views.
 */
public class MineRootLayout extends FrameLayout implements Observer<Boolean> {

    private boolean open;

    public MineRootLayout(@NonNull Context context) {
        this(context, null);
    }

    public MineRootLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineRootLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onChanged(Boolean open) {
        this.open = Boolean.TRUE.equals(open);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return open || super.onInterceptTouchEvent(ev);
    }
}
