/*
 * Holds a user's talent entry: a status code, a certified int read from the JSON key "v", a
 * certify name read from "signedInfo", and an icon string. Gson maps it and it is passed between
 * components as a Parcelable. TalentStatus lists the codes 0, 1 and 2, but Gson and setStatus
 * accept any int.
 */
package com.yixia.module.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class UserTalentBean implements Parcelable {

    /**
     * With source retention these constants exist only at compile time, and the annotation cannot
     * be seen through reflection at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TalentStatus {
        int NONE = 0;
        int ACTIVE = 1;
        int PENDING = 2;
    }

    @SerializedName("status")
    private int status;

    @SerializedName("v")
    private int certified;

    @SerializedName("signedInfo")
    private String certifyName;

    @SerializedName("icon")
    private String icon;

    public String getCertifyName() {
        return certifyName;
    }

    public String getIcon() {
        return icon;
    }

    public int getStatus() {
        return status;
    }

    public int getCertified() {
        return certified;
    }

    public void setCertifyName(String certifyName) {
        this.certifyName = certifyName;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setCertified(int certified) {
        this.certified = certified;
    }

    public UserTalentBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.status);
        dest.writeInt(this.certified);
        // writeString accepts null and readString returns null for it. A missing certifyName or
        // icon therefore survives the round trip as null.
        dest.writeString(this.certifyName);
        dest.writeString(this.icon);
    }

    public UserTalentBean(Parcel in) {
        this.status = in.readInt();
        this.certified = in.readInt();
        this.certifyName = in.readString();
        this.icon = in.readString();
    }

    public static final Parcelable.Creator<UserTalentBean> CREATOR = new Parcelable.Creator<UserTalentBean>() {
        @Override
        public UserTalentBean createFromParcel(Parcel source) {
            return new UserTalentBean(source);
        }

        @Override
        public UserTalentBean[] newArray(int size) {
            return new UserTalentBean[size];
        }
    };
}
