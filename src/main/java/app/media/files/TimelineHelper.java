package app.media.files;

import com.meicam.sdk.NvsAudioClip;
import com.meicam.sdk.NvsAudioResolution;
import com.meicam.sdk.NvsAudioTrack;
import com.meicam.sdk.NvsRational;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoTrack;

import java.util.ArrayList;

import lib.module.video.record.core.util.data.ClipFilter;
import lib.module.video.record.core.util.data.ClipInfo;
import lib.module.video.record.core.util.data.EditDataManager;
import lib.module.video.record.core.util.data.MediaItem;

/**
 * Builds the edit session's timeline from EditDataManager: its resolution, and the media items
 * one after another on video track 0; the edit screens' timeline also has audio track 0 (music)
 * and 1 (the dubbed clips) and the session's filter.
 */
public class TimelineHelper {

    public static NvsTimeline getTimeline() {
        NvsStreamingContext context = NvsStreamingContext.getInstance();
        NvsAudioResolution audio = new NvsAudioResolution();
        audio.sampleRate = 44100;
        audio.channelCount = 2;
        NvsTimeline timeline = context.createTimeline(EditDataManager.getInstance().getResolution(), new NvsRational(25, 1), audio);
        NvsVideoTrack track = timeline.appendVideoTrack();
        for (MediaItem item : EditDataManager.getInstance().getMediaItems()) {
            track.appendClip(item.getFilePath());
        }
        return timeline;
    }

    /** null when the session has no resolution yet (nothing recorded). */
    public static NvsTimeline createTimeline() {
        if (NvsStreamingContext.getInstance() == null || EditDataManager.getInstance().getResolution() == null) {
            return null;
        }
        NvsTimeline timeline = getTimeline();
        timeline.appendAudioTrack();
        timeline.appendAudioTrack();
        applyClipFilter(timeline, EditDataManager.getInstance().getClipFilter());
        applyRecordAudio(timeline, EditDataManager.getInstance().getClipInfos());
        return timeline;
    }

    public static void removeTimeline(NvsTimeline timeline) {
        if (timeline != null && NvsStreamingContext.getInstance() != null) {
            NvsStreamingContext.getInstance().removeTimeline(timeline);
        }
    }

    /** Lays the session's media items out again on video track 0, with the filter. */
    public static void rebuildVideoTrack(NvsTimeline timeline) {
        NvsVideoTrack track = timeline.getVideoTrackByIndex(0);
        track.removeAllClips();
        for (MediaItem item : EditDataManager.getInstance().getMediaItems()) {
            track.appendClip(item.getFilePath());
        }
        applyClipFilter(timeline, EditDataManager.getInstance().getClipFilter());
    }

    /** Every clip of video track 0 gets this built-in effect alone; null: none. */
    public static void setTimelineFx(NvsTimeline timeline, String fxName) {
        NvsVideoTrack track = timeline.getVideoTrackByIndex(0);
        for (int i = 0; track != null && i < track.getClipCount(); i++) {
            track.getClipByIndex(i).removeAllFx();
            if (fxName != null) {
                track.getClipByIndex(i).appendBuiltinFx(fxName);
            }
        }
    }

    public static void applyClipFilter(NvsTimeline timeline, ClipFilter filter) {
        setTimelineFx(timeline, filter == null ? null : filter.getName());
    }

    /** Puts the dubbed clips on audio track 1 (in place of what it held), each with its effect and volume. */
    public static void applyRecordAudio(NvsTimeline timeline, ArrayList<ClipInfo> clipInfos) {
        NvsAudioTrack track = timeline.getAudioTrackByIndex(1);
        if (track == null || clipInfos == null) {
            return;
        }
        track.removeAllClips();
        for (ClipInfo info : clipInfos) {
            NvsAudioClip clip = track.addClip(info.getFilePath(), info.getInPoint(), 0, info.getOutPoint() - info.getInPoint());
            clip.setVolumeGain(info.getVolume(), info.getVolume());
            if (info.getFxId() != null && !"None".equals(info.getFxId())) {
                clip.appendFx(info.getFxId());
            }
        }
    }

    public static void applyEditSettings(NvsTimeline timeline, ArrayList<ClipInfo> settings) {
        applyRecordAudio(timeline, settings);
    }
}
