/*
 * Collects analytics events sent through a bound IPostOffice binder and delivers them to a server
 * over HTTP. Level-10 events are posted one at a time on the shared app executor. Other events,
 * and real-time events whose post fails, are appended through a Report2File writer, and every
 * thirtieth append starts a batch upload. A batch upload closes the writer, walks the files under
 * files/logs/reporter, uploads each one and deletes it if the server accepts it, then reopens the
 * writer when the walk completes. Appends and upload scheduling synchronize on the service
 * instance, so the counter and writer stay consistent across binder and executor threads.
 */
package com.ixrorel.statistics.wrap;

import androidx.annotation.Nullable;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.ixrorel.statistics.log.Report2File;

import app.log.Log2;
import app.collect.FileTreeIterable;
import app.lifecycle.AppState;
import app.helper.AppContext;
import app.statistics.net.IPostOffice;
import app.statistics.net.EventUploader;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

import org.json.JSONObject;

/**
 * 数据上报后台服务
 *
 */
public class PostOffice extends Service {

    private static final String LOG_TAG = "REPORT_LOG";

    /**
     * The cache and reporter directories under files/logs are passed to Report2File.open, and the
     * reporter directory is the one scheduleUpload walks for files to upload.
     */
    private static final String LOG_DIR_NAME = "logs";
    private static final String CACHE_DIR_NAME = "cache";
    private static final String REPORTER_DIR_NAME = "reporter";


    /**
     * Bits of the setDebug flag; for example, flag 3 turns on both console and verbose logging.
     */
    private static final int FLAG_CONSOLE = 0x0001;
    private static final int FLAG_VERBOSE = 0x0002;

    private static final int BATCH_SIZE = 30;

    /**
     * Counts events appended since the last scheduled upload. It is reset before the device-id
     * check, so with no device id the next thirty appends pass before another attempt.
     */
    private int pendingCount = 0;

    private boolean consoleLogOpen;
    private boolean verboseLogOpen;
    private final EventUploader httpClient = new EventUploader();
    private final Report2File logWriter = new Report2File();

    @SuppressLint("CheckResult")
    private synchronized void scheduleUpload(boolean forPreparing) {
        pendingCount = 0;
        if (TextUtils.isEmpty(AppState.deviceInfo.getDeviceId())) {
            return;
        }
        if (!forPreparing) {
            logWriter.flush();
            logWriter.close();
        }
        File reporterDir = new File(new File(getFilesDir(), LOG_DIR_NAME), REPORTER_DIR_NAME);
        Observable.fromIterable(new FileTreeIterable().reset(reporterDir))
                .subscribeOn(Schedulers.from(AppContext.getInstance().getExecutor()))
                .doOnComplete(this::configureLogWriter)
                .subscribe(this::backupFile, throwable -> Log2.warnThrowable(LOG_TAG, throwable));
    }

    /**
     * Returns true only for an HTTP success with a body whose JSON "code" is 1. A missing code
     * reads as 0 through optInt and counts as a failure, and any exception, such as a JSON parse
     * error, is logged and also returns false.
     */
    private boolean uploadFile(File file) {
        long submitStartTime = System.currentTimeMillis();
        try (Response response = httpClient.uploadFile(file)) {
            ResponseBody responseBody = response.body();
            if (!response.isSuccessful() || responseBody == null) {
                if (consoleLogOpen) {
                    Log2.verbose(LOG_TAG, String.format(Locale.CHINA, "大数据 批量上报:http code:%d duration:%d", response.code(), System.currentTimeMillis() - submitStartTime));
                }
                return false;
            }
            JSONObject jsonObject = new JSONObject(responseBody.string());
            int status = jsonObject.optInt("code");
            if (verboseLogOpen) {
                Log2.verbose(LOG_TAG, String.format(Locale.CHINA, "大数据 批量上报:code:%d duration:%d", status, System.currentTimeMillis() - submitStartTime));
            }
            return status == 1;
        } catch (Exception e) {
            Log2.warnThrowable(LOG_TAG, e);
            e.printStackTrace();
            return false;
        }
    }

    private synchronized void submitRealtimeTask(String eventBody) {
        AppContext.getInstance().getExecutor().submit(new ReportTask(eventBody));
    }

    /**
     * With 29 events pending, the 30th write reaches BATCH_SIZE and calls scheduleUpload, which
     * sets the counter back to 0 while the same lock is held.
     */
    private synchronized void appendAndFlushIfFull(String eventBody) {
        logWriter.write(eventBody);
        pendingCount++;
        if (pendingCount >= BATCH_SIZE) {
            scheduleUpload(false);
        }
    }

