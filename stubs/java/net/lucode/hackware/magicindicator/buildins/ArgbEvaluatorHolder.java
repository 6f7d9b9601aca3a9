// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not on Maven Central): blends two ARGB colours channel by channel.
package net.lucode.hackware.magicindicator.buildins;

public class ArgbEvaluatorHolder {

    public static int eval(float fraction, int startValue, int endValue) {
        int result = 0;
        for (int shift = 0; shift <= 24; shift += 8) {
            int start = (startValue >>> shift) & 0xff;
            int end = (endValue >>> shift) & 0xff;
            result |= ((start + (int) (fraction * (end - start))) & 0xff) << shift;
        }
        return result;
    }
}
