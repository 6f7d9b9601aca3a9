/*
 * Keeps EditText fields paired by index with an InputRule, so inputs.get(i) is checked by
 * rules.get(i). bind adds a pair and a TextWatcher; attach does the same after capping the field
 * at the phone rule's maxLength. Each edit runs the rule's format first and rewrites the text if
 * it differs; the pass that follows runs check, which tests every field and calls one of the two
 * listeners. Setting either listener runs check straight away.
 */
package app.share.links;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches input fields and tells whether all of them pass their rules: onValid when they do,
 * onInvalid when one does not (at once, then on each edit). A phone field is also shown grouped,
 * "138 1234 5678".
 */
public class PhoneInputHelper {

    public interface OnValidListener {
        void onValid();
    }

    public interface OnInvalidListener {
        void onInvalid();
    }

    /** Passes any text that is not blank. */
    public static class InputRule {
        public boolean isValid(String text) {
            return text.trim().length() > 0;
        }

        public String format(String text) {
            return text;
        }
    }

    /** A mobile number: 11 digits starting with 1, shown as 3-4-4 in at most maxLength characters. */
    public static class PhoneFormatOptions extends InputRule {
        private final int maxLength;

        public PhoneFormatOptions(int maxLength) {
            this.maxLength = maxLength;
        }

        @Override
        public boolean isValid(String text) {
            // Whitespace is removed first so the grouped form passes: "138 1234 5678" becomes
            // "13812345678" and matches, while a 10-digit "1381234567" fails.
            return text.replaceAll("\\s", "").matches("1\\d{10}");
        }

        @Override
        public String format(String text) {
            // Non-digits, typed spaces included, are dropped and the spaces are put back before
            // the 4th and 8th digit: "13812345678" becomes "138 1234 5678" (13 characters), which
            // a maxLength of 12 would cut to "138 1234 567".
            String digits = text.replaceAll("\\D", "");
            StringBuilder out = new StringBuilder();
            for (int i = 0; i < digits.length(); i++) {
                if (i == 3 || i == 7) {
                    out.append(' ');
                }
                out.append(digits.charAt(i));
            }
            return out.length() > maxLength ? out.substring(0, maxLength) : out.toString();
        }
    }

    private final List<EditText> inputs = new ArrayList<>();
    private final List<InputRule> rules = new ArrayList<>();
    private OnValidListener validListener;
    private OnInvalidListener invalidListener;

    public PhoneInputHelper attach(EditText input, PhoneFormatOptions options) {
        // The LengthFilter counts the inserted spaces too, so an 11-digit number needs a maxLength
        // of 13; setFilters replaces any filters the field already had.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(options.maxLength)});
        return bind(input, options);
    }

    public PhoneInputHelper bind(EditText input, InputRule rule) {
        inputs.add(input);
        rules.add(rule);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String formatted = rule.format(s.toString());
                // Once the text equals its own formatted form this branch is skipped, which ends
                // the chain of watcher calls that replace starts.
                if (!formatted.contentEquals(s)) {
                    // Calls this watcher again with the formatted text, which then stays.
                    s.replace(0, s.length(), formatted);
                    return;
                }
                check();
            }
        });
        return this;
    }

    public PhoneInputHelper onValid(OnValidListener listener) {
        validListener = listener;
        check();
        return this;
    }

    public PhoneInputHelper onInvalid(OnInvalidListener listener) {
        invalidListener = listener;
        check();
        return this;
    }

    private void check() {
        boolean valid = true;
        for (int i = 0; i < inputs.size(); i++) {
            // The &= does not short-circuit, so every rule runs even after one fails; with no
            // fields bound valid stays true and onValid fires.
            valid &= rules.get(i).isValid(inputs.get(i).getText().toString());
        }
        // Exactly one state is reported per check, and it is reported on every passing edit, not
        // only when the state changes; with no listener for that state nothing is called.
        if (valid && validListener != null) {
            validListener.onValid();
        } else if (!valid && invalidListener != null) {
            invalidListener.onInvalid();
        }
    }
}
