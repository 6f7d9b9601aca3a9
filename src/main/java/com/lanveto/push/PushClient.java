/*
 * Holds the one push client. Setters store the credentials, icons and ids; then init records the
 * view and the channel type and starts the enabled channels. Xiaomi registers directly through its
 * SDK with the id and key set beforehand, while Heytap and vivo each get a presenter kept by type.
 * The onReceiver and onRegister methods pass events to the view and do nothing while no view is
 * set.
 */
package com.lanveto.push;

import android.content.Context;
import android.util.SparseArray;

import com.lanveto.push.oppopush.OppoMessagePrensenter;
import com.lanveto.push.vpush.VivoMessagePrensenter;
import com.lanveto.util.SystemUitl;
import com.xiaomi.mipush.sdk.MiPushClient;

/**
 * The app's push client: starts the vendor channels (1 Xiaomi, 11 Heytap, 13 vivo) and hands
 * their registrations and messages to the push view.
 */
public class PushClient {
    private static final int TYPE_MI = 1;
    private static final int TYPE_OPPO = 11;
    private static final int TYPE_VIVO = 13;

    /**
     * Created eagerly when the class loads; shared() returns this same object every time.
     */
    private static final PushClient INSTANCE = new PushClient();

    public String oAppKey, oAppSecret;
    public String vivoAppID, vivoAppKey, vivoAppSecret;
    private String miAppId, miAppKey;
    private String channelId, udid;
    private int largeIcon, smallIcon;
    private int supportType;
    private IPushView pushView;
    /**
     * Only start fills this, so it holds at most the Heytap and vivo presenters.
     */
    private final SparseArray<IMsgPresenter> presenters = new SparseArray<>();

    public static PushClient shared() {
        return INSTANCE;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setUDID(String udid) {
        this.udid = udid;
    }

    public String getUdid() {
        return udid;
    }

    public void setNotificationLargeIcon(int resId) {
        largeIcon = resId;
    }

    public void setNotificationSmallIcon(int resId) {
        smallIcon = resId;
    }

    public void setMiPushAppIdAndAppKey(String appId, String appKey) {
        miAppId = appId;
        miAppKey = appKey;
    }

    public void setOPushAppKey(String appKey, String appSecret) {
        oAppKey = appKey;
        oAppSecret = appSecret;
    }

    public void setVivoPushAppIdAndAppKey(String appId, String appKey, String appSecret) {
        vivoAppID = appId;
        vivoAppKey = appKey;
        vivoAppSecret = appSecret;
    }

    /**
     * Keeps the view and the channel type (-1: every channel), and turns the push log on in debug.
     */
    public void initConfig(Context context, int supportType, IPushView pushView, boolean showLog, boolean debug) {
        this.supportType = supportType;
        this.pushView = pushView;
        // The log is on only when both flags are true.
        L.debug = debug && showLog;
    }

    /**
     * Starts each channel of the configured type that the view enables.
     */
    public void init(Context context, int supportType, IPushView pushView, boolean showLog, boolean debug) {
        initConfig(context, supportType, pushView, showLog, debug);
        // Only the Xiaomi channel is also limited to the app's main process.
        if (enabled(TYPE_MI) && SystemUitl.shouldInit(context)) {
            MiPushClient.registerPush(context, miAppId, miAppKey);
        }
        if (enabled(TYPE_OPPO)) {
            start(context, TYPE_OPPO, new OppoMessagePrensenter());
        }
        if (enabled(TYPE_VIVO)) {
            start(context, TYPE_VIVO, new VivoMessagePrensenter());
        }
    }

    private boolean enabled(int type) {
        // With supportType -1 the view is asked about every type; with 11 only type 11 can pass,
        // and then only if the view's enablePush(11) returns true.
        return (supportType == -1 || supportType == type) && pushView.enablePush(type);
    }

    private void start(Context context, int type, IMsgPresenter presenter) {
        // The view is attached and the presenter recorded before init runs, so onReceiverMsg can
        // reach the presenter from then on.
        presenter.attachView(pushView);
        presenters.put(type, presenter);
        presenter.init(context);
    }

    public void onReceiverMsgBefore(int type, String msg) {
        if (pushView != null) {
            pushView.onReceiverMsgBefore(type, msg);
        }
    }

    /**
     * A message goes through its channel's presenter when there is one, else straight to the view.
     */
    @SuppressWarnings("unchecked")
    public void onReceiverMsg(Context context, IMessage message) {
        if (pushView == null) {
            return;
        }
        // Type 1 (Xiaomi) never has a presenter here, so its messages take the else branch to
        // showMsg.
        IMsgPresenter presenter = presenters.get(message.getType());
        if (presenter != null) {
            presenter.handlerMsg(message);
        } else {
            pushView.showMsg(context, message);
        }
        // The view is told of each message as received with true, whichever path showed it.
        pushView.onReceiverMsg(message, true);
    }

    public void onReceiverErrMsg(int type, String errMsg) {
        if (pushView != null) {
            pushView.onReceiverErrMsg(type, errMsg);
        }
    }

    public void onRegisterSucc(int type, String token) {
        if (pushView != null) {
            pushView.onRegisterSuccess(type, token);
        }
    }

    public void onRegisterError(int type) {
        // A failed registration reaches the view as an error message, with the channel type as
        // errType.
        onReceiverErrMsg(type, "register failed");
    }
}
