// Stand-in for the Meicam video SDK (com.meicam.sdk, not on Maven Central): a video file placed on a video track.
package com.meicam.sdk;

public class NvsVideoClip extends NvsClip {

    NvsVideoClip(String filePath, long inPoint, long trimIn, long trimOut) {
        super(filePath, inPoint, trimIn, trimOut);
    }
}
