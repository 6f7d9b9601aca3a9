// Stand-in for Bugly's CrashReport (com.tencent.bugly:crashreport, whose crash handler ends the
// test JVM on any background error of the host): keeps the app id; crashes go to the host's own
// handler, and nothing is uploaded.
package com.tencent.bugly.crashreport;

import android.content.Context;

import com.tencent.bugly.BuglyStrategy;

public class CrashReport {
    private static String appId;

    public static class UserStrategy extends BuglyStrategy {
        public UserStrategy(Context context) {
        }
    }

    public static void initCrashReport(Context context, String appId, boolean debug) {
        CrashReport.appId = appId;
    }
}
