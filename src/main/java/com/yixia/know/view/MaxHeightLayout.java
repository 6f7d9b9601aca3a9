package com.yixia.know.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.yixia.know.R;

public class MaxHeightLayout extends LinearLayout {

    /**
     * 0 or less means no cap; onMeasure then passes the spec through unchanged.
     */
    private float maxHeight = DEFAULT_MAX_HEIGHT;

    private static final float DEFAULT_MAX_HEIGHT = 0;

    public MaxHeightLayout(Context context) {
        super(context);
    }

    public MaxHeightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttributes(context, attrs);
    }

    public MaxHeightLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        parseAttributes(context, attrs);
    }

    private void parseAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightLayout);
        int size = typedArray.getIndexCount();
        for (int i = 0; i < size; i++) {
            int attr = typedArray.getIndex(i);
            // index of the max height attribute in the MaxHeightLayout styleable
            if (attr == 0) {
                maxHeight = typedArray.getDimension(attr, 0.0f);
            }
        }
        typedArray.recycle();
    }

    /**
     * The height is capped at maxHeight and the parent's mode is kept, except UNSPECIFIED, which
     * becomes AT_MOST maxHeight. For example, maxHeight
     * 300.7px with AT_MOST 500 becomes AT_MOST 300, because the cast truncates.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight > 0) {
            int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
            int measureHeight = MeasureSpec.getSize(heightMeasureSpec);
            // EXACTLY and AT_MOST apply the same clamp; a size already at or below maxHeight is
            // left as is. UNSPECIFIED becomes AT_MOST maxHeight.
            if (modeHeight == MeasureSpec.EXACTLY) {
                measureHeight = measureHeight <= maxHeight ? measureHeight : (int) maxHeight;
            }
            if (modeHeight == MeasureSpec.UNSPECIFIED) {
                measureHeight = (int) maxHeight;
                modeHeight = MeasureSpec.AT_MOST;
            }
            if (modeHeight == MeasureSpec.AT_MOST) {
                measureHeight = measureHeight <= maxHeight ? measureHeight : (int) maxHeight;
            }
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(measureHeight, modeHeight));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
