package app.helper;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ThrowableUtil {

    /**
     * The whole stack trace, causes included, as the text that printStackTrace writes; "" for null.
     */
    public static String getStackTraceString(Throwable t) {
        if (t == null) {
            return "";
        }
        StringWriter writer = new StringWriter();
        t.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    /**
     * The throwable's message, else its class name.
     */
    public static String getMessage(Throwable t) {
        return t.getMessage() != null ? t.getMessage() : t.getClass().getName();
    }
}
