// Stand-in for Bugly's BuglyStrategy (com.tencent.bugly:crashreport, whose crash handler ends the
// test JVM on any background error of the host): keeps the app's settings.
package com.tencent.bugly;

public class BuglyStrategy {
    private String appVersion, appPackageName, appChannel;

    public BuglyStrategy setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public BuglyStrategy setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
        return this;
    }

    public BuglyStrategy setAppChannel(String appChannel) {
        this.appChannel = appChannel;
        return this;
    }
}
