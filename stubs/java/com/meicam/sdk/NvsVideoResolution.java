// Stand-in for the Meicam video SDK (com.meicam.sdk, not on Maven Central): the picture size of a timeline.
package com.meicam.sdk;

public class NvsVideoResolution {
    public int imageWidth;
    public int imageHeight;
}
