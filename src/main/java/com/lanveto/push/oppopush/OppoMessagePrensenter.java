/*
 * Drives the OPPO (HeyTap) push channel, type 11, for the shared PushClient. init saves the
 * context and, if SystemUitl.shouldInit allows, initializes the HeyTap SDK and registers with the
 * key and secret held by PushClient, reporting a successful registration id back to it. handlerMsg
 * relies on attachView having been called: it logs a "push_arrive" event built from the JSON body,
 * then lets the attached view show the message using the context saved by init. onResume asks the
 * SDK for the registration again; the other hooks only log or do nothing.
 */
package com.lanveto.push.oppopush;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.lanveto.push.BaseMsgParser;
import com.lanveto.push.IMessage;
import com.lanveto.push.IMsgParser;
import com.lanveto.push.IMsgPresenter;
import com.lanveto.push.IPushView;
import com.lanveto.push.L;
import com.lanveto.push.PushClient;
import com.lanveto.util.SystemUitl;
import com.lanveto.util.Unobfuscatable;
import com.google.gson.reflect.TypeToken;
import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;

import app.json.adapter.GsonFactory;
import app.log.LogDispatcher;
import push.message.PushMessage;

public class OppoMessagePrensenter implements IMsgPresenter<IMessage<OppoMessage>>, Unobfuscatable {

    private IPushView mPushView;
    public static final String TAG = "OPush";
    private Context mContext;

    @Override
    public void init(Context context) {
        L.e(TAG, "init opush++");
        // Saved before the shouldInit check, so handlerMsg and onClickMsg still have a context
        // when SDK setup is skipped.
        mContext = context;
        if (!SystemUitl.shouldInit(context)) return;
        try {
            // Below KitKat the SDK is neither initialized nor registered; only a log line marks
            // it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                L.e(TAG, "support opush++");
                HeytapPushManager.init(context, L.isDebug());
                HeytapPushManager.register(context, PushClient.shared().oAppKey, PushClient.shared().oAppSecret, new ICallBackResultService() {
                    @Override
                    public void onRegister(int responseCode, String registerID) {
                        // Only response code 0 counts as success. Other codes are logged, and
                        // PushClient gets no error callback.
                        if (responseCode == 0) {
                            PushClient.shared().onRegisterSucc(11, registerID);
                        } else {
                            L.e(TAG, "register opush err:" + registerID);
                        }
                    }

                    @Override
                    public void onUnRegister(int responseCode) {

                    }

                    @Override
                    public void onGetPushStatus(int responseCode, int status) {
                        L.e(TAG, "onGetPushStatus opush :code:" + responseCode + ";status:" + status);
                    }

                    @Override
                    public void onGetNotificationStatus(int responseCode, int status) {
                        L.e(TAG, "onGetNotificationStatus opush :code:" + responseCode + ";status:" + status);
                    }

                    @Override
                    public void onSetPushTime(int responseCode, String result) {
                    }
                });
            } else {
                L.e(TAG, "not support opush++");
            }
        } catch (Exception e) {
            L.e(TAG, "init opush err:" + e);
            // After a failure in init or register, the SDK is still asked for its registration.
            HeytapPushManager.getRegister();
        }
    }

    @Override
    public void resume() {
        L.d(TAG, "resume opush");
    }


    @Override
    public void stop() {
        L.d(TAG, "stop opush");
    }


    @Override
    public void handlerMsg(IMessage<OppoMessage> iMessage) {
        // Read once into a local; with no view attached the message is dropped without logging or
        // parsing.
        IPushView iPushView = mPushView;
        if (iPushView != null) {
            PushMessage pushPayload = GsonFactory.createGson().fromJson(iMessage.getMsgBody(), new TypeToken<PushMessage>() {

            }.getType());
            //push 到达打点
            String mUrl = pushPayload.getExtras().scheme;
            Uri uri = Uri.parse(mUrl);
            String aid = uri.getQueryParameter("aid");
            pushPayload.setVideoId(aid);
            pushPayload.setFrom("" + iMessage.getType());

            LogDispatcher.log(10, "push_arrive", pushPayload);

            iPushView.showMsg(mContext, iMessage);
        }
    }

    @Override
    public IMsgParser getMsgParser() {
        // A new parser is built on every call.
        return new BaseMsgParser<OppoMessage>();
    }

    @Override
    public String getVersionName() {
        // Fixed values: name "1000" and code 1000.
        return "1000";
    }

    @Override
    public int getVersionCode() {
        return 1000;
    }

    @Override
    public void reportClientState(int state) {

    }

    @Override
    public void onResume(Context context) {
        // Re-queries the registration each time the host resumes; this does not depend on init
        // having succeeded.
        HeytapPushManager.getRegister();
    }

    @Override
    public void onPause(Context context) {

    }

    @Override
    public void onClickMsg(String result) {
        if (mContext != null) {
            L.d(TAG, "onClickMsg " + result);
        }
    }

    @Override
    public void attachView(IPushView iPushView) {
        mPushView = iPushView;
    }

}
