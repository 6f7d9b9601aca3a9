/*
 * Describes one local media entry with an id, an int type, a file path, a thumbnail path, a
 * display name, a timestamp in milliseconds, a position, a duration and a boolean state. The
 * getters for path, thumbPath and displayName return "" instead of null, and their setters store
 * "" for null, so callers need no null checks on those three. The constructors store the strings
 * exactly as passed, so null can still be held inside until a getter turns it into "".
 */
package app.upload.model;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LocalMedia {
    private int id;
    private int type;
    private String path; // 文件路径
    private String thumbPath; // 缩略图路径
    private String displayName;
    private long data; // 时间戳，毫秒
    private int position;
    private long duration; // 时长
    private boolean state;

    public LocalMedia() {
    }

    /**
     * Builds an entry that has no duration; use the other constructor when the duration is known.
     */
    public LocalMedia(int id, int type, String path, String thumbPath, long data, String displayName, boolean state) {
        this.id = id;
        this.type = type;
        this.path = path;
        this.thumbPath = thumbPath;
        this.data = data;
        this.displayName = displayName;
        this.state = state;
        // Without a duration argument the field is set to -1, so getDuration reports -1 for such
        // an entry until setDuration runs.
        this.duration = -1;
    }

    public LocalMedia(int id, int type, String path, String thumbPath, long duration, long data, String displayName, boolean state) {
        this.id = id;
        this.type = type;
        this.path = path;
        this.thumbPath = thumbPath;
        this.duration = duration;
        this.data = data;
        this.displayName = displayName;
        this.state = state;
    }

    public long getData() {
        return data;
    }

    public String getDate() {
        // Formats the millisecond timestamp as year-month-day in the default time zone. For
        // example, 0 gives 1970-01-01 when that zone is UTC. A new SimpleDateFormat is built on
        // every call, so no formatter is shared between callers.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(data));
    }

    public String getDisplayName() {
        return displayName == null ? "" : displayName;
    }

    public long getDuration() {
        return duration;
    }

    public int getId() {
        return id;
    }

    public String getPath() {
        return path == null?"":path;
    }

    public int getPosition() {
        return position;
    }

    public String getThumbPath() {
        return thumbPath == null?"":thumbPath;
    }

    public int getType() {
        return type;
    }

    public boolean getState() {
        return state;
    }

    public void setData(long data) {
        this.data = data;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName == null ? "" : displayName;
    }

    /**
     * The int overload widens its value to long, so both overloads write the same field.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPath(String path) {
        this.path = path == null?"":path;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath == null?"":thumbPath;
    }

    public void setType(int type) {
        this.type = type;
    }
}
