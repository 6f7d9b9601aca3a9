/*
 * LogProtocol implementation that writes log lines through native code in the marsxlog library.
 * Each of v, d, i, w, e and a forwards to logWrite with the matching LogLevel value and returns
 * its result. open starts the native appender with a level, an AppenderMode, two directories, a
 * file prefix and a public key. flush writes synchronously, and shutdown flushes synchronously
 * before closing.
 */
package com.ixrorel.statistics.log;

import app.log.LogProtocol;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 生成日志文件
 */
public class FileLog implements LogProtocol {
    static {
        // c++_shared is loaded before marsxlog so it is already in place when the logging library
        // loads; both load once, when the class is initialised.
        System.loadLibrary("c++_shared");
        System.loadLibrary("marsxlog");
    }

    /**
     * SOURCE retention keeps these annotations for compile-time checks only; the int constants
     * themselves are what reach the native calls.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LogLevel {
        /**
         * Levels rise from 0 (verbose) to 5 (fatal); LEVEL_NONE, 6, lies above every level a write
         * method uses.
         */
        int LEVEL_VERBOSE = 0;
        int LEVEL_DEBUG   = 1;
        int LEVEL_INFO    = 2;
        int LEVEL_WARN    = 3;
        int LEVEL_ERROR   = 4;
        int LEVEL_FATAL   = 5;
        int LEVEL_NONE    = 6;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface AppenderMode {
        int MODE_ASYNC       = 0;
        int MODE_SYNC        = 1;
    }

    private native int logWrite(int logLevel, String tag, String str);

    private native void setLogLevel(int level);

    private native void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix, int options, String pubKey);

    private native void appenderFlush(boolean isSync);

    private native void appenderClose();

    @Override
    public int v(String tag, String msg) {
        return logWrite(LogLevel.LEVEL_VERBOSE, tag, msg);
    }

    @Override
    public int d(String tag, String msg) {
        return logWrite(LogLevel.LEVEL_DEBUG, tag, msg);
    }

    @Override
    public int i(String tag, String msg) {
        return logWrite(LogLevel.LEVEL_INFO, tag, msg);
    }

    @Override
    public int w(String tag, String msg) {
        return logWrite(LogLevel.LEVEL_WARN, tag, msg);
    }

    @Override
    public int e(String tag, String msg) {
        return logWrite(LogLevel.LEVEL_ERROR, tag, msg);
    }

    @Override
    public int a(String tag, String msg) {
        // a maps to LEVEL_FATAL, the highest level any write method uses.
        return logWrite(LogLevel.LEVEL_FATAL, tag, msg);
    }

    /**
     * 打开日志记录
     *
     * @param level    日志等级
     * @param mode     写入模式
     * @param cacheDir cache dir
     * @param logDir   log dir
     * @param logPre   log prefix
     * @param pubkey   pub key
     */
    public void open(@LogLevel int level, @AppenderMode int mode, String cacheDir, String logDir, String logPre, String pubkey) {
        // The options argument is fixed at 0; every other argument passes through unchanged.
        appenderOpen(level, mode, cacheDir, logDir, logPre, 0, pubkey);
    }

    /**
     * 写入日志到文件
     */
    public void flush() {
        appenderFlush(true);
    }

    /**
     * 关闭
     */
    public void shutdown() {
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
