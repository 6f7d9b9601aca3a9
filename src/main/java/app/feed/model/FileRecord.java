/*
 * Gson-mapped pair of a file string and its "updateTime" long, with plain accessors; an absent
 * updateTime reads as 0.
 */
package app.feed.model;

import com.google.gson.annotations.SerializedName;

public class FileRecord {

    @SerializedName("updateTime")
    private long updateTime;

    @SerializedName("file")
    private String file;

    public String getFile() {
        return file;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

}
