/*
 * Exports a range of a timeline to a video file through the streaming context, with bitrate, flag
 * and height taken from the shared parameter settings. buildOutputPath supplies a time-stamped
 * file path in the recording directory, or null when that directory is unavailable.
 */
package app.media.files;

import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.yixia.know.video.record.utils.ParameterSettingValues;

import java.util.Hashtable;

public class TimelineCompiler {

    /*
        Compile the timeline within one specific range to the specified file path.
     */
    public static void compileTimelineToFile(NvsStreamingContext pStreamingContext, NvsTimeline pTimeline, String outputVideo, long pTrimInPoint, long pTrimOutPoint) {
        if (pStreamingContext == null || pTimeline == null || outputVideo.isEmpty())
            return;

        // Reset the stop engine state to initialized state
        pStreamingContext.stop();
        // Clearing the configurations first keeps a bitrate from an earlier export from applying
        // when the setting is now 0.
        pStreamingContext.setCompileConfigurations(null);

        double bitrate = ParameterSettingValues.getInstance().getCompileBitrate();
        if (bitrate != 0) {
            Hashtable<String, Object> hashtable = new Hashtable<>();
            // The setting is scaled by one million, e.g. 2.5 becomes 2500000.
            hashtable.put("bitrate", bitrate * 1000000);
            pStreamingContext.setCompileConfigurations(hashtable);
        }

        int flag = ParameterSettingValues.getInstance().isCompileFlagEnabled() ? 1 : 0;

        pStreamingContext.setCustomCompileVideoHeight(pTimeline.getVideoRes().imageHeight);
        pStreamingContext.compileTimeline(pTimeline, pTrimInPoint, pTrimOutPoint, outputVideo, 256, 2, flag);
    }

    public static String buildOutputPath() {
        String pathRoot = RecordStorage.getOutputDirectory();
        if (pathRoot == null) {
            return null;
        }

        // The name uses the current milliseconds, so two calls within the same millisecond give
        // the same path.
        String outputVideo =  "/meicam_" + String.valueOf(System.currentTimeMillis()) + ".mp4";
        outputVideo = pathRoot + outputVideo;
        return outputVideo;
    }
}
