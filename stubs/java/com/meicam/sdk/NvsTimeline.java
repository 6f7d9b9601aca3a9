// Stand-in for the Meicam video SDK (com.meicam.sdk, not on Maven Central): a timeline: its picture size, video and audio tracks, theme music volume and stickers, as data.
package com.meicam.sdk;

import java.util.ArrayList;
import java.util.List;

public class NvsTimeline {
    private final NvsVideoResolution videoRes;
    private final List<NvsVideoTrack> videoTracks = new ArrayList<>();
    private final List<NvsAudioTrack> audioTracks = new ArrayList<>();
    private final List<NvsTimelineAnimatedSticker> stickers = new ArrayList<>();
    private NvsVolume themeMusicVolume = new NvsVolume(1, 1);
    long currentPosition;

    NvsTimeline(NvsVideoResolution videoRes) {
        this.videoRes = videoRes;
    }

    /** The end of the longest track, in microseconds. */
    public long getDuration() {
        long duration = 0;
        for (NvsTrack track : videoTracks) {
            duration = Math.max(duration, track.end());
        }
        for (NvsTrack track : audioTracks) {
            duration = Math.max(duration, track.end());
        }
        return duration;
    }

    public NvsVideoResolution getVideoRes() {
        return videoRes;
    }

    public NvsVideoTrack appendVideoTrack() {
        NvsVideoTrack track = new NvsVideoTrack();
        videoTracks.add(track);
        return track;
    }

    public NvsAudioTrack appendAudioTrack() {
        NvsAudioTrack track = new NvsAudioTrack();
        audioTracks.add(track);
        return track;
    }

    public NvsVideoTrack getVideoTrackByIndex(int trackIndex) {
        return trackIndex < 0 || trackIndex >= videoTracks.size() ? null : videoTracks.get(trackIndex);
    }

    public NvsAudioTrack getAudioTrackByIndex(int trackIndex) {
        return trackIndex < 0 || trackIndex >= audioTracks.size() ? null : audioTracks.get(trackIndex);
    }

    public void setThemeMusicVolumeGain(float leftVolumeGain, float rightVolumeGain) {
        themeMusicVolume = new NvsVolume(leftVolumeGain, rightVolumeGain);
    }

    public NvsVolume getThemeMusicVolumeGain() {
        return new NvsVolume(themeMusicVolume.leftVolume, themeMusicVolume.rightVolume);
    }

    /** null when the timeline has no sticker. */
    public NvsTimelineAnimatedSticker getFirstAnimatedSticker() {
        return stickers.isEmpty() ? null : stickers.get(0);
    }

    /** null after the last one. */
    public NvsTimelineAnimatedSticker getNextAnimatedSticker(NvsTimelineAnimatedSticker sticker) {
        int next = stickers.indexOf(sticker) + 1;
        return next <= 0 || next >= stickers.size() ? null : stickers.get(next);
    }
}
