// Stand-in for the Meicam video SDK (com.meicam.sdk, not on Maven Central): a track of a timeline: its clips in time order and its volume.
package com.meicam.sdk;

import java.util.ArrayList;
import java.util.List;

public abstract class NvsTrack {
    final List<NvsClip> clips = new ArrayList<>();
    private NvsVolume volume = new NvsVolume(1, 1);

    /** The end of the last clip, 0 when empty. */
    long end() {
        long end = 0;
        for (NvsClip clip : clips) {
            end = Math.max(end, clip.outPoint);
        }
        return end;
    }

    void insert(NvsClip clip) {
        int index = 0;
        while (index < clips.size() && clips.get(index).inPoint <= clip.inPoint) {
            index++;
        }
        clips.add(index, clip);
    }

    public int getClipCount() {
        return clips.size();
    }

    public boolean removeAllClips() {
        clips.clear();
        return true;
    }

    public void setVolumeGain(float leftVolumeGain, float rightVolumeGain) {
        volume = new NvsVolume(leftVolumeGain, rightVolumeGain);
    }

    public NvsVolume getVolumeGain() {
        return new NvsVolume(volume.leftVolume, volume.rightVolume);
    }
}
