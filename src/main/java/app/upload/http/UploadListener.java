package app.upload.http;

/**
 * 上传文件监听
 */
public interface UploadListener {

    /**
     * 上传进度
     *
     * @param byteCount 本次写入的字节数
     */
    void onProgress(long byteCount);

    /**
     * 文件总大小
     *
     * @param length 文件总长度
     */
    void onTotalLength(long length);

    /**
     * 结果回调
     */
    void onComplete(boolean isSuccess) throws Exception;

}
