/*
 * Makes an EditText into a short numeric password field. The constructor hides the digits, caps
 * the length at LENGTH with a filter, and watches every change. After each edit the listener gets
 * onInputComplete when the text has exactly LENGTH characters and onInputIncomplete otherwise,
 * including after clearInput. The listener is therefore called on every change, not only when the
 * state switches.
 */
package com.yixia.module.teenager.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * The 4-digit password input of kid mode: hidden digits, a callback once all 4 are entered and
 * one when the entry is short again.
 */
public class PasswordView extends AppCompatEditText {

    public interface InputCompleteListener {
        void onInputComplete();

        void onInputIncomplete();
    }

    /**
     * Both the length filter and the completion check use this value, so changing it changes both.
     */
    private static final int LENGTH = 4;

    private InputCompleteListener inputCompleteListener;

    public PasswordView(@NonNull Context context) {
        this(context, null);
    }

    public PasswordView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // editTextStyle keeps the theme's EditText look; passing 0 would drop it.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PasswordView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // setFilters replaces any filters set from XML, such as android:maxLength.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // With no listener set, changes are ignored; a listener set later hears nothing
                // until the next edit.
                if (inputCompleteListener == null) {
                    return;
                }
                // Typing the fourth digit of 1234 gives length 4 and onInputComplete; deleting one
                // digit gives 3 and onInputIncomplete; the filter blocks a fifth digit.
                if (s.length() == LENGTH) {
                    inputCompleteListener.onInputComplete();
                } else {
                    inputCompleteListener.onInputIncomplete();
                }
            }
        });
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    public String getEditContent() {
        // After clearInput this returns an empty string, because TextView stores null text as
        // empty.
        return getText() == null ? null : getText().toString();
    }

    public void clearInput() {
        // This fires the watcher, so the listener hears onInputIncomplete.
        setText(null);
    }

    public void focusInput() {
        requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The focus request comes first so the keyboard targets this view; SHOW_IMPLICIT is
            // only a hint that the system may ignore.
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
