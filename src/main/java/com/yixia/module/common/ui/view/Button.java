package com.yixia.module.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text button of the app's layouts: a TextView that takes clicks.
 */
public class Button extends AppCompatTextView {

    public Button(Context context) {
        this(context, null);
    }

    public Button(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Button(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
    }

    /** Whether a drawable shows beside the text. */
    public boolean hasCompoundDrawables() {
        for (android.graphics.drawable.Drawable d : getCompoundDrawables()) {
            if (d != null) {
                return true;
            }
        }
        return false;
    }
}
