/*
 * Base screen that registers itself on the EventBus and then runs the subclass hooks in a fixed
 * order in onCreate. The order is initView, then initListener, and, only when isReady returns
 * true, initAfterReady, loadData and finally onDelayedStart on the main thread about 200 ms later.
 * The delayed call is held in disposables, which onDestroy disposes together with the bus
 * unregistration, so a screen destroyed within those 200 ms does not get the call. Every screen
 * receives ActionHolder events and finishes on two action values.
 */
package com.ixrorel.basic.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.model.activity.ActionHolder;
import app.log.Log2;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 界面的基础类
 *
 */
public abstract class BasicActivity extends AppCompatActivity {

    /**
     * 类名
     */
    public String className = getClass().getName();
    /**
     * 销毁工具
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * 上下文
     */
    public Activity activity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 订阅消息总线
        EventBus.getDefault().register(this);

        // Set before any hook runs, so subclass hooks can already read it; it refers to this same
        // object.
        this.activity = this;

        // 初始化界面
        initView();
        // 设置监听事件
        initListener();
        // 开始加载数据
        if (isReady()) {
            // When isReady returns false, none of initAfterReady, loadData or the delayed
            // onDelayedStart is run from here, and nothing in this class runs them later.
            initAfterReady();
            // 加载数据
            loadData();
            // 延迟 200 毫秒后执行 onDelayedStart
            disposables.add(Observable.timer(200L, TimeUnit.MILLISECONDS
            ).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()
            ).subscribe(time -> onDelayedStart()
                    , throwable -> Log2.warnThrowable("BasicActivity", throwable)));
        }
    }

    /**
     * Unregistering first means no ActionHolder event is delivered to the screen while it tears
     * down.
     */
    @Override
    public void onDestroy() {
        // 取消订阅消息总线
        EventBus.getDefault().unregister(this);
        // 释放所有订阅
        disposables.dispose();

        super.onDestroy();
    }

    /**
     * 处理事件总线中的统一事件，事件类型为 1 或 2 时关闭界面
     *
     * @param event 事件
     * @see ActionHolder
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(ActionHolder event) {
        // ACTION_ONE and ACTION_TWO both close this screen; any other action is ignored.
        if (event.getAction() == ActionHolder.ActionFlags.ACTION_ONE
                || event.getAction() == ActionHolder.ActionFlags.ACTION_TWO) {
            // Runs on the main thread because the subscriber uses ThreadMode.MAIN; an event posted
            // again can call finish more than once.
            finish();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Replaces whatever super stored under this key with null, so a recreated activity finds
        // no fragment state there; it must run after super.
        outState.putParcelable("android:support:fragments", null);
    }

    /**
     * 初始化
     */
    public abstract void initView();

    /**
     * 监听事件
     */
    public abstract void initListener();

    /**
     * 是否已经准备好加载数据
     *
     * @return false 为尚未准备好，不会使用 {@link #loadData()}
     */
    public abstract boolean isReady();

    /**
     * 准备好后，初始化
     */
    public abstract void initAfterReady();

    /**
     * 准备加载数据
     */
    public abstract void loadData();

    /**
     * 界面开启后进行一些耗时不宜过长的工作，
     * 在 {@link #loadData()} 后200毫秒执行
     */
    public abstract void onDelayedStart();

    /**
     * 点击事件
     *
     * @param v 目标视图
     */
    public abstract void onClick(View v);
}
