/*
 * Inflates the question title layout into this frame and fills its text view in one of two ways:
 * as plain text, or with a keyword picked out by SpanHighlighter.
 */
package com.yixia.know.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.share.links.SpanHighlighter;
import app.ui.binding.AskTitleViewBinding;

/**
 * The title row of a question card (layout ask_title_view).
 */
public class AskTitleView extends FrameLayout {

    /**
     * Holds the inflated views, including txtTitle, which both setters write to.
     */
    private final AskTitleViewBinding binding;

    public AskTitleView(@NonNull Context context) {
        this(context, null);
    }

    public AskTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AskTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToParent true adds the inflated root as this frame's child.
        binding = AskTitleViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setTitle(String title) {
        binding.txtTitle.setText(title);
    }

    /**
     * The title with the keyword in the highlight colour (search results).
     */
    public void setTitle(String title, String keyword, int highlightColor, Context context) {
        // SpanHighlighter takes the colour first, then the title and then the keyword, an order
        // that differs from this method's parameters.
        binding.txtTitle.setText(SpanHighlighter.highlightKeyword(highlightColor, title, keyword));
    }
}
