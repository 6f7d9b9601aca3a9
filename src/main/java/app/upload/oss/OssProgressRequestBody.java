package app.upload.oss;

import a.b.i0;

import j.n;
import j.t;

import java.io.IOException;

import k.k0;
import k.m;
import k.q;
import k.z;

/**
 * monitor the upload progress  监听上传进度
 */
public class OssProgressRequestBody extends t {

    private t delegate;
    private OssProgressListener listener;

    /**
     * listener must be non-null: OssCountingSink calls it without checking.
     */
    public OssProgressRequestBody(t delegate, OssProgressListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public long contentLength() {
        // Falls back to -1 when the delegate's length throws.
        try {
            return delegate.contentLength();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1;
    }


    @Override
    public n contentType() {
        return delegate.contentType();
    }

    @Override
    public void writeTo(@i0 k.n sink) throws IOException {
        k.n bufferedSink = z.c(new OssCountingSink(sink));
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
    public final class OssCountingSink extends q {

        public OssCountingSink(k0 delegate) {
            super(delegate);
        }

        @Override
        public void V0(@i0 m source, long byteCount) throws IOException {
            // Reported only after the write succeeds, so a failed write is never counted.
            super.V0(source, byteCount);
            OssProgressRequestBody.getListener(OssProgressRequestBody.this)
                    .onProgress(byteCount);
        }
    }

    /**
     * Static accessor that lets OssCountingSink reach the listener of its enclosing body.
     */
    public static OssProgressListener getListener(OssProgressRequestBody requestBody) {
        return requestBody.listener;
    }
}
