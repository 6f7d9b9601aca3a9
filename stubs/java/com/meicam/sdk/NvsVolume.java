// Stand-in for the Meicam video SDK (com.meicam.sdk, not on Maven Central): the gain of the left and right channels.
package com.meicam.sdk;

public class NvsVolume {
    public float leftVolume;
    public float rightVolume;

    public NvsVolume(float leftVolume, float rightVolume) {
        this.leftVolume = leftVolume;
        this.rightVolume = rightVolume;
    }
}
