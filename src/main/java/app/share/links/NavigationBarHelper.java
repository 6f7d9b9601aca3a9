/*
 * Returns the system navigation bar height in pixels, or 0 when the system config says no bar is
 * shown, when one device brand's global setting reports the bar minimized, or when the height
 * resource is missing or fails to load.
 */
package app.share.links;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;

import app.helper.DeviceUtils;

public class NavigationBarHelper extends DeviceUtils {

    public static int getNavigationBarHeight2(Context context) {
        boolean hasNavigationBar = false;
        int resourceId = context.getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        // Both lookups treat an id of 0 as not found, so a missing resource leads to returning 0.
        if (resourceId > 0) {
            hasNavigationBar = context.getResources().getBoolean(resourceId);
        }
        if (hasNavigationBar) {
            String brand = Build.BRAND.toLowerCase();
            // Matching is on the lowercased brand string, so either brand name in any case passes.
            if (brand.contains("huawei") || brand.contains("honor")) {//check huawei
                if (Settings.Global.getInt(context.getContentResolver(), "navigationbar_is_min", 0) == 1) {
                    return 0;
                }
            }
            Resources rs = context.getResources();
            resourceId = rs.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                try {
                    return rs.getDimensionPixelSize(resourceId);
                } catch (Exception e) {
                }
            }
        }
        return 0;
    }
}
