// Stand-in for the Meicam video SDK (com.meicam.sdk, not on Maven Central): the gain of a left and a right channel.
package com.meicam.sdk;

public class NvsVolume {
    public float leftVolume;
    public float rightVolume;

    NvsVolume(float leftVolume, float rightVolume) {
        this.leftVolume = leftVolume;
        this.rightVolume = rightVolume;
    }
}
