package app.studio.core.feature.record;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.video.record";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 106;
  public static final String FLAVOR = "MS";
}
