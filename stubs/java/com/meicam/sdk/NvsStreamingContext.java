// Stand-in for the Meicam video SDK (com.meicam.sdk, not on Maven Central): the engine context; it renders nothing, keeps timelines as data.
package com.meicam.sdk;

import android.content.Context;
import android.util.Log;

import java.io.File;

public class NvsStreamingContext {
    private static final String TAG = "NvsStreamingContext";
    public static final int VIDEO_PREVIEW_SIZEMODE_LIVEWINDOW_SIZE = 1;
    private static NvsStreamingContext instance;

    private NvsStreamingContext() {
    }

    /**
     * The licence is never accepted: no key here can verify one. The context is made all the same,
     * as the engine runs unlicensed; the licensed modules (human detection) stay refused.
     */
    public static synchronized NvsStreamingContext init(Context context, String licenseFilePath, int flags) {
        if (instance == null) {
            File licence = licenseFilePath == null ? null : new File(licenseFilePath);
            Log.w(TAG, licence == null || !licence.isFile() || licence.length() == 0
                    ? "No licence file at " + licenseFilePath + ": not authorised"
                    : "Licence " + licenseFilePath + " cannot be verified: not authorised");
            instance = new NvsStreamingContext();
        }
        return instance;
    }

    public static synchronized NvsStreamingContext getInstance() {
        return instance;
    }

    /** 0: this engine has no AR module. */
    public static int hasARModule() {
        return 0;
    }

    /** Licensed module: refused. */
    public static boolean initHumanDetection(Context context, String modelFilePath, String licenseFilePath, int features) {
        return false;
    }

    /** Licensed module: refused. */
    public static boolean initHumanDetectionExt(Context context, String modelFilePath, String licenseFilePath, int features) {
        return false;
    }

    /** Licensed module: refused. */
    public static boolean setupHumanDetectionData(int dataType, String dataFilePath) {
        return false;
    }

    public NvsTimeline createTimeline(NvsVideoResolution videoEditRes, NvsRational videoFps, NvsAudioResolution audioEditRes) {
        NvsVideoResolution res = new NvsVideoResolution();
        res.imageWidth = videoEditRes.imageWidth;
        res.imageHeight = videoEditRes.imageHeight;
        return new NvsTimeline(res);
    }

    /** The window is a placeholder: nothing is drawn into it. */
    public boolean connectTimelineWithLiveWindow(NvsTimeline timeline, NvsLiveWindow liveWindow) {
        return timeline != null && liveWindow != null;
    }

    /** Moves the timeline's position (microseconds, kept within it); nothing is rendered. */
    public boolean seekTimeline(NvsTimeline timeline, long timestamp, int videoSizeMode, int flags) {
        if (timeline == null) {
            return false;
        }
        timeline.currentPosition = Math.max(0, Math.min(timestamp, timeline.getDuration()));
        return true;
    }

    public NvsAVFileInfo getAVFileInfo(String avFilePath) {
        return NvsAVFileInfo.read(avFilePath);
    }

    /** Stops the engine: nothing runs here, so there is nothing to stop. */
    public void stop() {
    }
}
