package app.analytics;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.logs.app";
  public static final String BUILD_TYPE = "release";
}
