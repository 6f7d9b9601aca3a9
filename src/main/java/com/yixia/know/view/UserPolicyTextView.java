/*
 * Text view that installs LinkMovementMethod when it is built, so that link spans in its text
 * respond to taps.
 */
package com.yixia.know.view;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text of the user agreement and privacy policy prompt, whose links open when tapped.
 */
public class UserPolicyTextView extends AppCompatTextView {

    public UserPolicyTextView(@NonNull Context context) {
        this(context, null);
    }

    public UserPolicyTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Passing textViewStyle rather than 0 keeps the theme's default text view styling when the
        // view is built from code.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public UserPolicyTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The movement method stays for any text set later, so spanned text with links set
        // afterwards can be tapped too.
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
