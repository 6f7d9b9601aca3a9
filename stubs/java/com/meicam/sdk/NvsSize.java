// Stand-in for the Meicam video SDK (com.meicam.sdk, not on Maven Central): a width and height in pixels.
package com.meicam.sdk;

public class NvsSize {
    public int width;
    public int height;

    public NvsSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
