// Stand-in for the Meicam video SDK (com.meicam.sdk, not on Maven Central): a sound file placed on an audio track, with its gain and its audio effects by name.
package com.meicam.sdk;

import java.util.ArrayList;
import java.util.List;

public class NvsAudioClip extends NvsClip {
    private final List<String> fxNames = new ArrayList<>();
    private NvsVolume volume = new NvsVolume(1f, 1f);

    NvsAudioClip(String filePath, long inPoint, long trimIn, long trimOut) {
        super(filePath, inPoint, trimIn, trimOut);
    }

    public void appendFx(String fxName) {
        fxNames.add(fxName);
    }

    /** false when there is no effect at that index. */
    public boolean removeFx(int fxIndex) {
        if (fxIndex < 0 || fxIndex >= fxNames.size()) {
            return false;
        }
        fxNames.remove(fxIndex);
        return true;
    }

    public NvsVolume getVolumeGain() {
        return new NvsVolume(volume.leftVolume, volume.rightVolume);
    }

    public void setVolumeGain(float leftVolumeGain, float rightVolumeGain) {
        volume = new NvsVolume(leftVolumeGain, rightVolumeGain);
    }
}
