/*
 * Compares dotted version strings numerically, part by part, and treats a missing part as zero.
 */
package app.helper;

/**
 * Compares version names part by part ("1.10" > "1.9"): 1, 0 or -1.
 */
public class VersionUtil {

    public static int compareVersion(String version1, String version2) {
        String[] a = version1.split("\\."), b = version2.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            // The shorter version is padded with 0, so "1.0" equals "1" and "1.0.1" beats "1".
            long x = i < a.length ? parse(a[i]) : 0, y = i < b.length ? parse(b[i]) : 0;
            if (x != y) {
                return x > y ? 1 : -1;
            }
        }
        return 0;
    }

    private static long parse(String part) {
        // Non-digits are dropped, so "2b" reads as 2 and "rc" reads as 0.
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }
}
