/*
 * Passes every request through unchanged. When the static listener is set, it reports each non-GET
 * call to the listener with a rebuilt copy of the request, the status code and, for 200 responses
 * only, a peeked copy of the body. Peeking leaves the original body unread for the caller.
 */
package app.net;

import androidx.annotation.NonNull;

import app.upload.http.ResponseCallback;
import app.helper.ThrowableUtil;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import java.io.IOException;
import java.net.HttpURLConnection;

public class ResponseRecordInterceptor implements Interceptor {

    /**
     * Shared by all interceptor instances; null turns reporting off.
     */
    public static ResponseCallback listener;

    private static final int BUFFER_LIMIT = 1024 * 1024;

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        if (listener != null && !"GET".equals(request.method())) {
            int httpCode = response.code();
            ResponseBody body = null;
            if (httpCode == HttpURLConnection.HTTP_OK && response.body() != null) {
                try {
                    long contentLength = response.body().contentLength();
                    // An unknown length (OkHttp reports -1) or a zero length falls back to
                    // BUFFER_LIMIT, which is 1048576 bytes.
                    body = response.peekBody(contentLength > 0 ? contentLength : BUFFER_LIMIT);
                } catch (Throwable e) {
                    // the body could not be peeked, so the stack trace is reported as the body
                    Buffer buffer = new Buffer();
                    buffer.write(ThrowableUtil.getStackTraceString(e).getBytes());
                    body = ResponseBody.create(MediaType.get("application/json"), buffer.size(), buffer);
                }
            }
            // Responses other than 200 are reported with a null body.
            listener.onResponse(request.newBuilder().build(), httpCode, body);
        }

        return response;
    }
}
