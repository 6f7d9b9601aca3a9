/*
 * Inflates the consent switch layout into this frame through its generated binding and keeps the
 * binding; this class adds no behaviour of its own.
 */
package com.yixia.know.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.binding.ConsentCheckViewBinding;

/**
 * The agree / change-answer switch under an answer (layout consent_check_view).
 */
public class ConsentCheckWidget extends FrameLayout {

    /**
     * Set once in the constructor and gives access to the inflated views.
     */
    private final ConsentCheckViewBinding binding;

    public ConsentCheckWidget(@NonNull Context context) {
        this(context, null);
    }

    public ConsentCheckWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConsentCheckWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToParent true makes the inflated root this frame's only child.
        binding = ConsentCheckViewBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
