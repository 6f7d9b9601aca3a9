// Stand-in for the native log writer libmarsxlog (no JVM build): appends each entry as a text line to <logDir>/<prefix>_<yyyyMMdd>.xlog, unencrypted.
package com.ixrorel.statistics.log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

final class XlogAppender {
    private OutputStream out;
    boolean console;

    synchronized void open(String logDir, String prefix) {
        close();
        File dir = new File(logDir);
        dir.mkdirs();
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        try {
            out = new FileOutputStream(new File(dir, prefix + "_" + day + ".xlog"), true);
        } catch (IOException e) {
            out = null;
        }
    }

    /** Returns the bytes written, 0 while closed. */
    synchronized int write(String line) {
        if (console) {
            System.out.println(line);
        }
        if (out == null) {
            return 0;
        }
        byte[] bytes = (line + "\n").getBytes(StandardCharsets.UTF_8);
        try {
            out.write(bytes);
            return bytes.length;
        } catch (IOException e) {
            return 0;
        }
    }

    synchronized void flush() {
        try {
            if (out != null) {
                out.flush();
            }
        } catch (IOException ignored) {
        }
    }

    synchronized void close() {
        try {
            if (out != null) {
                out.close();
            }
        } catch (IOException ignored) {
        }
        out = null;
    }
}
