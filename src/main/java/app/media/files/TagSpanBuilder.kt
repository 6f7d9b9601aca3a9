/*
 * Builds a SpannableString that begins with a rounded, colored text badge and follows it with the
 * given text, optionally recoloring keyword matches. The keyword is compiled as a regex and falls
 * back to a literal match when it is invalid. Matches are found in a lowercased copy of the text
 * and then shifted past the two-space prefix.
 */
package app.media.files

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import app.helper.DensityUtils
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException

object TagSpanBuilder {

    /**
     * 创建带标签的 SpannableString
     */
    @JvmStatic
    fun createTagSpan(
        color: Int?,
        text: String,
        keyword: String?,
        tag: String,
        bgColor: String,
        context: Context
    ): SpannableString {
        // 1. 构建标签文字内容
        val finalText = "  $text"
        // The prefix is two spaces. The first holds the badge and the second leaves a gap before
        // the text.
        val spannableString = SpannableString(finalText)

        // 2. 创建标签背景
        val radius = DensityUtils.dpToPxFloat(context, 12f)
        val tagDrawable: Drawable = TextBadgeDrawable(
            tag,
            Color.WHITE,
            radius,
            Color.parseColor(bgColor),
            8
        )
        val width = DensityUtils.dpToPx(context,36f)
        val height = DensityUtils.dpToPx(context,18f)
        // A drawable's bounds start empty, so without this the badge would draw at zero size. It
        // is fixed at 36x18 dp.
        tagDrawable.bounds = Rect(0, 0, width, height)

        val wrapper = DrawableSpanWrapper(tagDrawable)

        // 3. 将背景标签 Span 应用到 SpannableString
        val startIndex = 0
        val endIndex = 1
        spannableString.setSpan(wrapper, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 4. 处理关键字高亮
        if(TextUtils.isEmpty(keyword)) return spannableString
        // An invalid pattern such as "a(" is quoted and matched as plain characters instead of
        // failing.
        val pattern: Pattern = try { Pattern.compile(keyword) } catch (e: PatternSyntaxException) { Pattern.compile(Pattern.quote(keyword)) }
        // Only the text is lowercased, so a lowercase keyword matches any case in the text, while
        // a keyword with uppercase letters never matches.
        val matcher: Matcher = pattern.matcher(SpannableString(text.lowercase(Locale.getDefault())))

        while (matcher.find()) {
            val keywordStartIndex = matcher.start()
            val keywordEndIndex = matcher.end()
            // The offset is finalText.length - text.length = 2. For example, a match at 3..5 in
            // the text is colored at 5..7.
            spannableString.setSpan(
                ForegroundColorSpan(color!!),
                keywordStartIndex + finalText.length - text.length,
                keywordEndIndex + finalText.length - text.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableString
    }
}
