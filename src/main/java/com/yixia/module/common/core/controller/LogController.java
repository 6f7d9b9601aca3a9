/*
 * Process-wide singleton that switches log output between off, console and a FileLog writer, and
 * uploads finished log files to a report endpoint. The constructor builds a short process name and
 * registers itself as LogConfig's reporter. Outside the push and restart processes it also listens
 * for open and close broadcasts, so several processes can share one log directory. send flushes
 * and shuts the file log and tells other processes to close theirs. An UploadTask on the shared
 * executor then posts each .xlog file, deletes the accepted ones and broadcasts a reopen.
 */
package com.yixia.module.common.core.controller;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Process;

import com.ixrorel.statistics.log.FileLog;

import app.AppConstants;
import app.log.LogConfig;
import app.log.ReportSender;
import lib.basic.core.log.protocol.ConsoleLogProtocol;
import app.helper.AppContext;
import app.helper.DeviceUtils;
import app.lifecycle.AppState;
import app.upload.http.HttpConstants;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class LogController implements ReportSender {

    @Retention(RetentionPolicy.SOURCE)
    public @interface LogMode {
        int MODE_OFF = 0;
        int MODE_CONSOLE = 1;
        int MODE_FILE = 2;
    }

    /**
     * getInstance, flushLog and the static accessors used by the inner classes all share this
     * single instance.
     */
    private static LogController instance;

    /**
     * Process name with the package name and colons removed. The main process gives an empty
     * string, and a process named package:push gives push.
     */
    private final String processName;
    private final String deviceId;
    /**
     * Base folder files/logs. The file log writes into its logs subfolder and caches in its cache
     * subfolder, so uploads read files/logs/logs.
     */
    private final String logDir;
    private DynamicReceiver receiver;

    private FileLog fileLog = null;

    /**
     * Starts at 0, the value of MODE_OFF, so calling setLogMode(MODE_OFF) on a fresh instance
     * returns early and changes nothing.
     */
    private int mode;

    private LogController(Context context) {
        this.processName = getProcessName(context, Process.myPid())
                .replace(context.getPackageName(), "")
                .replace(":", "");
        this.deviceId = DeviceUtils.getFinalSystemId(context);
        this.logDir = new File(context.getFilesDir(), "logs").getPath();
        LogConfig.setReporter(this);
        // The push and restart processes register no receiver and never open a file log, so the
        // open and close broadcasts do not affect them.
        if (!"push".equals(this.processName) && !"restart".equals(this.processName)) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.yixia.log.open");
            filter.addAction("com.yixia.log.close");
            receiver = new DynamicReceiver();
            // The receiver is registered on whatever context the first getInstance call passed in.
            context.registerReceiver(receiver, filter);
        }
    }

    /**
     * 获取进程名称
     */
    private String getProcessName(Context cxt, int pid) {
        ActivityManager am = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
        // Returns an empty string when the service, the process list or a matching pid is missing.
        // The constructor then treats this process like the main one.
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
            if (runningApps == null) {
                return "";
            }
            for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
                if (procInfo.pid == pid) {
                    return procInfo.processName;
                }
            }
        }
        return "";
    }

    /**
     * 设置日志模式
     *
     * @param mode 日志模式
     */
    public void setLogMode(int mode) {
        // Setting the current mode again does nothing, so the file log is neither recreated nor
        // reopened.
        if (this.mode == mode) {
            return;
        }
        this.mode = mode;
        switch (this.mode) {
            case LogMode.MODE_CONSOLE:
                LogConfig.setLogProtocol(new ConsoleLogProtocol());
                break;
            case LogMode.MODE_FILE:
                // The FileLog is created and opened only once. Later switches back to MODE_FILE
                // reuse the same object without reopening it.
                if (fileLog == null) {
                    fileLog = new FileLog();
                    // Console echo is left on, so file mode also prints to the console.
                    fileLog.setConsoleLogOpen(true);
                    initFileLog();
                }
                LogConfig.setLogProtocol(fileLog);
                break;
            case LogMode.MODE_OFF:
                // Passing a null protocol to LogConfig is how logging is turned off.
                LogConfig.setLogProtocol(null);
                break;
            default:
                break;
        }
    }

    /**
     * 初始化文件日志
     */
    private void initFileLog() {
        try {
            if ("push".equals(this.processName) || "restart".equals(this.processName)) {
                return;
            }
            // 设置日志路径
            String cacheDir = new File(logDir, "cache").getPath();
            // This local shadows the field and resolves to files/logs/logs, the same folder
            // UploadTask scans.
            String logDir = new File(this.logDir, "logs").getPath();
            // The prefix separates processes' files. For example, a process named package:remote
            // writes log_remote files and the main process writes log files.
            String logPrefix = this.processName.length() > 0 ? "log_" + processName : "log";
            String cKey = "8ec177924185b572efccecadcde35bea920082088077160a25aea2854e18846ebe123a60c0d1dbf908c11c701e7c7ba87c106df52ab775fce3800446b3975946";
            fileLog.open(0, 0, cacheDir, logDir, logPrefix, cKey);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void send(Context context, String tag) {
        // In file mode the current log is flushed and shut first so its file is complete before
        // upload. Other modes upload whatever is already on disk.
        if (this.mode == LogMode.MODE_FILE) {
            if (fileLog != null) {
                fileLog.flush();
                fileLog.shutdown();
            }
            // 通知其他进程关闭日志功能
            Intent intent = new Intent();
            intent.setAction("com.yixia.log.close");
            // If this process registered its receiver, it also receives this broadcast and runs
            // flush and shutdown on the same FileLog again.
            context.sendBroadcast(intent);
        }
        // The upload runs on the shared executor, off the caller's thread, and reads
        // files/logs/logs.
        AppContext.getExecutor().submit(new UploadTask(context, tag, new File(logDir, "logs")));
    }

    public static LogController getInstance(Context context) {
        // Only the first caller's context is used to build the instance; contexts passed in later
        // calls are ignored.
        if (instance == null) {
            synchronized (LogController.class) {
                if (instance == null) {
                    instance = new LogController(context);
                }
            }
        }
        return instance;
    }

    private Response postLogFile(String tag, String id, File logFile) throws IOException {
        Request.Builder builder = new Request.Builder()
                .url(String.format("%s%s%s", HttpConstants.firstValue, HttpConstants.secondValue, "/report.osp"))
                .post(RequestBody.create(MediaType.parse("application/octet-stream"), logFile));
        // The headers carry the device id, model, brand, SDK level, app version name and code,
        // device id, file name, tag and channel.
        builder.addHeader("id", id);
        builder.addHeader("om", Build.MODEL);
        builder.addHeader("ob", Build.BRAND);
        builder.addHeader("ov", String.valueOf(Build.VERSION.SDK_INT));
        builder.addHeader("sv", AppConstants.versionName);
        builder.addHeader("sc", String.valueOf(AppConstants.versionCode));
        builder.addHeader("dd", deviceId);
        builder.addHeader("fn", logFile.getName());
        builder.addHeader("tag", tag);
        builder.addHeader("m", AppState.deviceInfo.getChannel());
        // A new OkHttpClient is built for every call and execute blocks, so this has to run off
        // the main thread, as it does inside UploadTask.
        return new OkHttpClient.Builder()
                .build()
                .newCall(builder.build()).execute();
    }

    /**
     * 上传日志文件
     *
     * @param id      设备 id
     * @param logFile 日志文件
     * @return 是否上传成功
     */
    private boolean uploadFile(String tag, String id, File logFile) {
        // try-with-resources closes the response. Any exception, including a network failure,
        // gives false, so the file is kept for a later upload.
        try (Response response = postLogFile(tag, id, logFile)) {
            return response.isSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public class UploadTask implements Runnable {

        private final Context context;
        private final String tag;
        private final File logDir;
        private final String deviceId;

        public UploadTask(Context context, String tag, File logDir) {
            this.context = context;
            this.tag = tag;
            this.logDir = logDir;
            // The device id is copied from the controller when the task is created.
            this.deviceId = getDeviceId(LogController.this);
        }

        @Override
        public void run() {
            try {
                // A missing folder or a failed listing ends the task before the reopen broadcast,
                // so a file log already shut by send stays closed.
                if (this.logDir == null || !this.logDir.exists()) {
                    return;
                }
                File[] files = this.logDir.listFiles();
                if (files == null) {
                    return;
                }

                // The listing is taken before this two-second pause, so files created during the
                // pause are not uploaded in this run.
                Thread.sleep(2000);
                for (File file : files) {
                    // Only .xlog files are sent, and each one is deleted only after a successful
                    // response. Failed files stay for the next send.
                    if (file.getPath().endsWith(".xlog") && uploadLogFile(LogController.this, tag, deviceId, file)) {
                        file.delete();
                    }
                }
                // The reopen is broadcast only when this process has a FileLog; each process that
                // receives it then reopens its own.
                if (getFileLog(LogController.this) != null) {
                    Intent intent = new Intent();
                    intent.setAction("com.yixia.log.open");
                    context.sendBroadcast(intent);
                }
            } catch (Throwable ex) {
                // An interrupted sleep also ends up here, and the task stops without reporting
                // anything further.
                ex.printStackTrace();
            }
        }
    }

    public class DynamicReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // On the open action the file log is reopened through initFileLog with the same paths
            // and prefix.
            if ("com.yixia.log.open".equals(intent.getAction())) {
                if (getFileLog(LogController.this) != null) {
                    reopenLog(LogController.this);
                }
            } else if ("com.yixia.log.close".equals(intent.getAction())) {
                // On the close action the log is flushed before shutdown so buffered lines reach
                // disk.
                if (getFileLog(LogController.this) != null) {
                    getFileLog(LogController.this).flush();
                    getFileLog(LogController.this).shutdown();
                }
            }
        }
    }

    /**
     * These static accessors let the inner classes reach private members through a controller
     * reference.
     */
    public static FileLog getFileLog(LogController controller) {
        return controller.fileLog;
    }

    public static void reopenLog(LogController controller) {
        controller.initFileLog();
    }

    public static String getDeviceId(LogController controller) {
        return controller.deviceId;
    }

    public static boolean uploadLogFile(LogController controller, String tag, String id, File logFile) {
        return controller.uploadFile(tag, id, logFile);
    }

    /**
     * 关闭当前的文件日志
     */
    public static void flushLog() {
        // Calls shutdown only, without the explicit flush used elsewhere. The mode and the
        // installed protocol are left as they are.
        if (instance != null && instance.fileLog != null) {
            instance.fileLog.shutdown();
        }
    }
}
