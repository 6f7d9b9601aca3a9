package com.lanveto.push;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;

/**
 * The app's side of push: shows or opens messages and hears the registration results.
 */
public interface IPushView {
    Notification getCustomNotification(Context context, IMessage msg);

    Intent getIntent(Context context, IMessage message);

    IMsgParser<IMessage> getMsgParser();

    /**
     * Whether the channel of this type is started.
     */
    boolean enablePush(int pushType);

    void showMsg(Context context, IMessage message);

    int getLoggoResId();

    void onReceiverErrMsg(int errType, String errMsg);

    void onReceiverMsg(IMessage message, boolean isSuccess);

    void onReceiverMsgBefore(int type, String msg);

    void onRegisterSuccess(int type, String token);
}
