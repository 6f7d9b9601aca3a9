/*
 * Holds fixed ids from construction plus mutable per-play state. start stamps the wall-clock time
 * and clears the results. recordEnd stores the position and error. buildReport turns all of it
 * into a map that includes the time elapsed since start.
 */
package app.report;

import com.google.android.exoplayer2.ExoPlaybackException;

import java.util.HashMap;
import java.util.Map;

/**
 * One play of a video for the "play" report: started by start, ended by recordEnd with the
 * position reached (and the error, if playback failed), reported by buildReport.
 */
public class PlaySession {

    private final String mediaId;
    private final int sourceType;
    private final String channel;
    private final String videoId;
    private final int scene;
    private final int source;

    /**
     * Wall-clock milliseconds of the last start; 0 means never started or reset, which is what
     * isActive checks.
     */
    private long startTime;
    private boolean completed;
    private long position;
    private String error;

    public PlaySession(String mediaId, int sourceType, String channel, String videoId, int scene, int source) {
        this.mediaId = mediaId;
        this.sourceType = sourceType;
        this.channel = channel;
        this.videoId = videoId;
        this.scene = scene;
        this.source = source;
    }

    public void start() {
        startTime = System.currentTimeMillis();
        completed = false;
        position = 0;
        error = null;
    }

    public void restart() {
        // reset followed by start leaves a fresh session with a new start time and cleared
        // results.
        reset();
        start();
    }

    public boolean isActive() {
        return startTime > 0;
    }

    /**
     * The video played to its end at least once in this session.
     */
    public void complete() {
        completed = true;
    }

    public void recordEnd(ExoPlaybackException exception, long position) {
        this.position = position;
        // String.valueOf turns a null exception message into the text "null", so error is non-null
        // whenever an exception was passed.
        this.error = exception == null ? null : String.valueOf(exception.getMessage());
    }

    public Map<String, Object> buildReport() {
        Map<String, Object> report = new HashMap<>();
        report.put("mediaId", mediaId);
        report.put("videoId", videoId);
        report.put("sourceType", sourceType);
        report.put("channel", channel);
        report.put("scene", scene);
        report.put("source", source);
        report.put("position", position);
        // For example, a session started at 1,000 ms and built at 31,000 ms reports a playTime of
        // 30,000.
        report.put("playTime", System.currentTimeMillis() - startTime);
        report.put("complete", completed ? 1 : 0);
        if (error != null) {
            report.put("error", error);
        }
        return report;
    }

    public void reset() {
        // Only the start time is cleared; position, completion and error stay until the next
        // start.
        startTime = 0;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getVideoId() {
        return videoId;
    }
}
