// Stand-in for the native methods of FileLog (libmarsxlog), which can't load on the JVM: log lines at or above the set level go to XlogAppender.
package com.ixrorel.statistics.log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = FileLog.class, isInAndroidSdk = false)
public class ShadowFileLog {
    private final XlogAppender appender = new XlogAppender();
    private int level;

    @Implementation
    protected int logWrite(int logLevel, String tag, String str) {
        return logLevel < level ? 0 : appender.write("[" + "VDIWEF".charAt(logLevel) + "][" + tag + "] " + str);
    }

    @Implementation
    protected void setLogLevel(int level) {
        this.level = level;
    }

    @Implementation
    protected void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix, int options, String pubKey) {
        this.level = level;
        appender.open(logDir, namePrefix);
    }

    @Implementation
    protected void appenderFlush(boolean isSync) {
        appender.flush();
    }

    @Implementation
    protected void appenderClose() {
        appender.close();
    }

    @Implementation
    protected void setConsoleLogOpen(boolean enabled) {
        appender.console = enabled;
    }
}
