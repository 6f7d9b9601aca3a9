// Stand-in for the Meicam video SDK (com.meicam.sdk, not on Maven Central): the sample rate and channels of a timeline.
package com.meicam.sdk;

public class NvsAudioResolution {
    public int sampleRate;
    public int channelCount;
}
