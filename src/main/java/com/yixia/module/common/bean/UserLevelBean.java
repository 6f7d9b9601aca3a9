/*
 * Holds a user's status, level and user type. Gson fills it from JSON through the serialized
 * names, and it travels between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must both handle the three ints in the order status, userType, level, which is not
 * the order the fields are declared in.
 */
package com.yixia.module.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserLevelBean implements Parcelable {

    @SerializedName("status")
    private int status;

    @SerializedName("level")
    private int level;

    @SerializedName("userType")
    private int userType;

    public int getLevel() {
        return level;
    }

    public int getStatus() {
        return status;
    }

    public int getUserType() {
        return userType;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public UserLevelBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor exactly. A parcel carries no field names,
        // so swapping two writes would silently swap userType and level on read.
        dest.writeInt(this.status);
        dest.writeInt(this.userType);
        dest.writeInt(this.level);
    }

    public UserLevelBean(Parcel in) {
        this.status = in.readInt();
        this.userType = in.readInt();
        this.level = in.readInt();
    }

    /**
     * The Android framework finds this creator by the name CREATOR and uses it to rebuild single
     * instances and arrays when unparcelling.
     */
    public static final Parcelable.Creator<UserLevelBean> CREATOR = new Parcelable.Creator<UserLevelBean>() {
        @Override
        public UserLevelBean createFromParcel(Parcel source) {
            return new UserLevelBean(source);
        }

        @Override
        public UserLevelBean[] newArray(int size) {
            return new UserLevelBean[size];
        }
    };
}
