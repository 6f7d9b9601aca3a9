/*
 * Static, level-filtered logging facade that forwards to a pluggable LogProtocol. Each method
 * compares the shared level with its own threshold. Only when the check passes and a protocol is
 * set does it call the matching protocol method, with a plain message, a Formatter-built string or
 * a stack trace string from ThrowableUtil. Both level and protocol are plain static fields with no
 * synchronization, set directly or through LogConfig. Every method returns the protocol's int
 * result, or 0 when the call is filtered out.
 */
package app.log;

import app.helper.ThrowableUtil;

import java.util.Formatter;

public class Log2 {
    /**
     * Thresholds in ascending order. A call with threshold T is emitted when level <= T, so
     * LEVEL_OFF (6) is above every threshold used here and blocks all output.
     */
    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARN = 3;
    public static final int LEVEL_ERROR = 4;
    public static final int LEVEL_ASSERT = 5;
    public static final int LEVEL_OFF = 6;
    /**
     * Minimum level that is emitted. It starts at 0, so everything logs until it is set. A method
     * logs only when level is at or below its threshold. For example, level 3 lets warn, error and
     * fatal through, and 6 silences all.
     */
    public static int level;
    /**
     * Stays null until configured, and while it is null every method returns 0 without logging.
     */
    public static LogProtocol protocol = null;

    public static int debug(String tag, String msg) {
        int result = 0;
        // Example: with level 2 (INFO) the check 2 <= 1 fails, so debug output is dropped and 0 is
        // returned.
        if (level <= LEVEL_DEBUG && protocol != null) {
            result = protocol.d(tag, msg);
        }

        return result;
    }

    public static int debugFormat(String tag, final String format, final Object... args) {
        int result = 0;
        if (level <= LEVEL_DEBUG && protocol != null) {
            // The Formatter runs only after the level check passes, so filtered calls skip the
            // cost of formatting. A bad format string throws from java.util.Formatter.
            result = protocol.d(tag, (new Formatter()).format(format, args).toString());
        }

        return result;
    }

    public static int debugThrowable(String tag, Throwable t) {
        int result = 0;
        if (level <= LEVEL_DEBUG && protocol != null) {
            // The whole stack trace string becomes the message body.
            result = protocol.d(tag, ThrowableUtil.getStackTraceString(t));
        }

        return result;
    }


    public static int error(String tag, String logMessage) {
        int result = 0;
        // Passes at levels 0 through 4, so only level 5 or above silences errors.
        if (level <= LEVEL_ERROR && protocol != null) {
            result = protocol.e(tag, logMessage);
        }

        return result;
    }

    public static int errorFormat(String tag, final String format, final Object... args) {
        int result = 0;
        if (level <= LEVEL_ERROR && protocol != null) {
            result = protocol.e(tag, (new Formatter()).format(format, args).toString());
        }

        return result;
    }

    public static int errorThrowable(String tag, Throwable t) {
        int result = 0;
        if (level <= LEVEL_ERROR && protocol != null) {
            result = protocol.e(tag, ThrowableUtil.getStackTraceString(t));
        }

        return result;
    }

    //严重错误
    public static int errorFatal(String tag, String logMessage) {
        int result = 0;
        // Uses the LEVEL_ASSERT threshold but sends through e(). It still logs at level 5, when
        // error() is already silent.
        if (level <= LEVEL_ASSERT && protocol != null) {
            result = protocol.e(tag, logMessage);
        }

        return result;
    }

    public static int wtfFormat(String tag, final String format, final Object... args) {
        int result = 0;
        if (level <= LEVEL_ASSERT && protocol != null) {
            // Unlike errorFatal, the wtf variants go through a() at the same threshold.
            result = protocol.a(tag, (new Formatter()).format(format, args).toString());
        }

        return result;
    }

    public static int wtfThrowable(String tag, Throwable t) {
        int result = 0;
        if (level <= LEVEL_ASSERT && protocol != null) {
            result = protocol.a(tag, ThrowableUtil.getStackTraceString(t));
        }

        return result;
    }


    public static int info(String tag, String msg) {
        int result = 0;
        // Passes at levels 0 through 2.
        if (level <= LEVEL_INFO && protocol != null) {
            result = protocol.i(tag, msg);
        }

        return result;
    }

    public static int infoFormat(String tag, final String format, final Object... args) {
        int result = 0;
        if (level <= LEVEL_INFO && protocol != null) {
            result = protocol.i(tag, (new Formatter()).format(format, args).toString());
        }

        return result;
    }

    public static int infoThrowable(String tag, Throwable t) {
        int result = 0;
        if (level <= LEVEL_INFO && protocol != null) {
            result = protocol.i(tag, ThrowableUtil.getStackTraceString(t));
        }

        return result;
    }

    public static int verbose(String tag, String msg) {
        int result = 0;
        // Only level 0, the starting value, lets verbose output through.
        if (level <= LEVEL_VERBOSE && protocol != null) {
            result = protocol.v(tag, msg);
        }

        return result;
    }

    public static int verboseFormat(String tag, final String format, final Object... args) {
        int result = 0;
        if (level <= LEVEL_VERBOSE && protocol != null) {
            result = protocol.v(tag, (new Formatter()).format(format, args).toString());
        }

        return result;
    }

    public static int verboseThrowable(String tag, Throwable t) {
        int result = 0;
        if (level <= LEVEL_VERBOSE && protocol != null) {
            result = protocol.v(tag, ThrowableUtil.getStackTraceString(t));
        }

        return result;
    }

    public static int warn(String tag, String msg) {
        int result = 0;
        // Passes at levels 0 through 3.
        if (level <= LEVEL_WARN && protocol != null) {
            result = protocol.w(tag, msg);
        }

        return result;
    }

    public static int warnFormat(String tag, final String format, final Object... args) {
        int result = 0;
        if (level <= LEVEL_WARN && protocol != null) {
            result = protocol.w(tag, (new Formatter()).format(format, args).toString());
        }

        return result;
    }

    public static int warnThrowable(String tag, Throwable t) {
        int result = 0;
        if (level <= LEVEL_WARN && protocol != null) {
            result = protocol.w(tag, ThrowableUtil.getStackTraceString(t));
        }

        return result;
    }


}
