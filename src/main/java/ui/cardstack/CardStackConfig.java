/*
 * Fixed card-stack numbers: stack threshold, scale step, translation divisor and rotation limit.
 */
package ui.cardstack;

public final class CardStackConfig {

    public static final int minStackCount = 3;
    public static final float stackScaleStep = 0.1f;
    public static final int translationDivisor = 14;
    public static final float maxRotationDegrees = 10f;
}
