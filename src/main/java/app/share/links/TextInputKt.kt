/*
 * Extension helpers for the soft keyboard and input length. The show and hide helpers post their
 * work to the view's queue after an optional delay. Hiding clears focus and hides input for the
 * view's window token, while showing requests focus before asking for the keyboard.
 * limitInputLength installs an input filter, and a private helper counts characters that match
 * CHINESE_CHAR_REGEX.
 */
package app.share.links

import android.app.Activity
import android.content.Context
import android.text.InputFilter
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import java.util.regex.Pattern

fun Activity.hideKeyboard(delayMillis: Long = 0L) {
    // Without a decor view there is no window token, so nothing is posted.
    val topView = window.peekDecorView() ?: return
    topView.postDelayed({ dismissActivityKeyboard(this, topView) }, delayMillis)
}

fun View.hideKeyboardFromView(delayMillis: Long = 0L) {
    postDelayed({ dismissViewKeyboard(this) }, delayMillis)
}

private fun dismissViewKeyboard(view: View) {
    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    view.clearFocus()
    imm?.hideSoftInputFromWindow(view.windowToken, 0)
}

private fun dismissActivityKeyboard(activity: Activity, view: View) {
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    view.clearFocus()
    imm?.hideSoftInputFromWindow(view.windowToken, 0)
}

fun EditText.showKeyboard(delayMillis: Long = 0L) {
    postDelayed({ requestFocusAndShow(this) }, delayMillis)
}

private fun requestFocusAndShow(editText: EditText) {
    val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    editText.requestFocus()
    imm?.showSoftInput(editText, 0)
}

fun EditText.limitInputLength(maxLen: Int) {
    // Assigning filters replaces any existing ones, and an edit that would go past maxLen is
    // rejected whole. For example, with maxLen 5 and "abcd", typing "xy" gives 4 - 0 + 2 = 6, so
    // nothing is inserted.
    filters = arrayOf(InputFilter { src, start, end, dst, dstart, dend ->
        if (dst.length - (dend - dstart) + (end - start) > maxLen) "" else src
    })
}

const val CHINESE_CHAR_REGEX = "[\\u4e00-\\u9fa5]"

// Counts every group (including group 0) of each match of CHINESE_CHAR_REGEX.
private fun countChineseChars(text: String): Int {
    var count = 0
    val matcher = Pattern.compile(CHINESE_CHAR_REGEX).matcher(text)
    while (matcher.find()) {
        // The pattern has no capturing groups, so groupCount() is 0 and each match adds exactly
        // one.
        for (i in 0..matcher.groupCount()) {
            count++
        }
    }
    return count
}
