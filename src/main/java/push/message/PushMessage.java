/*
 * Holds one push message as read by Gson, with each field bound to the JSON key in its
 * SerializedName annotation and a nested extras object carrying a scheme and an inform type. The
 * getters and setters only read and write the fields; nothing here checks or derives values. When
 * a key is absent from the JSON, Gson leaves the field at its Java default, so numbers read as 0
 * and strings and extras read as null.
 */
package push.message;

import com.google.gson.annotations.SerializedName;

public class PushMessage {

    @SerializedName("videoId")
    private String videoId;
    @SerializedName("taskId")
    private String taskId;
    @SerializedName("msgId")
    private String msgId;
    @SerializedName("from")
    private String from;
    @SerializedName("contentType")
    private int contentType;
    /**
     * The JSON key msg_taskId differs from the field name, so the field can be renamed freely, but
     * changing the annotation breaks parsing.
     */
    @SerializedName("msg_taskId")
    private String msgTaskId;
    @SerializedName("content")
    private String content;
    @SerializedName("serverPushType")
    private String serverPushType;
    @SerializedName("type")
    private int type;
    @SerializedName("subContent")
    private String subContent;
    @SerializedName("img")
    private String img;
    @SerializedName("title")
    private String title;
    /**
     * Read as a long with no conversion; the shown code gives it no unit.
     */
    @SerializedName("time")
    private long time;
    /**
     * Null when the message has no extras object, so callers of getExtras need a null check.
     */
    @SerializedName("extras")
    private PushExtras extras;

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getContent() {
        return content;
    }

    public int getContentType() {
        return contentType;
    }

    public PushExtras getExtras() {
        return extras;
    }

    public String getFrom() {
        return from;
    }

    public String getImg() {
        return img;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getMsgTaskId() {
        return msgTaskId;
    }

    public String getServerPushType() {
        return serverPushType;
    }

    public String getSubContent() {
        return subContent;
    }

    public String getTaskId() {
        return taskId;
    }

    public long getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setExtras(PushExtras extras) {
        this.extras = extras;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setMsgTaskId(String msgTaskId) {
        this.msgTaskId = msgTaskId;
    }

    public void setServerPushType(String serverPushType) {
        this.serverPushType = serverPushType;
    }

    public void setSubContent(String subContent) {
        this.subContent = subContent;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * scheme has no accessor and is read through its public field; only informType has a getter
     * and setter.
     */
    public class PushExtras {
        @SerializedName("scheme")
        public String scheme;
        @SerializedName("informType")
        public int informType;

        public int getInformType() {
            return informType;
        }

        public void setInformType(int informType) {
            this.informType = informType;
        }
    }
}
