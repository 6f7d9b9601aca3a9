package com.client.data.source;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import app.collect.NullableHolder;
import app.helper.AppContext;
import app.log.Log2;
import app.model.ApiResponse;
import app.net.request.BaseHttpTask;
import app.net.request.HttpActuator;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Holds one request: create makes the task from the params, load runs it on the app executor
 * and posts its ApiResponse to liveData on the main thread. A new load cancels the one running.
 */
public abstract class DataSource<P, R> {

    public final MutableLiveData<ApiResponse<R>> liveData = new MutableLiveData<>();

    protected Disposable disposable;

    public abstract BaseHttpTask<R> create(NullableHolder<P> params);

    public void load(P params) {
        cancel();
        disposable = Observable.just(new NullableHolder<>(params))
                .observeOn(Schedulers.from(AppContext.getExecutor()))
                .map(this::create)
                .map(new HttpActuator<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> liveData.setValue(result.getData()), throwable -> Log2.warnThrowable("DataSource", throwable));
    }

    /**
     * The bundle carries extras for subclasses (see StatisticRequest).
     */
    public void load(Bundle bundle, P params) {
        load(params);
    }

    public void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
