/*
 * Carries a notice from the web fragment to its host: a type from NotifyType, plus either text in
 * data (the page title) or an object in payload (share info for the right button).
 */
package app.web.bridge;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class NotifyMessage {

    /**
     * Source-only retention means these constants exist only for the compiler, and nothing checks
     * that type holds one of them.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface NotifyType {
        int TYPE_TITLE = 1;
        int TYPE_RIGHT_BUTTON = 2;
    }

    public int type;
    public String data;
    public Object payload;

    public NotifyMessage() {
    }

    public String getData() {
        return data;
    }

    public int getType() {
        return type;
    }

    public Object getPayload() {
        return payload;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }

    public NotifyMessage(int type, String data) {
        this.type = type;
        this.data = data;
    }
}
