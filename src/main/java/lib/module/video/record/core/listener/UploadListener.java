package lib.module.video.record.core.listener;

/**
 * Hears the upload service's progress: a percentage of the video sent, and a state (-1 while
 * uploading).
 */
public interface UploadListener {
    void onProgress(long progress, int state);
}
