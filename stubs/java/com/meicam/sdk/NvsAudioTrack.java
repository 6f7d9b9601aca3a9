// Stand-in for the Meicam video SDK (com.meicam.sdk, not on Maven Central): an audio track of a timeline.
package com.meicam.sdk;

public class NvsAudioTrack extends NvsTrack {

    /** Places the file's sound from trimIn to trimOut at inPoint (microseconds). */
    public NvsAudioClip addClip(String filePath, long inPoint, long trimIn, long trimOut) {
        NvsAudioClip clip = new NvsAudioClip(filePath, inPoint, trimIn, trimOut);
        insert(clip);
        return clip;
    }

    public NvsAudioClip getClipByIndex(int clipIndex) {
        return clipIndex < 0 || clipIndex >= clips.size() ? null : (NvsAudioClip) clips.get(clipIndex);
    }

    public boolean removeClip(int clipIndex, boolean keepSpace) {
        if (clipIndex < 0 || clipIndex >= clips.size()) {
            return false;
        }
        clips.remove(clipIndex);
        return true;
    }
}
