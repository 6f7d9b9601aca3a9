package app.feed.model;

import d.j.c.u.c_2;

/**
 * updateTime is a long and file a string; they stay 0 and null until set.
 */
public class FileRecord {

    @c_2("updateTime")
    private long updateTime;

    @c_2("file")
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
