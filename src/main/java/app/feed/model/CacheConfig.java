/*
 * Two Gson-mapped flags, read from "allowCache" and "allowDownload", exposed through plain getters
 * and setters.
 */
package app.feed.model;

import com.google.gson.annotations.SerializedName;

public class CacheConfig {

    /**
     * Primitive booleans, so an absent key reads as false rather than null.
     */
    @SerializedName("allowCache")
    private boolean allowCache;

    @SerializedName("allowDownload")
    private boolean allowDownload;

    public boolean getAllowCache() {
        return this.allowCache;
    }

    public boolean getAllowDownload() {
        return this.allowDownload;
    }

    public void setAllowCache(boolean allowCache) {
        this.allowCache = allowCache;
    }

    public void setAllowDownload(boolean allowDownload) {
        this.allowDownload = allowDownload;
    }

}
