/*
 * Wraps a Xiaomi push message. The body is its content, or null before setMessage, in which case
 * every inherited getter gives null or 0. Type 1 matches PushClient's Xiaomi channel.
 */
package com.lanveto.push.mipush;

import com.lanveto.push.BaseMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

/**
 * Channel type 1 message; its body is the Xiaomi message's content.
 */
public class MiMessage extends BaseMessage<MiPushMessage> {
    private MiPushMessage mMessage;

    @Override
    public String getMsgBody() {
        return mMessage == null ? null : mMessage.getContent();
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public MiPushMessage getMessage() {
        return mMessage;
    }

    @Override
    public void setMessage(MiPushMessage message) {
        mMessage = message;
    }
}
