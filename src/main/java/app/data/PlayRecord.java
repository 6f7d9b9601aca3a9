/*
 * Room entity for one row of the play table: a saved playback position and total duration for a
 * media path, with the time the record was created or last set.
 */
package app.data;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.ixrorel.basic.utils.MD5;

@Entity(tableName = "play")
public class PlayRecord {

    /**
     * Primary key matched by PlayDaoImpl's INSERT OR REPLACE, deleteById and lookups; it must not
     * be null.
     */
    @PrimaryKey
    @NonNull
    private String id;

    @ColumnInfo(name = "path")
    private String path ;

    @ColumnInfo(name = "progress")
    private long progress;

    // 总时长
    @ColumnInfo(name = "duration")
    private long duration;

    @ColumnInfo(name = "update_time")
    private long updateTime;

    /**
     * Two records built from the same path get the same id, so inserting the second replaces the
     * first. updateTime is stamped with the current time at construction.
     */
    public PlayRecord(String path, long progress, long duration) {
        // 使用path的md5作为id
        this.id = MD5.md5String(path);
        this.path = path;
        this.progress = progress;
        this.duration = duration;
        this.updateTime = System.currentTimeMillis();
    }

    public long getDuration() {
        return duration;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public long getProgress() {
        return progress;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
