/*
 * Describes one effect entry read by Gson: id, name, icon, source file and source file id, mask
 * type, tag, order number, app id and create time. It also holds state and progress for local
 * tracking, which Gson still matches by field name because they lack SerializedName. Field for
 * field it matches EffectInfo, so a change to one is not applied to the other.
 */
package app.upload.model.effect;

import com.google.gson.annotations.SerializedName;

public class EffectItem {
    /**
     * The JSON keys id and name land in effectId and effectName; every other key matches its field
     * name.
     */
    @SerializedName("id")
    private int effectId;
    @SerializedName("name")
    private String effectName;
    @SerializedName("icon")
    private String icon;
    @SerializedName("sourceFile")
    private String sourceFile;
    @SerializedName("sourceFileId")
    private String sourceFileId;
    @SerializedName("maskType")
    private int maskType;
    @SerializedName("tag")
    private int tag;
    @SerializedName("orderNumber")
    private int orderNumber;
    @SerializedName("appId")
    private int appId;
    @SerializedName("createTime")
    private String createTime;
    /**
     * The field initializer runs before Gson fills the object, so state begins at STATE_INIT (1)
     * unless the JSON has a state key.
     */
    private int state = STATE_INIT;
    /**
     * Starts at 0 and is written only through setProgress; no bound is checked.
     */
    private long progress;
    /**
     * STATE_INIT 1, STATE_RUNNING 2 and STATE_DONE 3 are the values meant for state. setState
     * takes any int without checking these values or their order.
     */
    public static int STATE_INIT = 1;
    public static int STATE_RUNNING = 2;
    public static int STATE_DONE = 3;

    public int getAppId() {
        return appId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getIcon() {
        return icon;
    }

    public int getEffectId() {
        return effectId;
    }

    public int getMaskType() {
        return maskType;
    }

    public String getEffectName() {
        return effectName;
    }

    public int getOrderNumber() {
        return orderNumber;
    }

    public long getProgress() {
        return progress;
    }

    public String getSourceFile() {
        return sourceFile;
    }

    public String getSourceFileId() {
        return sourceFileId;
    }

    public int getState() {
        return state;
    }

    public int getTag() {
        return tag;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setEffectId(int effectId) {
        this.effectId = effectId;
    }

    public void setMaskType(int maskType) {
        this.maskType = maskType;
    }

    public void setEffectName(String effectName) {
        this.effectName = effectName;
    }

    public void setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public void setSourceFile(String sourceFile) {
        this.sourceFile = sourceFile;
    }

    public void setSourceFileId(String sourceFileId) {
        this.sourceFileId = sourceFileId;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}
