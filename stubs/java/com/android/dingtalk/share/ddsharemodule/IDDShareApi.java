// Stand-in for the DingTalk share SDK (com.android.dingtalk.share.ddsharemodule, not on Maven Central): sends a share request to DingTalk.
package com.android.dingtalk.share.ddsharemodule;

import com.android.dingtalk.share.ddsharemodule.message.SendMessageToDD;

public interface IDDShareApi {
    /** true when the request went to DingTalk. */
    boolean sendReq(SendMessageToDD.Req req);
}
