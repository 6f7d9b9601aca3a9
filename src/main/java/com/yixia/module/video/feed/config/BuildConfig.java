package com.yixia.module.video.feed.config;

final public class BuildConfig {
    final public static boolean DEBUG = false;

    final public static String APPLICATION_ID = "com.example.module.video.feed";
    final public static String BUILD_TYPE = "release";
}
