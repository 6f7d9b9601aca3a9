/*
 * Holds a vivo push payload as a raw string under channel type 13; setting the message also resets
 * the inherited message id to an empty string.
 */
package com.lanveto.push.vpush;

import com.lanveto.push.BaseMessage;

public class VivoMessage extends BaseMessage<String> {
    private String mMessage;
    private int type = 13;
    
    @Override
    public String getMsgBody() {
        return mMessage;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public String getMessage() {
        return mMessage;
    }

    @Override
    public void setMessage(String iMessage) {
        mMessage = iMessage;
        mMsgId = "";
    }

}
