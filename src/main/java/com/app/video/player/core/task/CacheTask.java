/*
 * Streams a video's url to its file in 64 KB chunks on the calling thread, writing size, progress
 * and final status to the cache table and to the listener. The listener gets onStart first,
 * onResume after each chunk and onStop at the end. The key joins id and clarity so the executor
 * can find the task again.
 */
package com.app.video.player.core.task;

import android.content.Context;

import com.yixia.module.video.core.dao.VideoDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.data.CacheModel;

/**
 * Copies a video from its url to its path, keeping progress and size in the cache table: status
 * 2 when the file is complete, 3 when the copy failed or was cancelled.
 */
public class CacheTask implements Runnable {

    private final Context context;
    private final CacheModel cacheModel;
    private final CacheListener listener;

    public CacheTask(Context context, CacheModel cacheModel, CacheListener listener) {
        this.context = context;
        this.cacheModel = cacheModel;
        this.listener = listener;
    }

    static String key(String id, String clarity) {
        // For example, id "42" and clarity "720p" give "42|720p".
        return id + "|" + clarity;
    }

    String getKey() {
        return key(cacheModel.getId(), cacheModel.getClarity());
    }

    @Override
    public void run() {
        listener.onStart(cacheModel);
        // Starts as failed, so any exception below leaves status 3.
        int status = 3;
        try (VideoDatabase db = VideoDatabase.Companion.getDatabase(context)) {
            HttpURLConnection connection = (HttpURLConnection) new URL(cacheModel.getUrl()).openConnection();
            // An unknown length of -1 is stored as 0.
            cacheModel.setSize(Math.max(0, connection.getContentLengthLong()));
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(new File(cacheModel.getPath()))) {
                byte[] buffer = new byte[64 * 1024];
                long progress = 0;
                for (int n; (n = in.read(buffer)) > 0; ) {
                    // Checked once per chunk, so a cancel from the executor takes effect at the
                    // next chunk boundary, and then the catch marks the copy as failed.
                    if (Thread.currentThread().isInterrupted()) {
                        throw new InterruptedException();
                    }
                    out.write(buffer, 0, n);
                    progress += n;
                    cacheModel.setProgress(progress);
                    // Progress is written to the database after every chunk, not only at the end.
                    db.getCacheDao().updateProgress(cacheModel.getId(), cacheModel.getClarity(), progress, cacheModel.getSize());
                    listener.onResume(cacheModel);
                }
            } finally {
                connection.disconnect();
            }
            status = 2;
            cacheModel.setStatus(status);
            db.getCacheDao().updateStatus(cacheModel.getId(), cacheModel.getClarity(), status);
        } catch (Exception e) {
            cacheModel.setStatus(status);
            try (VideoDatabase db = VideoDatabase.Companion.getDatabase(context)) {
                db.getCacheDao().updateStatus(cacheModel.getId(), cacheModel.getClarity(), status);
            }
        }
        listener.onStop(cacheModel);
    }
}
