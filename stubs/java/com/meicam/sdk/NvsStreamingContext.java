// Stand-in for the Meicam video SDK (com.meicam.sdk, not on Maven Central): the engine context; it renders nothing, keeps timelines as data and "compiles" by copying the source clip.
package com.meicam.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Hashtable;
import java.util.concurrent.atomic.AtomicBoolean;

public class NvsStreamingContext {
    private static final String TAG = "NvsStreamingContext";
    public static final int VIDEO_PREVIEW_SIZEMODE_LIVEWINDOW_SIZE = 1;
    private static NvsStreamingContext instance;

    public interface CompileCallback {
        void onCompileProgress(NvsTimeline timeline, int progress);

        void onCompileFinished(NvsTimeline timeline);

        void onCompileFailed(NvsTimeline timeline);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private CompileCallback compileCallback;
    private Hashtable<String, Object> compileConfigurations;
    private int customCompileVideoHeight;
    private AtomicBoolean compileCancelled;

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

    public boolean removeTimeline(NvsTimeline timeline) {
        return timeline != null;
    }

    public void setCompileCallback(CompileCallback callback) {
        compileCallback = callback;
    }

    public void setCompileConfigurations(Hashtable<String, Object> configurations) {
        compileConfigurations = configurations;
    }

    public void setCustomCompileVideoHeight(int videoHeight) {
        customCompileVideoHeight = videoHeight;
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

    /** Nothing plays here, so a timeline stays where it was set: its start. */
    public long getTimelineCurrentPosition(NvsTimeline timeline) {
        return timeline.currentPosition;
    }

    public NvsAVFileInfo getAVFileInfo(String avFilePath) {
        return NvsAVFileInfo.read(avFilePath);
    }

    /** Stops a compile under way; it then reports failure. */
    public synchronized void stop() {
        if (compileCancelled != null) {
            compileCancelled.set(true);
            compileCancelled = null;
        }
    }

    /**
     * Copies the first clip of video track 0 to outputFilePath on a worker thread, reporting
     * progress, then finish or failure, on the main thread. false when there is no such clip.
     */
    public synchronized boolean compileTimeline(NvsTimeline timeline, long startTime, long endTime, String outputFilePath,
            int videoResolutionGrade, int videoBitrateGrade, int flags) {
        NvsVideoTrack track = timeline.getVideoTrackByIndex(0);
        NvsClip clip = track == null ? null : track.clipAt(0);
        if (clip == null || outputFilePath == null) {
            return false;
        }
        stop();
        final AtomicBoolean cancelled = new AtomicBoolean();
        compileCancelled = cancelled;
        final CompileCallback callback = compileCallback;
        new Thread(() -> {
            File out = new File(outputFilePath);
            boolean done = false;
            try (InputStream in = new FileInputStream(clip.filePath); OutputStream os = new FileOutputStream(out)) {
                long total = Math.max(1, new File(clip.filePath).length());
                long copied = 0;
                int reported = -1;
                byte[] buffer = new byte[64 * 1024];
                for (int n; !cancelled.get() && (n = in.read(buffer)) != -1; ) {
                    os.write(buffer, 0, n);
                    copied += n;
                    final int progress = (int) (copied * 100 / total);
                    if (progress != reported && callback != null) {
                        reported = progress;
                        main.post(() -> callback.onCompileProgress(timeline, progress));
                    }
                }
                done = !cancelled.get();
            } catch (IOException e) {
                Log.w(TAG, "Compile failed", e);
            }
            if (!done) {
                out.delete();
            }
            final boolean finished = done;
            if (callback != null) {
                main.post(() -> {
                    if (finished) {
                        callback.onCompileFinished(timeline);
                    } else {
                        callback.onCompileFailed(timeline);
                    }
                });
            }
        }, "NvsCompile").start();
        return true;
    }
}
