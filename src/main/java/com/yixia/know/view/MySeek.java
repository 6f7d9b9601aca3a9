/*
 * Seek bar that ignores user touch: dispatchTouchEvent reports every event as handled without
 * calling super, so the thumb cannot be dragged and touches do not reach views behind it.
 */
package com.yixia.know.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

public class MySeek extends AppCompatSeekBar  {

    public MySeek(@NonNull Context context) {
        super(context);
    }

    public MySeek(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MySeek(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return true;
    }
}
