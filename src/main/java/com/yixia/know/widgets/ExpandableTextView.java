/*
 * Folds its text to two lines with an end ellipsis, and each tap switches between folded and full
 * length.
 */
package com.yixia.know.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * A description that shows its first lines and opens to its full length when tapped (a second tap
 * folds it again).
 */
public class ExpandableTextView extends AppCompatTextView {

    /**
     * Number of lines shown while folded.
     */
    private static final int COLLAPSED_LINES = 2;

    /**
     * False at start to match the two-line limit set in the constructor.
     */
    private boolean expanded;

    public ExpandableTextView(@NonNull Context context) {
        this(context, null);
    }

    public ExpandableTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandableTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The end ellipsis shows that text was cut while folded.
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(COLLAPSED_LINES);
        setOnClickListener(v -> {
            // The state flips on each tap; Integer.MAX_VALUE lifts the line limit so the full text
            // shows, and the next tap brings back two lines.
            expanded = !expanded;
            setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        });
    }
}
