// Stand-in for the Meicam video SDK (com.meicam.sdk, not on Maven Central): a media file placed on a track, from its in point to its out point (microseconds).
package com.meicam.sdk;

public class NvsClip {
    final String filePath;
    final long inPoint;
    final long outPoint;

    NvsClip(String filePath, long inPoint, long trimIn, long trimOut) {
        this.filePath = filePath;
        this.inPoint = inPoint;
        this.outPoint = inPoint + (trimOut - trimIn);
    }
}
