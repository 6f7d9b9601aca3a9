/*
 * One cached response row in the network table. The int id is the hash of the request key and path
 * holds that key itself. update_time is the write time in milliseconds, expiration is an absolute
 * time compared with the clock, and response is the JSON text.
 */
package app.cache;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "network")
public class NetworkCacheEntity {

    /**
     * Callers supply the id; it is not generated. Two keys with the same hash therefore share one
     * row, and the later insert replaces the earlier one.
     */
    @PrimaryKey
    private int id;
    @ColumnInfo(name = "path")
    private String path;
    @ColumnInfo(name = "update_time")
    private long updateTime;
    @ColumnInfo(name = "expiration")
    private long expiration;
    @ColumnInfo(name = "response")
    private String response;

    public long getExpiration() {
        return expiration;
    }

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public String getResponse() {
        return response;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setExpiration(long expiration) {
        this.expiration = expiration;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
