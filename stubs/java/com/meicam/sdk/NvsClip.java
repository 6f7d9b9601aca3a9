// Stand-in for the Meicam video SDK (com.meicam.sdk, not on Maven Central): a media file placed on a track, from its in point to its out point (microseconds).
package com.meicam.sdk;

public class NvsClip {
    final String filePath;
    long inPoint;
    long outPoint;
    final long trimIn;
    final long trimOut;

    NvsClip(String filePath, long inPoint, long trimIn, long trimOut) {
        this.filePath = filePath;
        this.inPoint = inPoint;
        this.outPoint = inPoint + (trimOut - trimIn);
        this.trimIn = trimIn;
        this.trimOut = trimOut;
    }

    public long getInPoint() {
        return inPoint;
    }

    public long getOutPoint() {
        return outPoint;
    }
}
