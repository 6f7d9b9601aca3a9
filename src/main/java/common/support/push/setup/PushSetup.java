package common.support.push.setup;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * At push start, asks TokenUploadReceiver to bind the push tokens kept from earlier starts again.
 */
public class PushSetup {

    public static void init(Context context) {
        Intent intent = new Intent("PROMISE_ACTION_TOKEN_UPLOAD");
        intent.setComponent(new ComponentName(context.getPackageName(), "com.yixia.module.push.TokenUploadReceiver"));
        intent.putExtra("upToken", true);
        context.sendBroadcast(intent);
    }
}
