/*
 * Acts as a plain AppCompatTextView; its three constructors pass straight to the superclass, and
 * it adds nothing else.
 */
package com.yixia.know.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * The question title over an answer video of a question's page.
 */
public class IssueQuestionTextView extends AppCompatTextView {

    public IssueQuestionTextView(@NonNull Context context) {
        super(context);
    }

    public IssueQuestionTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Used when the view is inflated from XML with a style attribute; it reads no attributes of
     * its own.
     */
    public IssueQuestionTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
