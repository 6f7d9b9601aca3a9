package app.statistics;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.ixrorel.statistics";
  public static final String BUILD_TYPE = "release";
}
