package app.upload.http;

import j.n;
import j.t;

import java.io.IOException;

import k.k0;
import k.m;
import k.q;
import k.z;

public class ProgressRequestBody extends t {

    private t delegate;
    private ProgressListener listener;

    /**
     * listener must be non-null: CountingSink calls it on every write without checking.
     */
    public ProgressRequestBody(t delegate, ProgressListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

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
    public n contentType() {
        return delegate.contentType();
    }

    @Override
    public void writeTo(k.n sink) throws IOException {
        // Wrapping the sink routes every write through CountingSink.
        k.n bufferedSink = z.c(new CountingSink(sink));
        delegate.writeTo(bufferedSink);
        // Without this flush, bytes still held in the buffer would be missed by the count.
        bufferedSink.flush();
    }

    public interface ProgressListener {
        void onProgress(long byteCount);
    }

    public final class CountingSink extends q {

        public CountingSink(k0 delegate) {
            super(delegate);
        }

        @Override
        public void V0(m source, long byteCount) throws IOException {
            // Progress is reported only after the write succeeds; a failed write reports nothing.
            super.V0(source, byteCount);
            ProgressRequestBody.getListener(ProgressRequestBody.this)
                    .onProgress(byteCount);
        }

    }

    public static ProgressListener getListener(ProgressRequestBody progressRequestBody) {
        return progressRequestBody.listener;
    }

}
