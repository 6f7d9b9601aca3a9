/*
 * RxJava mapping step that sends one ApiRequest through getWithParams on a client created with its
 * own settings, and wraps the outcome with a key. It follows HttpActuator's order of onStart, send
 * and onResponse, onError on any throwable, and onPrepare last, but builds no signed headers, so
 * onError and onPrepare receive null for them.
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

/**
 * http 请求的执行器
 *
 * @param <M> 返回值
 * @param <T> http 请求体
 */
public class TimedHttpActuator<M, T extends ApiRequest<M>> implements Function<T, Result<M>> {
    private static final String TAG = "Http:Client";
    /**
     * Static and separate from HttpActuator's lock: error handlers of this class run one at a time
     * across threads.
     */
    private static final Lock LOCK = new ReentrantLock();
    private static final OkHttpRequester CLIENT = new OkHttpRequester(15, 15, 120);
    private static final Gson GSON = GsonFactory.createGson();


    @Override
    public Result<M> apply(T request) throws Exception {
        List<Header> params = request.getParams();
        String url = request.getUrl();
        Response respond = null;
        try {
            request.onStart();
            // No header list is built here, unlike HttpActuator.
            respond = CLIENT.getWithParams(url, null, params);
            request.onResponse(respond);
        } catch (Throwable throwable) {
            LOCK.lock();
            try {
                request.onError(null, params, throwable);
            } finally {
                LOCK.unlock();
            }
        } finally {
            request.onPrepare(null, params);
            if (respond != null) {
                try {
                    respond.close();
                } catch (Exception e) {
                    Log2.warnThrowable(TAG, e);
                }
            }
        }
        // The key is getBody, which for BaseHttpTask subclasses is the MD5 of the endpoint path.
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
            return key;
        }

        @Override
        public int type() {
            return ResponseUtils.getType(this);
        }
    }
}
