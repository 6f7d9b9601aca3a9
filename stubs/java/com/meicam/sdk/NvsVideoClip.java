// Stand-in for the Meicam video SDK (com.meicam.sdk, not on Maven Central): a video file placed on a video track, with its built-in effects by name (nothing is rendered).
package com.meicam.sdk;

public class NvsVideoClip extends NvsClip {

    NvsVideoClip(String filePath, long inPoint, long trimIn, long trimOut) {
        super(filePath, inPoint, trimIn, trimOut);
    }

    public void appendBuiltinFx(String fxName) {
        fx.add(fxName);
    }

    public boolean removeAllFx() {
        fx.clear();
        return true;
    }
}
