/*
 * Scales a byte count by 1024 up to four times, stepping from B to K, M, G and T while the
 * magnitude exceeds 900, then formats the magnitude with the sign restored. Bytes and values of
 * 100 or more print with no decimals, others with two: 950 becomes 0.93 K, 1536 becomes 1.50 K and
 * 200000 becomes 195 K.
 */
package app.files;

public class SizeFormatter {

    public static FormattedSize format(long size) {
        boolean minus = size < 0;

        float rSize = minus ? -size : size;
        long divisor = 1;
        String sizeName = "B";

        if (rSize > 900) {
            sizeName = "K";
            divisor = 1024;
            rSize = rSize / 1024;
        }

        if (rSize > 900) {
            sizeName = "M";
            divisor = divisor * 1024;
            rSize = rSize / 1024;
        }

        if (rSize > 900) {
            sizeName = "G";
            divisor = divisor * 1024;
            rSize = rSize / 1024;
        }

        if (rSize > 900) {
            sizeName = "T";
            divisor = divisor * 1024;
            rSize = rSize / 1024;
        }

        String format = "%.2f";
        if (divisor == 1 || rSize >= 100) {
            format = "%.0f";
        } else if (rSize < 1) {
            format = "%.2f";
        } else if (rSize < 10) {
            format = "%.2f";
        }

        // String.format uses the default locale, so the decimal separator can vary.
        String result = String.format(format, minus ? -rSize : rSize);

        return new FormattedSize(result, sizeName);
    }

    public static class FormattedSize {

        public final String value;
        public final String units;

        public FormattedSize(String value, String units) {
            this.value = value;
            this.units = units;
        }
    }
}
