/*
 * Builds RxJava pipelines that run ApiRequest objects through an actuator on a background
 * scheduler and wrap the outcome as Result. The Observable-returning methods are cold, so nothing
 * is sent until the caller subscribes. The Disposable-returning methods subscribe themselves and
 * deliver through a ResultConsumer wrapping the callback, on the main thread or a given scheduler.
 * They log stream errors under the tag "HttpTool". The cache variants place a cache read in front
 * of the network call and write network results back.
 */
package app.http;

import android.content.Context;

import app.helper.AppContext;
import app.cache.CacheExpiryFilter;
import app.cache.CacheLoader;
import app.cache.CacheWriter;
import app.net.request.BaseHttpTask;
import app.net.request.HttpActuator;
import app.net.request.OssUploadActuator;
import app.net.request.ResultConsumer;
import app.net.request.TimedHttpActuator;
import app.net.request.UploadApplyTask;
import app.log.Log2;
import app.model.ApiResponse;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * 网络请求工具
 */
public class HttpTool {

    /**
     * Only static methods are offered, so no instances are made.
     */
    private HttpTool() {
    }

    /**
     * 发起请求
     *
     * @param request 请求
     * @param <M>     返回数据类型
     * @return 响应数据
     */
    public static <M, T extends ApiRequest<M>> Observable<Result<M>> request(T request) {
        // Defaults to AppContext.getExecutor(). This differs from the requestExecutor() that
        // requestFull and requestString fall back to.
        return requestOn(Schedulers.from(AppContext.getExecutor()), request);
    }

    public static <M, T extends ApiRequest<M>> Observable<Result<M>> requestDelayed(T request, long delayed) {
        return requestDelayedOn(Schedulers.from(AppContext.getExecutor()), request, delayed);
    }

    /**
     * 在指定线程发起文件下载请求
     *
     * @param scheduler 线程调度器
     * @param request   请求
     * @return 响应数据
     */
    public static Observable<Result<ApiResponse<File>>> requestFile(Scheduler scheduler, FileDownloadRequest request, ProgressListener progressListener) {
        // Set before the stream is built so the listener is already in place when onResponse
        // streams the body on the scheduler.
        request.setListener(progressListener);
        scheduler = scheduler == null ? Schedulers.from(AppContext.getExecutor()) : scheduler;
        // Uses TimedHttpActuator where the other methods use HttpActuator. A null scheduler falls
        // back to AppContext.getExecutor().
        return Observable.just(request)
                .observeOn(scheduler)
                .map(new TimedHttpActuator<>());
    }

    /**
     * Placing observeOn before map makes the actuator, and so the blocking network call, run on
     * the given scheduler instead of the subscribing thread.
     */
    public static <M, T extends ApiRequest<M>> Observable<Result<M>> requestOn(Scheduler scheduler, T request) {
        return Observable.just(request)
                .observeOn(scheduler)
                .map(new HttpActuator<>());
    }

    /**
     * The delay timer also runs on the given scheduler, so the request starts about delayed
     * milliseconds after subscription; 0 adds no wait.
     */
    public static <M, T extends ApiRequest<M>> Observable<Result<M>> requestDelayedOn(Scheduler scheduler, T request, long delayed) {
        return Observable.just(request)
                .observeOn(scheduler)
                .delay(delayed, TimeUnit.MILLISECONDS, scheduler)
                .map(new HttpActuator<>());
    }

