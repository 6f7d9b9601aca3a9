/*
 * Fixed build flags for this UI module: debugging switched off, a release build type, and the
 * module's package name.
 */
package feed.ui;

public final class UiConfig {
  public static final boolean DEBUG = false;
  public static final String UI_PACKAGE = "com.yixia.module.common.ui";
  public static final String BUILD_TYPE = "release";
}
