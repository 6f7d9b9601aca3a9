/*
 * Holds the credential string sent with API requests and a phone-binding flag. Gson maps them from
 * JSON and they pass between components as a Parcelable.
 */
package com.yixia.module.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 用户登录token信息
 */
public class MemberTokenBean implements Parcelable {

    /**
     * 请求接口需要的凭证，token
     */
    @SerializedName("token")
    private String token;

    /**
     * 是否绑定手机
     */
    @Expose
    @SerializedName("isBindPhone")
    private boolean bindPhone;

    /**
     * Used by Gson; token stays null and bindPhone false until they are filled.
     */
    public MemberTokenBean() {

    }

    public String getToken() {
        return token;
    }

    public boolean getBindPhone() {
        return bindPhone;
    }

    public void setBindPhone(boolean bindPhone) {
        this.bindPhone = bindPhone;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The token comes first, then the flag as an int 1 or 0; the Parcel constructor reads in
        // the same order.
        dest.writeString(this.token);
        dest.writeInt(this.bindPhone ? 1 : 0);
    }

    public MemberTokenBean(Parcel in) {
        this.token = in.readString();
        // Only exactly 1 reads back as true.
        this.bindPhone = in.readInt() == 1;
    }

    public static final Creator<MemberTokenBean> CREATOR = new Creator<MemberTokenBean>() {
        @Override
        public MemberTokenBean createFromParcel(Parcel source) {
            return new MemberTokenBean(source);
        }

        @Override
        public MemberTokenBean[] newArray(int size) {
            return new MemberTokenBean[size];
        }
    };
}
