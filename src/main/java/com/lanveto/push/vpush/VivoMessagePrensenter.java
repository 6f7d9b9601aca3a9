/*
 * Drives the vivo push channel, type 13. init saves the context. When SystemUitl.shouldInit allows
 * and the device runs Android M or later, it initializes and turns on the vivo SDK client, then
 * requests a token with the app id, key and secret held by the app's own PushClient. A non-empty
 * token is reported as a registration. handlerMsg passes messages unchanged to the view set by
 * attachView, with the context saved in init, and the other lifecycle and reporting hooks do
 * nothing.
 */
package com.lanveto.push.vpush;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.lanveto.push.BaseMsgParser;
import com.lanveto.push.IMessage;
import com.lanveto.push.IMsgParser;
import com.lanveto.push.IMsgPresenter;
import com.lanveto.push.IPushView;
import com.lanveto.push.L;
import com.lanveto.util.SystemUitl;
import com.lanveto.util.Unobfuscatable;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.vivo.push.ups.TokenResult;
import com.vivo.push.ups.UPSRegisterCallback;
import com.vivo.push.ups.VUpsManager;

public class VivoMessagePrensenter implements IMsgPresenter<IMessage<String>>, Unobfuscatable {

    private static final String TAG = "VivoPush";

    private IPushView mIPushView;
    private Context mContext;

    @Override
    public void attachView(IPushView iPushView) {
        mIPushView = iPushView;
    }

    @Override
    public void init(Context context) {
        // Saved before any check, so handlerMsg has a context even when setup stops early.
        mContext = context;
        if (!SystemUitl.shouldInit(context)) return;

        if (L.isDebug())
            L.d(TAG, "init vivo push");
        // Devices below Android M stop here, with no SDK setup or token request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (L.isDebug())
                L.e(TAG, "init vivo push : no support!!!M");
            return;
        }

        // The support check only logs; initialization and token registration continue even when it
        // fails.
        if (!PushClient.getInstance(context).isSupport()) {
            if (L.isDebug())
                L.e(TAG, "init vivo push : no support!!!");
        }
        PushClient.getInstance(context).initialize();

        // The resulting state code is only logged and never reaches PushClient.
        PushClient.getInstance(context).turnOnPush(new IPushActionListener() {
            @Override
            public void onStateChanged(int i) {
                if (L.isDebug())
                    L.d(TAG, "init vivo push:turnOnPush code=" + i);
            }
        });

        // 统一申请推送ID
        VUpsManager.getInstance().registerToken(context, com.lanveto.push.PushClient.shared().vivoAppID,
                com.lanveto.push.PushClient.shared().vivoAppKey,
                com.lanveto.push.PushClient.shared().vivoAppSecret, new UPSRegisterCallback() {
                    @Override
                    public void onResult(TokenResult tokenResult) {
                        String regId = tokenResult.getToken();
                        if (L.isDebug())
                            L.d(TAG, "onReceiveRegId regId = " + regId);
                        // Success is reported for type 13 only when a non-empty token came back.
                        if (TextUtils.isEmpty(regId)) {
                            return;
                        }
                        // Fully qualified to reach the app's PushClient, because the imported
                        // PushClient is the vivo SDK class.
                        com.lanveto.push.PushClient.shared().onRegisterSucc(13, regId);
                    }
                });
    }

    @Override
    public void resume() {
    }

    @Override
    public void stop() {
    }


    @Override
    public void handlerMsg(IMessage<String> message) {
        IPushView iPushView = mIPushView;
        // With no view attached the message is dropped silently.
        if (iPushView != null) {
            iPushView.showMsg(mContext, message);
        }
    }

    @Override
    public IMsgParser getMsgParser() {
        // A new parser is built on every call.
        return new BaseMsgParser<String>();
    }

    @Override
    public String getVersionName() {
        // No version is reported: name null, code 0.
        return null;
    }

    @Override
    public int getVersionCode() {
        return 0;
    }

    @Override
    public void reportClientState(int state) {

    }

    @Override
    public void onResume(Context context) {

    }

    @Override
    public void onPause(Context context) {

    }

    @Override
    public void onClickMsg(String what) {

    }
}
