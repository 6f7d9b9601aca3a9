// Stand-in for the Meicam video SDK (com.meicam.sdk, not on Maven Central): an audio track of a timeline.
package com.meicam.sdk;

public class NvsAudioTrack extends NvsTrack {

    /** Places trimIn..trimOut of the file at inPoint on the track. */
    public NvsAudioClip addClip(String filePath, long inPoint, long trimIn, long trimOut) {
        NvsAudioClip clip = new NvsAudioClip(filePath, inPoint, trimIn, trimOut);
        insert(clip);
        return clip;
    }

    public NvsAudioClip getClipByIndex(int clipIndex) {
        return (NvsAudioClip) clipAt(clipIndex);
    }

    /** keepSpace false moves the later clips back by the removed clip's length. */
    public boolean removeClip(int clipIndex, boolean keepSpace) {
        NvsClip removed = clipAt(clipIndex);
        if (removed == null) {
            return false;
        }
        clips.remove(clipIndex);
        if (!keepSpace) {
            long length = removed.outPoint - removed.inPoint;
            for (int i = clipIndex; i < clips.size(); i++) {
                clips.get(i).inPoint -= length;
                clips.get(i).outPoint -= length;
            }
        }
        return true;
    }
}
