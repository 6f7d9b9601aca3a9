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

import org.json.JSONException;
import org.json.JSONObject;

import app.common.core.ui.OnSearchClickListener;
import app.ui.binding.ClearEditTextBinding;

/**
 * An input with a clear button (layout view_auto_clear_edit_text_layout): the button shows while
 * there is text and empties the input when tapped. As a search box it reports the typed text and
 * the keyboard's action key (a search as {text: 1}) to its OnSearchClickListener.
 */
public class AutoClearEditText extends FrameLayout {

    private final ClearEditTextBinding binding;

    @Nullable
    private OnSearchClickListener onSearchClick;

    /** True while the text is set by code, which is no typing to report. */
    private boolean settingText;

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
                if (onSearchClick != null && !settingText) {
                    onSearchClick.onTextChanged(s.toString());
                }
            }
        });
        binding.searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (onSearchClick == null) {
                return false;
            }
            try {
                onSearchClick.onSearch(new JSONObject().put(v.getText().toString(), 1));
            } catch (JSONException ignored) {
            }
            return true;
        });
    }

    public void setOnSearchClick(@Nullable OnSearchClickListener onSearchClick) {
        this.onSearchClick = onSearchClick;
    }

    public CharSequence getHint() {
        return binding.searchEdit.getHint();
    }

    public void setHint(CharSequence hint) {
        binding.searchEdit.setHint(hint);
    }

    /** Shows the text without reporting it as typed. */
    public void setText(CharSequence text) {
        settingText = true;
        binding.searchEdit.setText(text);
        settingText = false;
    }

    /** Puts a search into the box, the cursor after it. */
    public void setSearchContent(String text) {
        setText(text);
        binding.searchEdit.setSelection(binding.searchEdit.length());
    }
}
