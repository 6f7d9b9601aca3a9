/*
 * Builds SpannableStrings that color keyword matches inside a text, either on their own or after a
 * rounded label drawable placed at the start. Both methods find matches the same way and write
 * each match's offsets straight onto a spannable of the original-case string. They share no state
 * and can be called in any order.
 */
package app.share.links

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt
import app.helper.DensityUtils
import app.span.LabelDrawable
import app.span.OffsetDrawableSpan
import java.util.Locale
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException

object SpanHighlighter {
    @JvmStatic
    fun highlightKeyword(@ColorInt highlightColor: Int, source: String?, keyword: String?): SpannableString {
        val spanned: SpannableString
        // A null or empty keyword returns the source unstyled, while an empty or null source
        // yields an empty spannable whatever the keyword is.
        if (keyword.isNullOrEmpty() && !source.isNullOrEmpty()) {
            spanned = SpannableString(source)
        } else if (source.isNullOrEmpty()) {
            spanned = SpannableString("")
        } else {
            spanned = SpannableString(source)
            // The keyword is compiled as a regex, so its metacharacters act as pattern syntax;
            // a keyword that is not valid regex syntax is matched literally.
            // Matching runs on the lowercased text, so uppercase letters in the keyword never
            // match.
            val pattern = try { Pattern.compile(keyword) } catch (e: PatternSyntaxException) { Pattern.compile(Pattern.quote(keyword)) }
            val lower = source.lowercase(Locale.getDefault())
            val matcher = pattern.matcher(SpannableString(lower))
            // find() resumes after the previous match, so matches never overlap, and each one gets
            // its own new ForegroundColorSpan.
            while (matcher.find()) {
                spanned.setSpan(
                    ForegroundColorSpan(highlightColor),
                    matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return spanned
    }

    @JvmStatic
    fun createTaggedText(
        @ColorInt keywordColor: Int?,
        text: String,
        keyword: String?,
        tag: String,
        bgColor: String,
        context: Context
    ): SpannableString {
        // The first of the two leading spaces is replaced on screen by the label drawable span
        // over 0 to 1, and the second separates the label from the text.
        val tagged = "  $text"
        val spanned = SpannableString(tagged)
        val radius = DensityUtils.dpToPxFloat(context, 12f)
        // Color.parseColor throws IllegalArgumentException for an unparseable bgColor, and nothing
        // here catches it.
        val backgroundColor = Color.parseColor(bgColor)
        val drawable: Drawable = LabelDrawable(tag, Color.WHITE, radius, backgroundColor, 8)
        // The label size is fixed at 36 by 18 dp, converted to pixels, whatever the tag string is.
        drawable.bounds = Rect(
            0, 0,
            DensityUtils.dpToPx(context, 36f),
            DensityUtils.dpToPx(context, 18f)
        )
        spanned.setSpan(
            OffsetDrawableSpan(drawable, DensityUtils.dpToPxFloat(context, 4f)),
            0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // With no keyword, only the label span is applied.
        if (TextUtils.isEmpty(keyword)) return spanned

        val pattern = try { Pattern.compile(keyword) } catch (e: PatternSyntaxException) { Pattern.compile(Pattern.quote(keyword)) }
        val lower = text.lowercase(Locale.getDefault())
        val matcher = pattern.matcher(SpannableString(lower))
        // Matches are found in text, which sits after the prefix added to build tagged.
        val prefixLength = tagged.length - text.length
        while (matcher.find()) {
            // keywordColor is unwrapped with !!, so a null color throws NullPointerException once
            // the keyword matches; it can be null only when there is no match.
            spanned.setSpan(
                ForegroundColorSpan(keywordColor!!),
                matcher.start() + prefixLength, matcher.end() + prefixLength,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spanned
    }
}
