package question.route

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Dates of comments, messages and cards (times in milliseconds).
 */
object TimeFormatter {

    /** "MM-dd HH:mm". */
    @JvmStatic
    fun format(time: Long): String = SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(Date(time))

    /** "yyyy-MM-dd". */
    @JvmStatic
    fun formatTime(time: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(time))
}
