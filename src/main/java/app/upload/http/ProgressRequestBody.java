/*
 * Decorates another RequestBody so each chunk written to the network sink is reported to a
 * ProgressListener. Length and content type come from the wrapped body; writeTo routes its output
 * through a CountingSink that passes data on and then reports how many bytes that write carried.
 */
package app.upload.http;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.IOException;

import okio.Sink;
import okio.Buffer;
import okio.ForwardingSink;
import okio.Okio;

public class ProgressRequestBody extends RequestBody {

    private RequestBody delegate;
    private ProgressListener listener;

    public ProgressRequestBody(RequestBody delegate, ProgressListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    /**
     * If the wrapped body cannot tell its length, -1 is returned, which OkHttp treats as unknown
     * length.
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
    public void writeTo(okio.BufferedSink sink) throws IOException {
        // The wrapped body writes into a buffer over the counting sink, so callbacks come per
        // flushed chunk rather than per byte.
        okio.BufferedSink bufferedSink = Okio.buffer(new CountingSink(sink));
        delegate.writeTo(bufferedSink);
        // Without this flush the last buffered bytes would never reach the counting sink or the
        // network.
        bufferedSink.flush();
    }

    public interface ProgressListener {
        void onProgress(long byteCount);
    }

    public final class CountingSink extends ForwardingSink {

        public CountingSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            // Reported only after the downstream write returns, so a failed write is not counted.
            ProgressRequestBody.getListener(ProgressRequestBody.this)
                    .onProgress(byteCount);
        }

    }

    /**
     * Gives the inner sink class access to the outer body's listener.
     */
    public static ProgressListener getListener(ProgressRequestBody progressRequestBody) {
        return progressRequestBody.listener;
    }

}
