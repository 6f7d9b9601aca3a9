/*
 * Fixed build constants for this module: release build type, debugging off.
 */
package know.res;

public final class KnowBuildConfig {
  public static final boolean DEBUG_ENABLED = false;

  public static final String MODULE_PACKAGE = "com.yixia.module.know.res";

  public static final String BUILD_TYPE = "release";
}
