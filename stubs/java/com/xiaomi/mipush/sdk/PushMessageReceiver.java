// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk, not on Maven Central): the base of the app's receiver; onReceive hands each message or command result to its callback.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    static final String EXTRA_KIND = "mipush_kind";
    static final String EXTRA_MESSAGE = "mipush_message";
    static final int KIND_PASS_THROUGH = 1;
    static final int KIND_ARRIVED = 2;
    static final int KIND_CLICKED = 3;
    static final int KIND_COMMAND_RESULT = 4;
    static final int KIND_REGISTER_RESULT = 5;

    /**
     * Callbacks run at once on the thread that calls onReceive, which is the main thread for
     * results MiPushClient posts. Xiaomi's SDK runs these callbacks off the UI thread. An unknown
     * kind is ignored.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        Object message = intent.getSerializableExtra(EXTRA_MESSAGE);
        switch (intent.getIntExtra(EXTRA_KIND, 0)) {
            case KIND_PASS_THROUGH:
                onReceivePassThroughMessage(context, (MiPushMessage) message);
                break;
            case KIND_ARRIVED:
                onNotificationMessageArrived(context, (MiPushMessage) message);
                break;
            case KIND_CLICKED:
                onNotificationMessageClicked(context, (MiPushMessage) message);
                break;
            case KIND_COMMAND_RESULT:
                onCommandResult(context, (MiPushCommandMessage) message);
                break;
            case KIND_REGISTER_RESULT:
                onReceiveRegisterResult(context, (MiPushCommandMessage) message);
                break;
            default:
                break;
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }

    public void onRequirePermissions(Context context, String[] permissions) {
    }
}
