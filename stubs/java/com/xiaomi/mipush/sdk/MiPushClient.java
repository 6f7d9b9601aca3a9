// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk, not on Maven Central): registers with a token made and kept on this install, and delivers messages when a test tells it to.
package com.xiaomi.mipush.sdk;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public abstract class MiPushClient {
    public static final String COMMAND_REGISTER = "register";
    public static final String COMMAND_SET_ALIAS = "set-alias";
    private static final String PREFS = "mipush_stand_in";

    /** Makes (once per install) and reports the registration id to the app's receivers. */
    public static void registerPush(Context context, String appId, String appKey) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String regId = prefs.getString("regId", null);
        if (regId == null) {
            regId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("regId", regId).apply();
        }
        MiPushCommandMessage result = new MiPushCommandMessage(COMMAND_REGISTER, 0L, Arrays.asList(regId));
        post(context, PushMessageReceiver.KIND_REGISTER_RESULT, result);
        post(context, PushMessageReceiver.KIND_COMMAND_RESULT, result);
    }

    /** Keeps the alias; fails (result code 1) until registerPush has run. An empty alias is ignored. */
    public static void setAlias(Context context, String alias, String category) {
        if (TextUtils.isEmpty(alias)) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        boolean registered = prefs.contains("regId");
        if (registered) {
            prefs.edit().putString("alias", alias).apply();
        }
        post(context, PushMessageReceiver.KIND_COMMAND_RESULT,
                new MiPushCommandMessage(COMMAND_SET_ALIAS, registered ? 0L : 1L, Arrays.asList(alias, category)));
    }

    public static void clearNotification(Context context, int notifyId) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notifyId);
    }

    /**
     * Hands a message to the app's PushMessageReceiver subclasses declared in the manifest, as the
     * push service would: pass-through messages (passThrough 1) to onReceivePassThroughMessage,
     * notification messages to onNotificationMessageArrived, or, with clicked, to
     * onNotificationMessageClicked. Runs on the calling thread.
     */
    public static void deliver(Context context, MiPushMessage message, boolean clicked) {
        int kind = message.getPassThrough() == 1 ? PushMessageReceiver.KIND_PASS_THROUGH
                : clicked ? PushMessageReceiver.KIND_CLICKED : PushMessageReceiver.KIND_ARRIVED;
        dispatch(context, kind, message);
    }

    private static void post(Context context, int kind, java.io.Serializable message) {
        new Handler(Looper.getMainLooper()).post(() -> dispatch(context, kind, message));
    }

    private static void dispatch(Context context, int kind, java.io.Serializable message) {
        Intent intent = new Intent().putExtra(PushMessageReceiver.EXTRA_KIND, kind)
                .putExtra(PushMessageReceiver.EXTRA_MESSAGE, message);
        for (PushMessageReceiver receiver : receivers(context)) {
            receiver.onReceive(context, intent);
        }
    }

    private static List<PushMessageReceiver> receivers(Context context) {
        List<PushMessageReceiver> found = new ArrayList<>();
        try {
            ActivityInfo[] declared = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_RECEIVERS).receivers;
            for (ActivityInfo info : declared == null ? new ActivityInfo[0] : declared) {
                Class<?> type = Class.forName(info.name);
                if (PushMessageReceiver.class.isAssignableFrom(type)) {
                    found.add((PushMessageReceiver) type.getDeclaredConstructor().newInstance());
                }
            }
        } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot reach the app's push receivers", e);
        }
        return found;
    }
}
