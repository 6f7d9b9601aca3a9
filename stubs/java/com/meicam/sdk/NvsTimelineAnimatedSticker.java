// Stand-in for the Meicam video SDK (com.meicam.sdk, not on Maven Central): an animated sticker on a timeline, with or without sound.
package com.meicam.sdk;

public class NvsTimelineAnimatedSticker {
    private final boolean audio;
    private NvsVolume volume = new NvsVolume(1, 1);

    NvsTimelineAnimatedSticker(boolean audio) {
        this.audio = audio;
    }

    public boolean hasAudio() {
        return audio;
    }

    public void setVolumeGain(float leftVolumeGain, float rightVolumeGain) {
        volume = new NvsVolume(leftVolumeGain, rightVolumeGain);
    }

    public NvsVolume getVolumeGain() {
        return new NvsVolume(volume.leftVolume, volume.rightVolume);
    }
}
