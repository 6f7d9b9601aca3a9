/*
 * Describes a version record as Gson maps it from JSON, with snake_case keys such as
 * confirm_button, download_url and md5_sum bound to camelCase fields, and passes it between
 * Android components as a Parcelable. Every field is a String except mode and updateMode, which
 * are ints. writeToParcel and the Parcel constructor copy all nine fields in declaration order.
 * Only the Parcel constructor is defined, so code outside this class cannot create an empty
 * instance with new.
 */
package com.yixia.know.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * {
 * confirm_button: "stringType",
 * version: "stringType",
 * mode: 0,
 * updateMode: 0,
 * suggest: "stringType",
 * description: "stringType",
 * download_url: "stringType",
 * create_time: "stringType",
 * md5_sum: "stringType"
 * }
 */

public class VersionBean implements Parcelable {

    /**
     * These snake_case annotations must match the JSON keys while the Java names stay camelCase;
     * changing a key on one side alone leaves its field unset.
     */
    @SerializedName("confirm_button")
    private String confirmButton;
    @SerializedName("version")
    private String version;
    /**
     * Both mode and updateMode stay 0 when their key is missing.
     */
    @SerializedName("mode")
    private int mode;
    @SerializedName("updateMode")
    private int updateMode;
    @SerializedName("suggest")
    private String suggest;
    @SerializedName("description")
    private String description;
    @SerializedName("download_url")
    private String downloadUrl;
    @SerializedName("create_time")
    private String createTime;
    @SerializedName("md5_sum")
    private String md5Sum;

    public String getConfirmButton() {
        return confirmButton;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getMd5Sum() {
        return md5Sum;
    }

    public int getMode() {
        return mode;
    }

    public String getSuggest() {
        return suggest;
    }

    public int getUpdateMode() {
        return updateMode;
    }

    public String getVersion() {
        return version;
    }

    public void setConfirmButton(String confirm_button) {
        this.confirmButton = confirm_button;
    }

    public void setCreateTime(String create_time) {
        this.createTime = create_time;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDownloadUrl(String down_url) {
        this.downloadUrl = down_url;
    }

    public void setMd5Sum(String md5_sum) {
        this.md5Sum = md5_sum;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setSuggest(String suggest) {
        this.suggest = suggest;
    }

    public void setUpdateMode(int updateMode) {
        this.updateMode = updateMode;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.confirmButton);
        parcel.writeString(this.version);
        parcel.writeInt(this.mode);
        parcel.writeInt(this.updateMode);
        parcel.writeString(this.suggest);
        parcel.writeString(this.description);
        parcel.writeString(this.downloadUrl);
        parcel.writeString(this.createTime);
        parcel.writeString(this.md5Sum);
    }

    /**
     * Rebuilds from a Parcel written by writeToParcel; a Parcel in any other layout would misalign
     * every later field.
     */
    public VersionBean(Parcel in) {
        this.confirmButton = in.readString();
        this.version = in.readString();
        this.mode = in.readInt();
        this.updateMode = in.readInt();
        this.suggest = in.readString();
        this.description = in.readString();
        this.downloadUrl = in.readString();
        this.createTime = in.readString();
        this.md5Sum = in.readString();
    }

    public static final Creator<VersionBean> CREATOR = new Creator<VersionBean>() {
        @Override
        public VersionBean createFromParcel(Parcel source) {
            return new VersionBean(source);
        }

        @Override
        public VersionBean[] newArray(int size) {
            return new VersionBean[size];
        }
    };
}
