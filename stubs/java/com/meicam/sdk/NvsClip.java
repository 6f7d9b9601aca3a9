// Stand-in for the Meicam video SDK (com.meicam.sdk, not on Maven Central): a media file placed on a track, from its in point to its out point (microseconds), with its effects by name.
package com.meicam.sdk;

import java.util.ArrayList;
import java.util.List;

public class NvsClip {
    final String filePath;
    final long inPoint;
    final long outPoint;
    final List<String> fx = new ArrayList<>();
    private NvsVolume volume = new NvsVolume(1, 1);

    NvsClip(String filePath, long inPoint, long trimIn, long trimOut) {
        this.filePath = filePath;
        this.inPoint = inPoint;
        this.outPoint = inPoint + (trimOut - trimIn);
    }

    public long getInPoint() {
        return inPoint;
    }

    public long getOutPoint() {
        return outPoint;
    }

    public void setVolumeGain(float leftVolumeGain, float rightVolumeGain) {
        volume = new NvsVolume(leftVolumeGain, rightVolumeGain);
    }

    public NvsVolume getVolumeGain() {
        return new NvsVolume(volume.leftVolume, volume.rightVolume);
    }
}
