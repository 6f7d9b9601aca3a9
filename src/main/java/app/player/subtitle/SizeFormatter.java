/*
 * Scales a byte count by powers of 1024 to B, K, M, G or T and returns the number text and the
 * unit letter as separate strings.
 */
package app.player.subtitle;

/**
 * 格式化byte
 */
public class SizeFormatter {
    public static class FormattedSize {
        public final String value;
        public final String units;

        public FormattedSize(String value, String units) {
            this.value = value;
            this.units = units;
        }
    }

    public static FormattedSize formatSize(long bytes){
        boolean negative = bytes < 0;
        // The magnitude is scaled and the sign is put back when formatting with the default
        // locale, e.g. -2048 gives -2.00 and K.
        float result = negative ? -bytes : bytes;
        String suffix = "B";
        long mult = 1;
        float mid = 900;
        // Each step divides only while the value exceeds 900, so 900 bytes stay 900 B while 950
        // become 0.93 K; T is the last unit.
        if (result > mid) {
            mult = 1024;
            result = result / 1024;
            suffix = "K";
        }
        if (result > mid) {
            mult *= 1024;
            result = result / 1024;
            suffix = "M";
        }

        if (result > mid) {
            mult *= 1024;
            result = result / 1024;
            suffix = "G";
        }
        if (result > mid) {
            mult *= 1024;
            result = result / 1024;
            suffix = "T";
        }

        String value = "%.2f";
        // Plain bytes and values of 100 or more drop decimals, e.g. 200000 bytes give 195 K.
        if (mult == 1 || result >= 100) {
            value = "%.0f";
        } else if (result < 1) {
            value = "%.2f";
        } else if (result < 10) {
            value = "%.2f";
        } else {
            value = "%.2f";
        }

        return new FormattedSize(
                String.format(value, negative ? -result : result),
                suffix
        );
    }
}
