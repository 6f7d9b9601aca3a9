package com.yixia.know.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Lays its children (tags) out in rows, starting a new row when one is full.
 */
public class KnowFlowLayout extends FlexboxLayout {

    public KnowFlowLayout(Context context) {
        this(context, null);
    }

    public KnowFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KnowFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFlexWrap(FlexWrap.WRAP);
    }
}
