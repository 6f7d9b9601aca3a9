// Stand-in for the Meicam video SDK (com.meicam.sdk, not on Maven Central): an animated sticker on a timeline, with the gain of its sound.
package com.meicam.sdk;

public class NvsTimelineAnimatedSticker {
    private final boolean hasAudio;
    private NvsVolume volume = new NvsVolume(1f, 1f);

    NvsTimelineAnimatedSticker(boolean hasAudio) {
        this.hasAudio = hasAudio;
    }

    public boolean hasAudio() {
        return hasAudio;
    }

    public NvsVolume getVolumeGain() {
        return new NvsVolume(volume.leftVolume, volume.rightVolume);
    }

    public void setVolumeGain(float leftVolumeGain, float rightVolumeGain) {
        volume = new NvsVolume(leftVolumeGain, rightVolumeGain);
    }
}
