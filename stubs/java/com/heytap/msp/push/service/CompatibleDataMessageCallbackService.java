// Stand-in for the Heytap (OPPO) push SDK (com.heytap.msp.push, not on Maven Central): the base of the app's service for pass-through data messages; the base itself does nothing with them.
package com.heytap.msp.push.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.heytap.msp.push.mode.DataMessage;

public class CompatibleDataMessageCallbackService extends Service {

    public void processMessage(Context context, DataMessage dataMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
