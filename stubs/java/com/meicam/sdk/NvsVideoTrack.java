// Stand-in for the Meicam video SDK (com.meicam.sdk, not on Maven Central): a video track of a timeline.
package com.meicam.sdk;

public class NvsVideoTrack extends NvsTrack {

    /** Appends the whole file after the last clip; null when the file holds no readable movie. */
    public NvsVideoClip appendClip(String filePath) {
        NvsAVFileInfo info = NvsAVFileInfo.read(filePath);
        if (info == null || info.getDuration() <= 0) {
            return null;
        }
        NvsVideoClip clip = new NvsVideoClip(filePath, end(), 0, info.getDuration());
        insert(clip);
        return clip;
    }

    public NvsVideoClip getClipByIndex(int clipIndex) {
        return clipIndex < 0 || clipIndex >= clips.size() ? null : (NvsVideoClip) clips.get(clipIndex);
    }
}
