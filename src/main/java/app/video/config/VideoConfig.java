/*
 * Build constants for a release build; DEBUG is a compile-time false, so branches guarded by it
 * never run.
 */
package app.video.config;

public final class VideoConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.yixia.module.video.core";
    public static final String BUILD_TYPE = "release";
}
