package com.yixia.know.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.binding.SearchHistoryWidgetBinding;

/**
 * The search history: a list of past keywords and a clear button (layout widget_search_history_layout).
 */
public class SearchHistoryWidget extends ConstraintLayout {

    private final SearchHistoryWidgetBinding binding;

    public SearchHistoryWidget(@NonNull Context context) {
        this(context, null);
    }

    public SearchHistoryWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchHistoryWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = SearchHistoryWidgetBinding.inflate(LayoutInflater.from(context), this);
    }
}
