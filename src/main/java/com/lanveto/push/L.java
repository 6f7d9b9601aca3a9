package com.lanveto.push;

import android.util.Log;

/**
 * The push log: written to logcat only in debug mode (PushClient.init's last argument).
 */
public class L {
    static boolean debug;

    public static boolean isDebug() {
        return debug;
    }

    public static void v(String tag, String msg) {
        if (debug) {
            Log.v(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (debug) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (debug) {
            Log.e(tag, msg);
        }
    }
}
