/*
 * Builds text that starts with a small colored label: two spaces are put before the text, and the
 * first space is replaced by an OffsetDrawableSpan drawing a LabelDrawable with the tag in white
 * and a corner radius of 8.
 */
package app.span;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;

import app.helper.DensityUtils;

import java.util.Locale;

public class TagTextBuilder {
    /**
     * @param tag 标签文字
     * @param bg 标签背景色
     * @param text 文本内容
     * @return 设置标签之后的文本
     */
    public static CharSequence create(Context context, String tag, int bg, String text) {
        // The second space stays as plain text, giving the gap between the label and the text.
        SpannableString spanString = new SpannableString(String.format(Locale.CHINA, "  %s", text));

        Drawable drawable = new LabelDrawable(tag, Color.WHITE, DensityUtils.dpToPxFloat(context, 12.0f), bg, 8);
        // DynamicDrawableSpan takes its width from the drawable's bounds, so the first space takes
        // the label's width.
        drawable.setBounds(new Rect(0, 0, DensityUtils.dpToPx(context, 36), DensityUtils.dpToPx(context, 18)));
        OffsetDrawableSpan span = new OffsetDrawableSpan(drawable, DensityUtils.dpToPxFloat(context, 4.0f));

        // Covers only index 0, leaving the second space and the text unstyled.
        spanString.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spanString;
    }

    /**
     * Same as create, with one fixed background color.
     */
    public static CharSequence createDefault(Context context, String tag, String text) {
        return create(context, tag, 0xFF00C490, text);
    }
}
