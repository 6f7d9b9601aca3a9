// Stand-in for ExoPlayer's extension-okhttp (not on Maven Central): HTTP data sources run through the app's OkHttp client.
package com.google.android.exoplayer2.ext.okhttp;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource.HttpDataSourceException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Gives ExoPlayer data sources that each read one byte range with one OkHttp call per open,
 * skipping to the position when a server ignores Range. A failing response code gives a plain
 * HttpDataSourceException in this stub, unlike ExoPlayer's OkHttpDataSource, which throws
 * InvalidResponseCodeException carrying the code and headers. These sources are only
 * BaseDataSource, not HttpDataSource, so request properties cannot be set on them.
 */
public class OkHttpDataSourceFactory implements DataSource.Factory {

    private final Call.Factory callFactory;
    private final String userAgent;

    public OkHttpDataSourceFactory(Call.Factory callFactory, String userAgent) {
        this.callFactory = callFactory;
        this.userAgent = userAgent;
    }

    @Override
    public DataSource createDataSource() {
        return new OkHttpDataSource();
    }

    /** Reads one DataSpec range with a single OkHttp call. */
    private final class OkHttpDataSource extends BaseDataSource {
        private DataSpec dataSpec;
        private Response response;
        private InputStream stream;
        private long bytesRemaining;

        OkHttpDataSource() {
            super(true);
        }

        @Override
        public long open(DataSpec spec) throws IOException {
            dataSpec = spec;
            transferInitializing(spec);
            Request.Builder request = new Request.Builder().url(spec.uri.toString());
            for (Map.Entry<String, String> header : spec.httpRequestHeaders.entrySet()) {
                request.header(header.getKey(), header.getValue());
            }
            if (spec.position != 0 || spec.length != C.LENGTH_UNSET) {
                String end = spec.length == C.LENGTH_UNSET ? "" : String.valueOf(spec.position + spec.length - 1);
                request.header("Range", "bytes=" + spec.position + "-" + end);
            }
            if (userAgent != null) {
                request.header("User-Agent", userAgent);
            }
            RequestBody body = spec.httpBody == null ? null : RequestBody.create(spec.httpBody, (MediaType) null);
            if (body == null && spec.httpMethod == DataSpec.HTTP_METHOD_POST) {
                body = RequestBody.create(new byte[0], (MediaType) null);
            }
            request.method(spec.getHttpMethodString(), body);
            try {
                response = callFactory.newCall(request.build()).execute();
            } catch (IOException e) {
                throw new HttpDataSourceException("Unable to connect", e, spec, HttpDataSourceException.TYPE_OPEN);
            }
            if (!response.isSuccessful()) {
                int code = response.code();
                closeResponse();
                throw new HttpDataSourceException("Response code " + code, spec, HttpDataSourceException.TYPE_OPEN);
            }
            stream = response.body().byteStream();
            // A server that ignores Range answers 200 with the whole body: skip to the position.
            long skip = response.code() == 200 ? spec.position : 0;
            while (skip > 0) {
                long skipped = stream.skip(skip);
                if (skipped <= 0) {
                    closeResponse();
                    throw new HttpDataSourceException("Body ended before position", spec, HttpDataSourceException.TYPE_OPEN);
                }
                skip -= skipped;
            }
            long contentLength = response.body().contentLength();
            if (spec.length != C.LENGTH_UNSET) {
                bytesRemaining = spec.length;
            } else if (contentLength == -1) {
                bytesRemaining = C.LENGTH_UNSET;
            } else {
                bytesRemaining = response.code() == 200 ? contentLength - spec.position : contentLength;
            }
            transferStarted(spec);
            return bytesRemaining;
        }

        @Override
        public int read(byte[] buffer, int offset, int length) throws IOException {
            if (length == 0) {
                return 0;
            }
            if (bytesRemaining == 0) {
                return C.RESULT_END_OF_INPUT;
            }
            int toRead = bytesRemaining == C.LENGTH_UNSET ? length : (int) Math.min(length, bytesRemaining);
            int read;
            try {
                read = stream.read(buffer, offset, toRead);
            } catch (IOException e) {
                throw new HttpDataSourceException(e, dataSpec, HttpDataSourceException.TYPE_READ);
            }
            if (read == -1) {
                return C.RESULT_END_OF_INPUT;
            }
            if (bytesRemaining != C.LENGTH_UNSET) {
                bytesRemaining -= read;
            }
            bytesTransferred(read);
            return read;
        }

        @Override
        public Uri getUri() {
            return response == null ? null : Uri.parse(response.request().url().toString());
        }

        @Override
        public void close() {
            if (response != null) {
                closeResponse();
                transferEnded();
            }
        }

        private void closeResponse() {
            response.close();
            response = null;
            stream = null;
        }
    }
}
