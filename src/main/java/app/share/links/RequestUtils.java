/*
 * Static helpers for requests: building a request id by hashing device and timing values, and two
 * loose string checks that treat a literal "null" or "0" as absent.
 */
package app.share.links;

import android.os.Build;
import android.os.SystemClock;

import app.helper.ThrowableUtil;
import app.util.HashUtil;

import java.util.Random;

public class RequestUtils extends ThrowableUtil {

    public static String createRequestId(String keyword) {
        // A null keyword adds nothing to the hash input instead of the text "null".
        String kw = (keyword == null) ? "" : keyword;
        long realTime = SystemClock.elapsedRealtime();
        // The random generator is seeded from the same elapsed time that goes into the hash, while
        // System.nanoTime adds a second, separate timing value.
        Random ra = new Random(realTime);
        return HashUtil.hash(Build.VERSION.SDK_INT + kw +
                Build.BRAND + realTime + System.nanoTime() +
                Build.MANUFACTURER + ra.nextDouble());

    }

    public static boolean isEmptyOrNullString(String str) {
        if (str == null || "".equals(str) || "null".equals(str)) {
            return true;
        } else if (str != null && str.length() > 4) {
            return false;
        } else {
            return str != null && str.equalsIgnoreCase("null");
        }
    }

    /**
     * Only null and exactly "0" give false; "00", "0.0" or "abc" all give true.
     */
    public static boolean isNonZeroNumber(String num) {
        if (num == null) {
            return false;
        } else if ("0".equals(num)) {
            return false;
        }
        return true;
    }
}
