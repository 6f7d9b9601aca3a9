/*
 * RxJava mapping step that sends one ApiRequest as a signed form POST and returns its outcome
 * wrapped with a key. Headers are built first, then onStart, the post and onResponse run in order,
 * and any throwable from them goes to onError instead of escaping. onPrepare runs last in every
 * case, after which the response is closed and getResult is wrapped with getBody as the key.
 */
package app.net.request;

import app.http.ApiRequest;
import app.http.Header;
import app.http.Result;
import app.http.ResponseUtils;
import app.json.adapter.GsonFactory;
import app.log.Log2;
import app.upload.http.OkHttpRequester;

import com.google.gson.Gson;

import io.reactivex.rxjava3.functions.Function;

import okhttp3.Response;

import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class HttpActuator<M, T extends ApiRequest<M>> implements Function<T, Result<M>> {
    private static final String TAG = "Http:Client";

    /**
     * Static, so onError calls from every HttpActuator instance and thread run one at a time;
     * TimedHttpActuator has its own lock.
     */
    private static final Lock LOCK = new ReentrantLock();

    private static final OkHttpRequester CLIENT = new OkHttpRequester();
    private static final Gson GSON = GsonFactory.createGson();


    @Override
    public Result<M> apply(T request) throws Exception {
        List<Header> params = request.getParams();
        String url = request.getUrl();

        // Built outside the try: a failure while signing escapes apply without reaching onError or
        // onPrepare.
        List<Header> headers = new HttpRequestBuilder().buildHeaders(false, request);

        Response respond = null;
        try {
            request.onStart();

            respond = CLIENT.postForm(url, headers, request.getParams());

            request.onResponse(respond);
        } catch (Throwable throwable) {
            LOCK.lock();
            try {
                request.onError(headers, params, throwable);
            } finally {
                LOCK.unlock();
            }
        } finally {
            // Runs on success and failure alike, receiving the same headers and params that were
            // sent.
            request.onPrepare(headers, params);
            if (respond != null) {
                try {
                    respond.close();
                } catch (Exception e) {
                    Log2.warnThrowable(TAG, e);
                }
            }
        }
        return new KeyedResult<>(request.getBody(),request.getResult());
    }

    public static class KeyedResult<M> implements Result<M> {
        public String key;
        public M value;

        public KeyedResult(String key, M value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public M getData() {
            return value;
        }

        @Override
        public String getMessage() {
            // Returns the key, the request's getBody value, not a human-readable message.
            return key;
        }

        @Override
        public int type() {
            return ResponseUtils.getType(this);
        }
    }
}
