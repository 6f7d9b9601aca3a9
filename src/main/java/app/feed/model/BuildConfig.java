package app.feed.model;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String BEAN_PACKAGE = "com.yixia.module.common.bean";
}
