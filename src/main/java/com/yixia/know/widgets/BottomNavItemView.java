/*
 * Declares a bottom navigation item that adds nothing to CenterButton: each constructor chains to
 * the three-argument one, which passes context, attributes and default style attribute straight to
 * the superclass.
 */
package com.yixia.know.widgets;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Context;
import android.util.AttributeSet;

import com.yixia.module.common.ui.view.CenterButton;

public class BottomNavItemView extends CenterButton {

    public BottomNavItemView(@NonNull Context context) {
        this(context, null);
    }

    public BottomNavItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomNavItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }
}
