/*
 * Writes report lines through the marsxlog native library and holds them in memory until the
 * appender is opened. write and open are synchronized and share ready and pendingLogs: before
 * open, write only queues, and open starts the appender and writes out the queue in order. close
 * clears ready, flushes synchronously and closes, so later writes queue again.
 */
package com.ixrorel.statistics.log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 生成日志上报文件
 */
public class Report2File {
    static {
        System.loadLibrary("c++_shared");
        System.loadLibrary("marsxlog");
    }

    /**
     * false until open runs and again after close; while it is false, write appends to pendingLogs
     * instead of writing.
     */
    private boolean ready = false;

    private native void logWrite(String log);

    private native void appenderOpen(String cacheDir, String logDir, String namePrefix, int options, String pubKey);

    private native void appenderFlush(boolean isSync);

    private native void appenderClose();

    /**
     * 打开前暂存的记录
     */
    private final List<String> pendingLogs = new ArrayList<>();

    /**
     * 打开日志记录，并写入打开前暂存的记录
     *
     * @param cacheDir cacheDir
     * @param logDir   log dir
     * @param logPre   log prefix
     */
    public synchronized void open(String cacheDir, String logDir, String logPre, String publicKey) {
        appenderOpen(cacheDir, logDir, logPre, 0, publicKey);
        // Set before draining, so writes made once the drain ends go straight through.
        ready = true;
        // For example, write("a") then write("b") before open leave [a, b]; open writes a and then
        // b, removing each one even if its write throws, so the list ends empty.
        Iterator<String> iterator = pendingLogs.iterator();
        while (iterator.hasNext()) {
            String log = iterator.next();
            try {
                logWrite(log);
            } catch (Exception e) {
                e.printStackTrace();
            }
            iterator.remove();
        }
    }

    /**
     * 写入记录
     *
     * @param log 记录内容
     */
    public synchronized void write(String log) {
        if (ready) {
            try {
                logWrite(log);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            pendingLogs.add(log);
        }
    }

    /**
     * 写入日志到文件
     */
    public void flush() {
        // Asynchronous flush (false), unlike the synchronous flush in close.
        appenderFlush(false);
    }

    /**
     * 关闭
     */
    public void close() {
        ready = false;
        appenderFlush(true);
        appenderClose();
    }

    /**
     * 是否开启控制台日志
     *
     * @param enabled 是否开启
     */
    public native void setConsoleLogOpen(boolean enabled);
}
