// Stand-in for the Meicam video SDK (com.meicam.sdk, not on Maven Central): a fraction, such as a timeline's frame rate.
package com.meicam.sdk;

public class NvsRational {
    public int num;
    public int den;

    public NvsRational(int num, int den) {
        this.num = num;
        this.den = den;
    }
}
