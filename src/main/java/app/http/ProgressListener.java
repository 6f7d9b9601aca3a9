/*
 * Receives a byte count and a total size during transfers.
 */
package app.http;

/**
 * 进度回调
 */
public interface ProgressListener {
    void onProgress(long rate, long total);
}
