/*
 * Static holder for a Context that the record feature classes read; it is null until setAppContext
 * is called.
 */
package app.studio.core.feature.record;

import android.content.Context;

public class AppContextHolder {
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    public static void setAppContext(Context appContext) {
        AppContextHolder.appContext = appContext;
    }

}
