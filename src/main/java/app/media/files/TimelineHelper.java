package app.media.files;

import com.meicam.sdk.NvsAudioResolution;
import com.meicam.sdk.NvsRational;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoTrack;

import lib.module.video.record.core.util.data.EditDataManager;
import lib.module.video.record.core.util.data.MediaItem;

/**
 * Builds the edit session's timeline from EditDataManager: its resolution, and the media items
 * one after another on video track 0.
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
}
