/*
 * Keeps one dubbed sound clip's settings as plain mutable fields behind getters and setters; clone
 * returns a copy whose fields can be changed without touching the original.
 */
package lib.module.video.record.core.util.data;

/**
 * A clip's sound as dubbed: its file, where it sits on the timeline (microseconds), its voice
 * effect and volume, and when it was made.
 */
public class ClipInfo implements Cloneable {
    private String filePath;
    private long inPoint;
    private long outPoint;
    private String fxId;
    /**
     * Starts at 1.0f, so a clip whose volume is never set keeps its level.
     */
    private float volume = 1.0f;
    private long timestamp;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getInPoint() {
        return inPoint;
    }

    public void setInPoint(long inPoint) {
        this.inPoint = inPoint;
    }

    public long getOutPoint() {
        return outPoint;
    }

    public void setOutPoint(long outPoint) {
        this.outPoint = outPoint;
    }

    public String getFxId() {
        return fxId;
    }

    public void setFxId(String fxId) {
        this.fxId = fxId;
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public ClipInfo clone() {
        try {
            return (ClipInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot happen, because the class implements Cloneable; the checked exception is
            // turned into an error so callers need no catch.
            throw new AssertionError(e);
        }
    }
}
