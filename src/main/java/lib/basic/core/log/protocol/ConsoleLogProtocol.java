/*
 * LogProtocol that sends each level straight to android.util.Log and returns Log's result, the
 * number of bytes written.
 */
package lib.basic.core.log.protocol;

import android.util.Log;

import app.log.LogProtocol;

/**
 * The console log mode: every level goes to logcat.
 */
public class ConsoleLogProtocol implements LogProtocol {
    @Override
    public int v(String tag, String msg) {
        return Log.v(tag, msg);
    }

    @Override
    public int d(String tag, String msg) {
        return Log.d(tag, msg);
    }

    @Override
    public int i(String tag, String msg) {
        return Log.i(tag, msg);
    }

    @Override
    public int w(String tag, String msg) {
        return Log.w(tag, msg);
    }

    @Override
    public int e(String tag, String msg) {
        return Log.e(tag, msg);
    }

    /**
     * Level a maps to Log.wtf, Android's "what a terrible failure" level, which sits above error.
     */
    @Override
    public int a(String tag, String msg) {
        return Log.wtf(tag, msg);
    }
}
