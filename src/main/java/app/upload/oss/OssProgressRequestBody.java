/*
 * Wraps another RequestBody so each chunk it writes to the network is reported to an
 * OssProgressListener. Length and type come straight from the wrapped body; writeTo sends its
 * output through an OssCountingSink that forwards the bytes and then reports the size of that
 * write. OssUploader uses it to wrap the one file part of its upload.
 */
package app.upload.oss;

import androidx.annotation.NonNull;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.IOException;

import okio.Sink;
import okio.Buffer;
import okio.ForwardingSink;
import okio.Okio;

/**
 * monitor the upload progress  监听上传进度
 */
public class OssProgressRequestBody extends RequestBody {

    private RequestBody delegate;
    private OssProgressListener listener;

    public OssProgressRequestBody(RequestBody delegate, OssProgressListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    /**
     * Returns -1, which OkHttp reads as an unknown length, when the wrapped body throws while
     * measuring itself.
     */
    @Override
    public long contentLength() {
        try {
            return delegate.contentLength();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1;
    }


    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public void writeTo(@NonNull okio.BufferedSink sink) throws IOException {
        // Buffering over the counting sink means callbacks fire once per flushed chunk, not once
        // per byte.
        okio.BufferedSink bufferedSink = Okio.buffer(new OssCountingSink(sink));
        delegate.writeTo(bufferedSink);
        // 将缓冲区中剩余的数据写出
        bufferedSink.flush();
    }

    /**
     * the process listener  上传进度监听器
     */
    public interface OssProgressListener {
        /**
         * upload the progress
         *
         * @param byteCount 本次写入的字节数
         */
        void onProgress(long byteCount);
    }

    /**
     * 每次写入时回调写入的字节数
     */
    public final class OssCountingSink extends ForwardingSink {

        public OssCountingSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(@NonNull Buffer source, long byteCount) throws IOException {
            // The count is reported only after the forwarding write succeeds.
            super.write(source, byteCount);
            OssProgressRequestBody.getListener(OssProgressRequestBody.this)
                    .onProgress(byteCount);
        }
    }

    /**
     * Lets the inner sink reach the outer body's listener.
     */
    public static OssProgressListener getListener(OssProgressRequestBody requestBody) {
        return requestBody.listener;
    }
}
