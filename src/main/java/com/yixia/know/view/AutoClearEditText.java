package com.yixia.know.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.binding.ClearEditTextBinding;

/**
 * An input with a clear button (layout view_auto_clear_edit_text_layout): the button shows while
 * there is text and empties the input when tapped.
 */
public class AutoClearEditText extends FrameLayout {

    private final ClearEditTextBinding binding;

    public AutoClearEditText(@NonNull Context context) {
        this(context, null);
    }

    public AutoClearEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoClearEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ClearEditTextBinding.inflate(LayoutInflater.from(context), this, true);
        binding.clearButton.setVisibility(View.GONE);
        binding.clearButton.setOnClickListener(v -> binding.searchEdit.setText(null));
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }
}
