/*
 * Builds a Mine-page row by inflating its generated binding with this LinearLayout as the parent,
 * and keeps the binding for access to the row's views.
 */
package com.yixia.know.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.binding.MineItemBinding;

/**
 * A row of the Mine page: icon and name (layout view_mine_itme).
 */
public class MineItemView extends LinearLayout {

    /**
     * Set once in the constructor; it holds the views inflated into this layout.
     */
    private final MineItemBinding binding;

    public MineItemView(@NonNull Context context) {
        this(context, null);
    }

    public MineItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation runs in the constructor, so the child views exist as soon as the view is
        // built.
        binding = MineItemBinding.inflate(LayoutInflater.from(context), this);
    }
}
