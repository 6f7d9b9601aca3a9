/*
 * Reads the string extra "data" from each intent this activity receives and hands it to PushClient
 * as an OppoMessage with the jump flag set, under channel type 11. Both the first launch
 * (onCreate) and later intents delivered to an existing instance (onNewIntent) go through
 * handleIntent. The activity finishes itself in onResume, after the intent has been handled.
 */
package com.lanveto.push.oppopush;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.lanveto.push.IMessage;
import com.lanveto.push.L;
import com.lanveto.push.PushClient;

public class OPushDispatchActivity extends Activity {

    private void handleIntent(Intent intent) {
        if (intent != null) {
            String data = null;
            Bundle tempBunlde = intent.getExtras();
            String errMsg = null;
            try {
                // A null extras bundle makes this throw. The exception text is kept as errMsg and
                // reported only when no data was read.
                data = tempBunlde.getString("data");
            } catch (Throwable e) {
                errMsg = e.toString();
            }
            L.e(OppoMessagePrensenter.TAG,"data="+data);
            // Empty or missing data skips dispatch entirely.
            if (!TextUtils.isEmpty(data)) {
                PushClient.shared().onReceiverMsgBefore(11, "");
                try {
                    IMessage<String> iMessage = new OppoMessage();
                    iMessage.setMessage(data);
                    iMessage.setNowJump(true);
                    PushClient.shared().onReceiverMsg(this, iMessage);
                } catch (Throwable e) {
                    L.e(OppoMessagePrensenter.TAG, "data err" + e.toString());
                    PushClient.shared().onReceiverErrMsg(11, e.toString());
                }
            } else if (!TextUtils.isEmpty(errMsg)){
                PushClient.shared().onReceiverErrMsg(11, errMsg);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        L.d(OppoMessagePrensenter.TAG,"DispatchActivity onResume");
        // onResume follows onCreate or onNewIntent, so the intent is always handled before the
        // activity closes.
        finish();
    }
}
