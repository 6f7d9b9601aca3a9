// Stand-in for the vivo push SDK (com.vivo.push, not on Maven Central): turns push on for this install.
package com.vivo.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PushClient {
    private static PushClient instance;
    private boolean initialized;

    private PushClient() {
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient();
        }
        return instance;
    }

    /** The stand-in needs no vivo system service. */
    public boolean isSupport() {
        return true;
    }

    public void initialize() {
        initialized = true;
    }

    /** Answers onStateChanged(0) once initialize has run, else 1. */
    public void turnOnPush(IPushActionListener listener) {
        final int state = initialized ? 0 : 1;
        new Handler(Looper.getMainLooper()).post(() -> listener.onStateChanged(state));
    }
}
