/*
 * Holds fixed build metadata for the module: the debug flag, package name, build type, version
 * name, API version and build timestamp.
 */
package app.base;

public final class AppConstants {

    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.yixia.module.common.core";
    public static final String BUILD_TYPE = "release";
    public static final String VERSION_NAME = "1.0.3";
    public static final String API_VERSION = "1.0";
    public static final long BUILD_TIME = 1797465600000L;
}
