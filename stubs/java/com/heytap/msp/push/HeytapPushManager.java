// Stand-in for the Heytap (OPPO) push SDK (com.heytap.msp.push, not on Maven Central): registers with an id made and kept on this install, and delivers data messages when a test tells it to.
package com.heytap.msp.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.heytap.msp.push.callback.ICallBackResultService;
import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService;
import com.heytap.msp.push.service.DataMessageCallbackService;

import java.util.UUID;

public class HeytapPushManager {
    private static Context appContext;
    private static ICallBackResultService callback;

    public static void init(Context context, boolean debug) {
        appContext = context.getApplicationContext();
    }

    /** Answers onRegister(0, id) with the id of this install, or (-1, null) without a key and secret. */
    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callBack) {
        appContext = context.getApplicationContext();
        callback = callBack;
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appSecret)) {
            post(() -> callBack.onRegister(-1, null));
            return;
        }
        getRegister();
    }

    /** Reports the registration id again to the last register callback. */
    public static void getRegister() {
        final ICallBackResultService target = callback;
        if (target == null || appContext == null) {
            return;
        }
        SharedPreferences prefs = appContext.getSharedPreferences("heytap_push_stand_in", Context.MODE_PRIVATE);
        String id = prefs.getString("registerId", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("registerId", id).apply();
        }
        final String registerId = id;
        post(() -> target.onRegister(0, registerId));
    }

    /**
     * Hands a data message to each data-message service the app declares in its manifest, as the
     * push service would, through processMessage. Runs on the calling thread.
     */
    public static void deliver(Context context, DataMessage message) {
        try {
            ServiceInfo[] services = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES).services;
            for (ServiceInfo info : services == null ? new ServiceInfo[0] : services) {
                Class<?> type = Class.forName(info.name);
                if (DataMessageCallbackService.class.isAssignableFrom(type)) {
                    ((DataMessageCallbackService) type.getDeclaredConstructor().newInstance()).processMessage(context, message);
                } else if (CompatibleDataMessageCallbackService.class.isAssignableFrom(type)) {
                    ((CompatibleDataMessageCallbackService) type.getDeclaredConstructor().newInstance())
                            .processMessage(context, message);
                }
            }
        } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot reach the app's push services", e);
        }
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