    // 使用缓存的网络请求
    public static <T> Disposable requestWithCache(Context context, BaseHttpTask<T> request, ResultCallback<T> resultCallback) {
        // concat subscribes to the network branch only after the cache branch completes, so a
        // usable cached result reaches the callback first. The network result follows if
        // CacheExpiryFilter passes the request. A cached entry is emitted only when it has data,
        // code 1 and an expireTime not yet passed; for example, expireTime 1000 at time 1001 is
        // dropped.
        return Observable.concat(
                Observable.just(request)
                        .observeOn(Schedulers.from(AppContext.getInstance().cacheExecutor()))
                        .map(new CacheLoader<>(context))
                        .filter(result -> result.getData() != null && 1 == result.getData().getCode() && System.currentTimeMillis() <= result.getData().getExpireTime()),
                Observable.just(request)
                        .observeOn(Schedulers.from(AppContext.getExecutor()))
                        .filter(new CacheExpiryFilter<>(context))
                        .map(new HttpActuator<>())
                        .map(new CacheWriter<>(context))

        )
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultConsumer<>(resultCallback), throwable -> Log2.warnThrowable("HttpTool", throwable));
    }

    // 有缓存的网络请求
    public static <T> Disposable requestCached(Context context, boolean cache, boolean write, BaseHttpTask<T> request, ResultCallback<T> resultCallback) {
        // Built once and reused below; write is passed on to CacheWriter.
        Observable<Result<ApiResponse<T>>> fromNet = request(request).map(new CacheWriter<>(context, write));
        // With cache false the stored copy is never read.
        if (!cache)
            return fromNet
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ResultConsumer<>(resultCallback), throwable -> Log2.warnThrowable("HttpTool", throwable));
        // Unlike requestWithCache, the cached copy needs only data and code 1, with no expiry
        // check, and the network request is not filtered.
        return Observable.concat(
                Observable.just(request)
                        .observeOn(Schedulers.from(AppContext.getInstance().cacheExecutor()))
                        .map(new CacheLoader<>(context))
                        .filter(result -> result.getData() != null && 1 == result.getData().getCode()),
                fromNet
        )
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultConsumer<>(resultCallback), throwable -> Log2.warnThrowable("HttpTool", throwable));
    }

    /**
     * Same as requestFull with default schedulers and a delay in milliseconds.
     */
    public static <T> Disposable requestAfterDelay(BaseHttpTask<T> request, long delayed, ResultCallback<T> resultCallback) {
        return requestFull(null, request, delayed, null, resultCallback);
    }

    /**
     * Same as requestFull with default schedulers and no delay.
     */
    public static <T> Disposable requestSimple(BaseHttpTask<T> request, ResultCallback<T> resultCallback) {
        return requestFull(null, request, 0, null, resultCallback);
    }

    // 带有等待时间的请求  (请求线程,任务,等待时间,响应线程,结果回调)
    public static <T> Disposable requestFull(Scheduler scheduler, BaseHttpTask<T> request, long delayed, Scheduler scheduler1, ResultCallback<T> resultCallback) {
        // A null request scheduler falls back to requestExecutor(), and a null delivery scheduler
        // falls back to the Android main thread.
        scheduler = scheduler == null ? Schedulers.from(AppContext.getInstance().requestExecutor()) : scheduler;
        scheduler1 = scheduler1 == null ? io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread() : scheduler1;
        return requestDelayedOn(scheduler, request, delayed)
                .observeOn(scheduler1)
                .subscribe(new ResultConsumer<>(resultCallback), throwable -> Log2.warnThrowable("HttpTool", throwable));
    }

    /**
     * Same as requestFull with no delay.
     */
    public static <T> Disposable requestObserved(Scheduler scheduler, BaseHttpTask<T> request, Scheduler scheduler1, ResultCallback<T> resultCallback) {
        return requestFull(scheduler, request, 0, scheduler1, resultCallback);
    }

    /**
     * Sends the upload-apply request first, then maps its result through OssUploadActuator with
     * the task's file and the listener on the same scheduler. A null scheduler falls back to
     * requestExecutor().
     */
    public static Observable<Result<ApiResponse<String>>> requestString(Scheduler scheduler, UploadApplyTask request, ProgressListener progressListener) {
        scheduler = scheduler == null ? Schedulers.from(AppContext.getInstance().requestExecutor()) : scheduler;
        return requestOn(scheduler, request)
                .map(new OssUploadActuator(request.getFile(), progressListener));
    }
}
