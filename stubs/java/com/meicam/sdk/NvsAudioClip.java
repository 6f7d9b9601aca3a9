// Stand-in for the Meicam video SDK (com.meicam.sdk, not on Maven Central): a file's sound placed on an audio track, with its audio effects by name (nothing is played).
package com.meicam.sdk;

public class NvsAudioClip extends NvsClip {

    NvsAudioClip(String filePath, long inPoint, long trimIn, long trimOut) {
        super(filePath, inPoint, trimIn, trimOut);
    }

    public void appendFx(String fxName) {
        fx.add(fxName);
    }

    /** false when there is no effect at this index. */
    public boolean removeFx(int fxIndex) {
        if (fxIndex < 0 || fxIndex >= fx.size()) {
            return false;
        }
        fx.remove(fxIndex);
        return true;
    }
}
