/*
 * Formats counts and decimals for display, with 万 (ten thousand) as the large-count unit.
 */
package app.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Locale;

public class NumberFormatUtils {
    /**
     * 计数量化
     */
    public static String formatCount(long number) {
        if (number <= 0) {
            return "0";
        } else {
            if (number < 10000) {
                return String.valueOf(number);
            } else {
                // Rounds half up to one decimal and keeps Double's text form, so 12345 gives
                // "1.2万" and 20000 gives "2.0万".
                return new BigDecimal((double) number / 10000)
                        .setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + "万";
            }
        }
    }

    public static String formatDecimal(double number) {
        // No grouping and no trailing zeros, e.g. 2.0 gives "2" and 3.50 gives "3.5".
        DecimalFormat decimalFormat = new DecimalFormat("###################.###########");
        return decimalFormat.format(number);
    }

    public static String formatWanCount(long num) {
        // Truncates and needs more than 10000: 15999 gives "1万", while 10000 stays "10000".
        if (num > 10000) {
            return String.format(Locale.CHINA, "%d万", num / 10000);
        } else {
            return String.valueOf(num);
        }
    }

    public NumberFormatUtils() {
    }
}
