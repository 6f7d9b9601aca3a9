/*
 * Inflates the answer-check layout into this frame through its generated binding and keeps the
 * binding; this class adds no behaviour of its own.
 */
package com.yixia.know.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.binding.QuestionAnswerCheckBinding;

/**
 * The agree / change-answer switch of a question's answer (layout question_answer_check_view).
 */
public class QuestionAnswerCheckWidget extends FrameLayout {

    /**
     * Set once in the constructor and gives access to the inflated views.
     */
    private final QuestionAnswerCheckBinding binding;

    public QuestionAnswerCheckWidget(@NonNull Context context) {
        this(context, null);
    }

    public QuestionAnswerCheckWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuestionAnswerCheckWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToParent true adds the inflated root as this frame's child right away.
        binding = QuestionAnswerCheckBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
