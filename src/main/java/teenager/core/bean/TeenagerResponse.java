/*
 * Gson target for a reply with a status string, a message and a nested ModeInfoBean under info.
 * Each field stays null when its key is missing from the JSON.
 */
package teenager.core.bean;

import com.yixia.module.teenager.core.bean.ModeInfoBean;

import com.google.gson.annotations.SerializedName;

public class TeenagerResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    @SerializedName("info")
    private ModeInfoBean info;

    public String getStatus() {
        return status;
    }

    public ModeInfoBean getInfo() {
        return info;
    }

    public String getMessage() {
        return message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setInfo(ModeInfoBean info) {
        this.info = info;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
