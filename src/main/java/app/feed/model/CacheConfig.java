package app.feed.model;

import d.j.c.u.c_2;

/**
 * Two independent flags, both false until set; either can be true without the other.
 */
public class CacheConfig {

    @c_2("allowCache")
    private boolean allowCache;

    @c_2("allowDownload")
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
