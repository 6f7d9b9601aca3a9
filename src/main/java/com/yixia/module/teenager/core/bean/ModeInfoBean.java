/*
 * Gson-mapped, Serializable holder for the teenager-mode state returned by the mode requests:
 * current time, forbidden window start and end, allowed and used length, and status. Every value
 * is kept as a String, so callers compare or parse the text themselves. Of these fields, the shown
 * activities read only status, in the forgot-password check, where the text "2" decides whether a
 * mode request is sent first.
 */
package com.yixia.module.teenager.core.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ModeInfoBean implements Serializable {
    /**
     * Each JSON key equals its field name, so renaming a Java field does not change the wire
     * format.
     */
    @SerializedName("currentTime")
    private String currentTime;

    @SerializedName("forbidStart")
    private String forbidStart;

    @SerializedName("forbidEnd")
    private String forbidEnd;

    /**
     * Lengths arrive as text and are not converted here; a caller needing numbers must parse them
     * and handle malformed or null values.
     */
    @SerializedName("allowLength")
    private String allowLength;

    @SerializedName("usedLength")
    private String usedLength;

    @SerializedName("status")
    private String status;

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public String getForbidStart() {
        return forbidStart;
    }

    public void setForbidStart(String forbidStart) {
        this.forbidStart = forbidStart;
    }

    public String getForbidEnd() {
        return forbidEnd;
    }

    public void setForbidEnd(String forbidEnd) {
        this.forbidEnd = forbidEnd;
    }

    public String getAllowLength() {
        return allowLength;
    }

    public void setAllowLength(String allowLength) {
        this.allowLength = allowLength;
    }

    public String getUsedLength() {
        return usedLength;
    }

    public void setUsedLength(String usedLength) {
        this.usedLength = usedLength;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
