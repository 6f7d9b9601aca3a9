// Stand-in for the DingTalk share SDK (com.android.dingtalk.share.ddsharemodule, not on Maven Central): the request that carries a message to DingTalk.
package com.android.dingtalk.share.ddsharemodule.message;

public class SendMessageToDD {

    public static class Req {
        public DDMediaMessage mMediaMessage;
    }
}
