/*
 * Compile-time constants marking this library module as a release build with debugging off.
 */
package app.lorvavan;

public final class LorvaVanBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.ixrorel.yixiauserframework";
  public static final String BUILD_TYPE = "release";
}
