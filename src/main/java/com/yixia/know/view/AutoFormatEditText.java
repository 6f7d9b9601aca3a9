package com.yixia.know.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * The phone number input of the login page (the login page attaches its number format to it).
 */
public class AutoFormatEditText extends AppCompatEditText {

    public AutoFormatEditText(@NonNull Context context) {
        super(context);
    }

    public AutoFormatEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoFormatEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
