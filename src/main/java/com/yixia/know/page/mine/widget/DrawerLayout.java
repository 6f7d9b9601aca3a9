package com.yixia.know.page.mine.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The Mine tab: the page (first child) and its side menu (second child), which slides in from the
 * right edge and pushes the page aside while open.
 */
public class DrawerLayout extends FrameLayout {

    private static final long SLIDE_MILLIS = 250;

    private boolean open;

    public DrawerLayout(@NonNull Context context) {
        this(context, null);
    }

    public DrawerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() < 2) {
            return;
        }
        // the menu lies just past the right edge
        View menu = getChildAt(1);
        menu.layout(right - left, menu.getTop(), right - left + menu.getMeasuredWidth(), menu.getBottom());
        slide(false);
    }

    public void setOpen(boolean open) {
        this.open = open;
        slide(true);
    }

    private void slide(boolean animate) {
        if (getChildCount() < 2) {
            return;
        }
        float offset = open ? -getChildAt(1).getWidth() : 0;
        for (int i = 0; i < 2; i++) {
            View child = getChildAt(i);
            if (animate) {
                child.animate().translationX(offset).setDuration(SLIDE_MILLIS).start();
            } else {
                child.setTranslationX(offset);
            }
        }
    }
}
