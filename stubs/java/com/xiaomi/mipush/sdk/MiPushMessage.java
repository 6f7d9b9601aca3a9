// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk, not on Maven Central): one pushed message (pass-through or notification).
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Carries only content, the pass-through flag, the notify id and extras, while Xiaomi's
 * MiPushMessage also has a message id, title, description, topic and alias.
 */
public class MiPushMessage implements Serializable {
    private String content;
    private int passThrough;
    private int notifyId;
    private HashMap<String, String> extra = new HashMap<>();

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /** 1 for a pass-through message, 0 for a notification. */
    public int getPassThrough() {
        return passThrough;
    }

    public void setPassThrough(int passThrough) {
        this.passThrough = passThrough;
    }

    public int getNotifyId() {
        return notifyId;
    }

    public void setNotifyId(int notifyId) {
        this.notifyId = notifyId;
    }

    public Map<String, String> getExtra() {
        return extra;
    }

    public void setExtra(Map<String, String> extra) {
        this.extra = extra == null ? null : new HashMap<>(extra);
    }

    @Override
    public String toString() {
        return "passThrough={" + passThrough + "},content={" + content + "},notifyId={" + notifyId
                + "},extra={" + extra + "}";
    }
}
