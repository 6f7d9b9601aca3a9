/*
 * ConstraintLayout that swallows any touch that none of its children handles, stopping it from
 * reaching the parent's onTouchEvent or the views underneath.
 */
package com.yixia.know.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

public class NoTouchConstraintLayout extends ConstraintLayout {

    public NoTouchConstraintLayout(@NonNull Context context) {
        super(context);
    }

    public NoTouchConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NoTouchConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true on ACTION_DOWN makes this layout receive the rest of the gesture;
        // skipping super means no click handling runs.
        return true;
    }
}
