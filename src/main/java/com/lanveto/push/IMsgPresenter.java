package com.lanveto.push;

import android.content.Context;

/**
 * One push channel: registers with its vendor (init) and hands its messages to the view.
 */
public interface IMsgPresenter<T> {
    void init(Context context);

    void resume();

    void stop();

    void handlerMsg(T message);

    IMsgParser getMsgParser();

    String getVersionName();

    int getVersionCode();

    void reportClientState(int state);

    void onResume(Context context);

    void onPause(Context context);

    void onClickMsg(String result);

    void attachView(IPushView pushView);
}
