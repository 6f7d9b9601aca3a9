// Stand-in for the Heytap (OPPO) push SDK (com.heytap.msp.push, not on Maven Central): one pass-through data message.
package com.heytap.msp.push.mode;

public class DataMessage {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
