/*
 * Bundles a signed-in user's profile, request credential, new-registration flag and update time.
 * Gson maps it from JSON and it passes between components as a Parcelable. The nested UserBean and
 * MemberTokenBean are written with their own writeToParcel, so any change to their layouts also
 * changes this bean's Parcel data.
 */
package com.yixia.module.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 用户登录信息
 */
public class MemberBean implements Parcelable {

    /**
     * 用户基础信息
     */
    @Expose
    @SerializedName("user")
    private UserBean user;

    /**
     * 请求接口需要的凭证，token
     */
    @Expose
    @SerializedName("passport")
    private MemberTokenBean passport;

    /**
     * 是否是新注册用户
     */
    @Expose
    @SerializedName("register")
    private boolean registered;

    /**
     * 用户信息的更新时间
     */
    @Expose
    @SerializedName("updateTime")
    private long updateTime;

    /**
     * Used by Gson; user and passport stay null until they are filled.
     */
    public MemberBean() {

    }

    public MemberTokenBean getPassport() {
        return passport;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public UserBean getUser() {
        return user;
    }

    public boolean getRegistered() {
        return registered;
    }

    public void setRegistered(boolean registered) {
        this.registered = registered;
    }

    public void setPassport(MemberTokenBean passport) {
        this.passport = passport;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is user, passport, the registered flag as an int 1 or 0, then updateTime; the
        // Parcel constructor reads the same sequence.
        dest.writeParcelable(this.user, flags);
        dest.writeParcelable(this.passport, flags);
        dest.writeInt(this.registered ? 1 : 0);
        dest.writeLong(this.updateTime);
    }

    public MemberBean(Parcel in) {
        this.user = in.readParcelable(UserBean.class.getClassLoader());
        this.passport = in.readParcelable(MemberTokenBean.class.getClassLoader());
        // Only exactly 1 reads back as true.
        this.registered = in.readInt() == 1;
        this.updateTime = in.readLong();
    }

    public static final Creator<MemberBean> CREATOR = new Creator<MemberBean>() {
        @Override
        public MemberBean createFromParcel(Parcel source) {
            return new MemberBean(source);
        }

        @Override
        public MemberBean[] newArray(int size) {
            return new MemberBean[size];
        }
    };
}
