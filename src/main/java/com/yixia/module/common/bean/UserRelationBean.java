/*
 * Holds the follow and block flags plus an int sourceFollow for a user relation. Gson reads it
 * from JSON, and it is passed between components as a Parcelable. Only follow and black carry
 * @Expose, so a Gson built to require exposure skips sourceFollow, while a default Gson reads all
 * three.
 */
package com.yixia.module.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserRelationBean implements Parcelable {


    @Expose
    @SerializedName("follow")
    private boolean follow;
    @SerializedName("sourceFollow")
    private int sourceFollow;

    @Expose
    @SerializedName("black")
    private boolean black;

    public int getSourceFollow() {
        return sourceFollow;
    }

    public boolean isBlack() {
        return black;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setBlack(boolean black) {
        this.black = black;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public void setSourceFollow(int sourceFollow) {
        this.sourceFollow = sourceFollow;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean is written as one byte, 1 for true and 0 for false, and the constructor
        // reads it back with readByte() != 0. The byte, int, byte sequence here must match the
        // read sequence.
        dest.writeByte(this.follow ? (byte) 1 : (byte) 0);
        dest.writeInt(this.sourceFollow);
        dest.writeByte(this.black ? (byte) 1 : (byte) 0);
    }

    public UserRelationBean() {
    }

    public UserRelationBean(Parcel in) {
        this.follow = in.readByte() != 0;
        this.sourceFollow = in.readInt();
        this.black = in.readByte() != 0;
    }

    /**
     * The framework uses this creator to rebuild instances through the Parcel constructor below.
     */
    public static final Parcelable.Creator<UserRelationBean> CREATOR = new Parcelable.Creator<UserRelationBean>() {
        @Override
        public UserRelationBean createFromParcel(Parcel source) {
            return new UserRelationBean(source);
        }

        @Override
        public UserRelationBean[] newArray(int size) {
            return new UserRelationBean[size];
        }
    };
}
