// Stand-in for the native methods of Report2File (libmarsxlog), which can't load on the JVM: events go to XlogAppender.
package com.ixrorel.statistics.log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = Report2File.class, isInAndroidSdk = false)
public class ShadowReport2File {
    private final XlogAppender appender = new XlogAppender();

    @Implementation
    protected void logWrite(String log) {
        appender.write(log);
    }

    @Implementation
    protected void appenderOpen(String cacheDir, String logDir, String namePrefix, int options, String pubKey) {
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
