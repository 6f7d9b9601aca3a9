/*
 * Holds the basic description of one media item: ids, title, summary, duration, publish time, a
 * recommendation label and three int status fields. Gson fills it from the JSON keys in
 * @SerializedName, and it is passed between components as a Parcelable. ContentMediaBean embeds it
 * as its "basic" object, so this layout is part of that bean's Parcel data too.
 */
package com.yixia.module.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 媒体基础内容
 */
public class MediaInfoBean implements Parcelable {

    /**
     * 媒体id
     */
    @SerializedName("mediaId")
    private String mediaId;

    /**
     * 媒体创建用户
     */
    @SerializedName("userId")
    private String userId;

    /**
     * 媒体标题
     */
    @SerializedName("title")
    private String title;

    /**
     * 媒体内容摘要
     */
    @SerializedName("summary")
    private String summary;

    /**
     * 媒体持续时长
     */
    @SerializedName("duration")
    private long duration;

    /**
     * 媒体发布时间
     */
    @SerializedName("addTime")
    private long addTime;

    /**
     * 推荐理由
     */
    @SerializedName("rmdLabel")
    private String rmdLabel;

    /**
     * 公开状态
     */
    @SerializedName("publicStatus")
    private int publicStatus;

    /**
     * 审核状态
     */
    @SerializedName("auditStatus")
    private int auditStatus;

    /**
     * Filled from the JSON key mediaType; its values are not interpreted here, and it is the last
     * field in the Parcel.
     */
    @SerializedName("mediaType")
    private int mediaType;

    /**
     * Used by Gson; strings stay null and numeric fields stay 0 when their keys are absent.
     */
    public MediaInfoBean() {

    }

    public int getMediaType() {
        return mediaType;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public long getAddTime() {
        return addTime;
    }

    public String getSummary() {
        return summary;
    }

    public long getDuration() {
        return duration;
    }

    public String getRmdLabel() {
        return rmdLabel;
    }

    public String getMediaId() {
        return mediaId;
    }

    public int getPublicStatus() {
        return publicStatus;
    }

    public String getTitle() {
        return title;
    }

    public String getUserId() {
        return userId;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setRmdLabel(String rmdLabel) {
        this.rmdLabel = rmdLabel;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setPublicStatus(int publicStatus) {
        this.publicStatus = publicStatus;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence is four strings, two longs, one string, then three ints. The Parcel
        // constructor reads exactly this sequence, and a mismatch would shift every later value.
        dest.writeString(this.mediaId);
        dest.writeString(this.userId);
        dest.writeString(this.title);
        dest.writeString(this.summary);
        dest.writeLong(this.duration);
        dest.writeLong(this.addTime);
        dest.writeString(this.rmdLabel);
        dest.writeInt(this.publicStatus);
        dest.writeInt(this.auditStatus);
        dest.writeInt(this.mediaType);
    }

    /**
     * duration and addTime use readLong to match writeLong. Reading an int there would consume
     * only part of the value and misalign every field after it.
     */
    public MediaInfoBean(Parcel in) {
        this.mediaId = in.readString();
        this.userId = in.readString();
        this.title = in.readString();
        this.summary = in.readString();
        this.duration = in.readLong();
        this.addTime = in.readLong();
        this.rmdLabel = in.readString();
        this.publicStatus = in.readInt();
        this.auditStatus = in.readInt();
        this.mediaType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaInfoBean> CREATOR = new Creator<MediaInfoBean>() {
        @Override
        public MediaInfoBean createFromParcel(Parcel source) {
            return new MediaInfoBean(source);
        }

        @Override
        public MediaInfoBean[] newArray(int size) {
            return new MediaInfoBean[size];
        }
    };
}
