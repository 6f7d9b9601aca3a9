/*
 * Receives callbacks from the Xiaomi push SDK and forwards them into the shared PushClient,
 * tagging every report with channel type 1. Pass-through and clicked messages are wrapped in a
 * MiMessage and passed to onReceiverMsg, after an onReceiverMsgBefore call; any failure goes to
 * onReceiverErrMsg. Arrived notifications are ignored on Xiaomi devices. On other devices the
 * receiver cancels the shown notification, logs a "push_arrive" event parsed from the body, and
 * then forwards the message. Command results report the registration outcome and set the alias to
 * the client's udid, retrying failed alias commands.
 */
package com.lanveto.push.mipush;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.lanveto.push.IMessage;
import com.lanveto.push.L;
import com.lanveto.push.PushClient;
import com.lanveto.util.Unobfuscatable;
import com.google.gson.reflect.TypeToken;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.xiaomi.push.service.XMPushService;

import app.json.adapter.GsonFactory;
import app.log.LogDispatcher;
import push.message.PushMessage;

import java.util.List;

public class MiPushMessageReceiver extends PushMessageReceiver implements Unobfuscatable {

    private static final String TAG = "MiPush";

    /**
     * Read once when the receiver instance is created; it gates only the per-callback summary
     * logs, while the notification-clearing logs below print regardless.
     */
    public boolean mDebug = L.isDebug();

    /**
     * Caps alias retries in onCommandResult at 30; the count is never reset and is shared by all
     * receiver instances, so the cap covers the whole process lifetime.
     */
    private static volatile int retrySetAliCount = 0;

    /**
     * Computed once at class load and lowercased, so isXiaoMI matches "Xiaomi" or "XIAOMI" alike.
     */
    public final static String manufacture = Build.MANUFACTURER.toLowerCase();

    public static boolean isXiaoMI() {
        return manufacture.equals("xiaomi");
    }

    @Override
    public void onReceivePassThroughMessage(Context context, final MiPushMessage message) {
        if (mDebug)
            L.v(TAG, "onReceivePassThroughMessage is called. " + message.toString());

        // Announced before wrapping, so PushClient hears of the arrival even when wrapping or
        // dispatch throws and the error path runs instead.
        PushClient.shared().onReceiverMsgBefore(1, "");

        try {
            IMessage<MiPushMessage> iMessage = new MiMessage();
            iMessage.setMessage(message);
            PushClient.shared().onReceiverMsg(context, iMessage);
        } catch (Throwable e) {
            PushClient.shared().onReceiverErrMsg(1, e.toString());
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        if (mDebug)
            L.v(TAG, "onNotificationMessageClicked is called. " + message.toString());

        PushClient.shared().onReceiverMsgBefore(1, "");

        // A click whose extras are null is reported as the error "null msg" and is not dispatched.
        if (message.getExtra() != null) {
            try {
                IMessage<MiPushMessage> iMessage = new MiMessage();
                iMessage.setMessage(message);
                // Only the click path sets the jump flag; pass-through and arrived messages leave
                // it unset.
                iMessage.setNowJump(true);
                PushClient.shared().onReceiverMsg(context, iMessage);
            } catch (Throwable e) {
                PushClient.shared().onReceiverErrMsg(1, e.toString());
            }
        } else {
            PushClient.shared().onReceiverErrMsg(1, "null msg");
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, final MiPushMessage message) {
        if (mDebug)
            L.e(TAG, "onNotificationMessageArrived is called. " + message.toString());
        // On Xiaomi devices the method returns before announcing, clearing, logging or dispatching
        // anything.
        if (isXiaoMI()) {
            return;
        }

        PushClient.shared().onReceiverMsgBefore(1, "");

        //清除消息
        try {
            String pkgName = context.getPackageName();
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            L.e(TAG, " clear notify pkgName>>>: " + pkgName);
            L.e(TAG, " clear notify id>>>: " + message.getNotifyId());
            // Integer division drops the last decimal digit of the package hash before the notify
            // id is added: hash 12345 with notify id 7 gives 1234*10+7 = 12347, and hash -12345
            // gives -12340+7 = -12333.
            int id = pkgName.hashCode() / 10 * 10 + message.getNotifyId();
            notificationManager.cancel(id);
        } catch (Throwable e) {
            L.e(TAG, " clear notify err: " + e.toString());
        }

        if (message.getExtra() != null) {
            try {
                IMessage<MiPushMessage> iMessage = new MiMessage();
                iMessage.setMessage(message);
                // Any parse failure lands in the catch below, including a null result from
                // getExtras() or a null scheme. In that case neither the log event nor
                // onReceiverMsg happens.
                PushMessage pushPayload = GsonFactory.createGson().fromJson(iMessage.getMsgBody(), new TypeToken<PushMessage>() {

                }.getType());
                //push 到达打点
                String mUrl = pushPayload.getExtras().scheme;
                Uri uri = Uri.parse(mUrl);
                String aid = uri.getQueryParameter("aid");
                pushPayload.setVideoId(aid);
                pushPayload.setFrom("" + iMessage.getType());

                LogDispatcher.log(10, "push_arrive", pushPayload);
                PushClient.shared().onReceiverMsg(context, iMessage);
            } catch (Throwable e) {
                PushClient.shared().onReceiverErrMsg(1, e.toString());
            }
        } else {
            PushClient.shared().onReceiverErrMsg(1, "null msg");
        }
        // Runs on every path past the Xiaomi check, including null extras and a caught dispatch
        // failure.
        MiPushClient.clearNotification(context, message.getNotifyId());
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Missing or too-short argument lists yield null instead of throwing.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if (MiPushClient.COMMAND_REGISTER.equals(command)) {
            if (message.getResultCode() == 0L) {
                if (mDebug)
                    L.e(TAG, "COMMAND_REGISTER is succ:" + cmdArg1);
                // The first command argument is reported as the registration id, then the alias is
                // set to the client's udid; the alias result comes back through this same method.
                PushClient.shared().onRegisterSucc(1, cmdArg1);
                MiPushClient.setAlias(context, PushClient.shared().getUdid(), null);
            } else {
                PushClient.shared().onRegisterError(1);
            }
            // The XMPushService start follows any register result, success or failure.
            Intent intent = new Intent();
            intent.setClass(context, XMPushService.class);
            context.startService(intent);
        }
        // Only failed alias commands are retried, and each retry's result re-enters here. The
        // chain ends on success or once the process-wide count reaches 30.
        if (MiPushClient.COMMAND_SET_ALIAS.equals(command) && message.getResultCode() != 0L &&
                retrySetAliCount < 30) {
            retrySetAliCount++;
            MiPushClient.setAlias(context, PushClient.shared().getUdid(), null);
        }

    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        if (mDebug)
            L.v(TAG, "onReceiveRegisterResult is called. " + message.toString());

    }

    @Override
    public void onRequirePermissions(Context context, String[] permissions) {
        super.onRequirePermissions(context, permissions);
    }
}