    /**
     * A file that fails to upload is left in place, so the next walk of the reporter directory
     * retries it.
     */
    private void backupFile(File file) throws Throwable {
        if (!uploadFile(file)) {
            return;
        }
        if (consoleLogOpen) {
            // With console logging on, an uploaded file is first copied to the external cache as
            // <current millis>.xlog. A copy error is only printed, and the file is still deleted.
            try (FileInputStream fileInputStream = new FileInputStream(file)) {
                try (FileOutputStream outputStream = new FileOutputStream(new File(getExternalCacheDir(), System.currentTimeMillis() + ".xlog"))) {
                    byte[] buffer = new byte[1024];
                    for (int len; -1 != (len = fileInputStream.read(buffer)); ) {
                        outputStream.write(buffer, 0, len);
                    }
                    outputStream.flush();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        file.delete();
    }

    /**
     * Runs from onCreate and after each completed upload walk, and applies the current console
     * flag to the writer again after it reopens.
     */
    private void configureLogWriter() {
        File appLogDir = new File(getFilesDir(),LOG_DIR_NAME);
        File cacheDir = new File(appLogDir, CACHE_DIR_NAME);
        File reporterDir = new File(appLogDir, REPORTER_DIR_NAME);
        logWriter.open(cacheDir.getPath(), reporterDir.getPath(), "json", "");
        logWriter.setConsoleLogOpen(consoleLogOpen);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return new IPostOffice.Stub() {
            @Override
            public void setDebug(int flag) throws RemoteException {
                // The assignment stores the console flag in the field and passes the same value to
                // the writer.
                logWriter.setConsoleLogOpen(consoleLogOpen = (flag & FLAG_CONSOLE) == FLAG_CONSOLE);
                verboseLogOpen = (flag & FLAG_VERBOSE) == FLAG_VERBOSE;
            }

            @Override
            public void flush() {
                scheduleUpload(false);
            }

            @Override
            public void writeEvent(int level, String data) {
                // Level 10 takes the real-time path, and every other level is batched.
                if(level == 10){
                    submitRealtimeTask(data);
                } else {
                    appendAndFlushIfFull(data);
                }
            }
        };
    }

    @Override
    public void onCreate() {
        super.onCreate();
        configureLogWriter();
    }

    @Override
    public void onDestroy() {
        // Flushes the writer before closing it, so buffered events reach disk before the service
        // is destroyed.
        logWriter.flush();
        logWriter.close();
        super.onDestroy();
    }

    /**
     * 实时数据上报任务
     */
    public class ReportTask implements Runnable {

        private final String mEventBody;

        private ReportTask(String eventBody) {
            this.mEventBody = eventBody;
        }

        @Override
        public void run() {
            if (verboseLogOpen) {
                Log2.verbose(LOG_TAG, String.format(Locale.CHINA, "LEVEL:%s body:%s", "height", this.mEventBody));
            }
            // Without a device id there is no direct post, and the event is batched instead.
            if (TextUtils.isEmpty(AppState.deviceInfo.getDeviceId())) {
                appendAndFlushIfFull(this.mEventBody);
                return;
            }
            long tsb = System.currentTimeMillis();
            try (Response response = httpClient.postEvent(this.mEventBody)) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    if (verboseLogOpen) {
                        Log2.verbose(LOG_TAG, String.format(Locale.CHINA, "大数据 实时上报:http code:%d duration:%d", response.code(), System.currentTimeMillis() - tsb));
                    }
                    appendAndFlushIfFull(mEventBody);
                    return;
                }
                JSONObject jsonObject = new JSONObject(body.string());
                int status = jsonObject.optInt("code");
                // A response code other than 1 sends the event to the batch path, while the
                // verbose log below still runs.
                if (status != 1) {
                    appendAndFlushIfFull(mEventBody);
                }
                if (verboseLogOpen) {
                    Log2.verbose(LOG_TAG, String.format(Locale.CHINA, "大数据 实时上报:code:%d duration:%d", status, System.currentTimeMillis() - tsb));
                }
            } catch (Exception e) {
                // Any exception, from the network or from JSON parsing, sends the event to the
                // batch path so it is not lost.
                appendAndFlushIfFull(mEventBody);
                Log2.warnThrowable(LOG_TAG, e);
                Log.w(LOG_TAG, e);
            }
        }

    }

}
