package com.yixia.module.common.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * A button whose text and icon sit in the middle of its area: a SubmitButton centred in a frame,
 * holding the layout's android:text, and showing a spinner while its action loads.
 */
public class CenterButton extends FrameLayout {

    private final SubmitButton submitButton;

    public CenterButton(Context context) {
        this(context, null);
    }

    public CenterButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CenterButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        submitButton = new SubmitButton(context);
        submitButton.setGravity(Gravity.CENTER);
        // the frame takes the clicks; the button shows its pressed and selected states
        submitButton.setClickable(false);
        submitButton.setDuplicateParentStateEnabled(true);
        // sorted attribute ids: textColor, text
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textColor, android.R.attr.text});
        submitButton.setText(a.getText(1));
        if (a.hasValue(0)) {
            submitButton.setTextColor(a.getColorStateList(0));
        }
        a.recycle();
        addView(submitButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public SubmitButton getSubmitButton() {
        return submitButton;
    }

    public void startLoading() {
        submitButton.onConfirm();
    }

    public void stopLoading() {
        submitButton.onCancel();
    }
}
