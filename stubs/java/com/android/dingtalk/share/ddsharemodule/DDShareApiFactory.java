// Stand-in for the DingTalk share SDK (com.android.dingtalk.share.ddsharemodule, not on Maven Central): makes the share API, which answers as when DingTalk is not installed.
package com.android.dingtalk.share.ddsharemodule;

import android.content.Context;

import com.android.dingtalk.share.ddsharemodule.message.SendMessageToDD;

public class DDShareApiFactory {

    public static IDDShareApi createDDShareApi(Context context, String appId, boolean checkSignature) {
        return new IDDShareApi() {
            /** DingTalk cannot be reached from here: nothing is sent. */
            @Override
            public boolean sendReq(SendMessageToDD.Req req) {
                return false;
            }
        };
    }
}
