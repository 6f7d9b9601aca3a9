// Stand-in for the Meicam video SDK (com.meicam.sdk, not on Maven Central): the engine context; it renders nothing, keeps timelines as data.
package com.meicam.sdk;

import android.content.Context;
import android.util.Log;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class NvsStreamingContext {
    private static final String TAG = "NvsStreamingContext";
    public static final int VIDEO_PREVIEW_SIZEMODE_LIVEWINDOW_SIZE = 1;
    public static final int STREAMING_ENGINE_STATE_STOPPED = 0;
    private static NvsStreamingContext instance;
    private final List<NvsTimeline> timelines = new ArrayList<>();
    private Hashtable<String, Object> compileConfigurations;
    private int customCompileVideoHeight;
    private CompileCallback compileCallback;

    /** Told on the main thread how a compile goes. */
    public interface CompileCallback {
        void onCompileProgress(NvsTimeline timeline, int progress);

        void onCompileFinished(NvsTimeline timeline);

        void onCompileFailed(NvsTimeline timeline);
    }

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
        NvsTimeline timeline = new NvsTimeline(res);
        timelines.add(timeline);
        return timeline;
    }

    /** false when the timeline is not one of this context's. */
    public boolean removeTimeline(NvsTimeline timeline) {
        return timelines.remove(timeline);
    }

    public long getTimelineCurrentPosition(NvsTimeline timeline) {
        return timeline == null ? 0 : timeline.currentPosition;
    }

    /** Nothing plays here (no renderer), so the engine is always stopped. */
    public int getStreamingEngineState() {
        return STREAMING_ENGINE_STATE_STOPPED;
    }

    public void setCompileCallback(CompileCallback callback) {
        compileCallback = callback;
    }

    /** Kept, as nothing is encoded here (bitrate etc.). */
    public void setCompileConfigurations(Hashtable<String, Object> configurations) {
        compileConfigurations = configurations;
    }

    /** Kept, as nothing is encoded here. */
    public void setCustomCompileVideoHeight(int videoHeight) {
        customCompileVideoHeight = videoHeight;
    }

    /**
     * Nothing is encoded: the source clip (the first clip of video track 0) is written out whole as
     * the result file; the range and settings are not applied. The callback hears 100 % and the
     * end, or the failure, on the main thread after this returns. false when there is no source.
     */
    public boolean compileTimeline(NvsTimeline timeline, long startTime, long endTime, String outputFilePath,
                                   int videoResolutionGrade, int videoBitrateGrade, int flags) {
        NvsVideoTrack track = timeline == null ? null : timeline.getVideoTrackByIndex(0);
        NvsVideoClip source = track == null ? null : track.getClipByIndex(0);
        if (source == null || outputFilePath == null) {
            return false;
        }
        boolean written;
        try {
            Files.copy(new File(source.filePath).toPath(), new File(outputFilePath).toPath(), StandardCopyOption.REPLACE_EXISTING);
            written = true;
        } catch (IOException e) {
            Log.w(TAG, "compile failed: " + e);
            written = false;
        }
        final CompileCallback callback = compileCallback;
        final boolean finished = written;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) {
                return;
            }
            if (finished) {
                callback.onCompileProgress(timeline, 100);
                callback.onCompileFinished(timeline);
            } else {
                callback.onCompileFailed(timeline);
            }
        });
        return true;
    }

    /** The window is a placeholder: nothing is drawn into it; it keeps the timeline for its size. */
    public boolean connectTimelineWithLiveWindow(NvsTimeline timeline, NvsLiveWindow liveWindow) {
        if (timeline == null || liveWindow == null) {
            return false;
        }
        liveWindow.timeline = timeline;
        return true;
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
