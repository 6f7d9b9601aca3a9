/*
 * Holds an OPPO push payload as a raw string under channel type 11; body and message are the same
 * stored string, null until set.
 */
package com.lanveto.push.oppopush;

import com.lanveto.push.BaseMessage;

public class OppoMessage extends BaseMessage<String> {
    private String mMessage;
    private int type = 11;
    
    @Override
    public String getMsgBody() {
        return mMessage == null ? null : mMessage;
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
    }


}
