/*
 * Static entry points that read and write Log2's level and protocol and LogDispatcher's sink, and
 * hold one ReportSender. No values are checked or synchronized.
 */
package app.log;

public class LogConfig {


    private static ReportSender reporter;

    public static int getLogLevel() {
        return Log2.level;
    }

    public static ReportSender getReporter() {
        return reporter;
    }

    public static void setLogLevel(int logLevel) {
        Log2.level = logLevel;
    }

    public static void setSink(LogSink sender) {
        LogDispatcher.sink = sender;
    }

    public static void setLogProtocol(LogProtocol logProtocol) {
        Log2.protocol = logProtocol;
    }

    public static void setReporter(ReportSender sender) {
        reporter = sender;
    }

}
