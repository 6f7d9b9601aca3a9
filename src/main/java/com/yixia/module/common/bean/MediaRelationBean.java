/*
 * Holds one user's relation flags for a media item (collected, liked, watch later) plus an int up
 * value. Gson maps them from JSON and they pass between components as a Parcelable. Each boolean
 * travels in the Parcel as an int 1 or 0. Every field carries @Expose, so a Gson built to require
 * that annotation still maps all four.
 */
package com.yixia.module.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 媒体关系校验信息
 */
public class MediaRelationBean implements Parcelable {

    /**
     * 是否收藏
     */
    @Expose
    @SerializedName("collect")
    private boolean collected;

    /**
     * 是否喜欢
     */
    @Expose
    @SerializedName("like")
    private boolean liked;

    /**
     * 是否稍后再看
     */
    @Expose
    @SerializedName("watchLater")
    private boolean watchLater;

    /**
     * 我对该媒体操作的情况
     */
    @Expose
    @SerializedName("up")
    private int up;

    /**
     * Used by Gson; the flags default to false and up to 0 when their keys are absent.
     */
    public MediaRelationBean() {

    }

    /**
     * up is a plain int taken from JSON, and no values for it are defined in this class.
     */
    public int getUp() {
        return up;
    }

    public boolean getCollected() {
        return collected;
    }

    public boolean getLiked() {
        return liked;
    }

    public boolean getWatchLater() {
        return watchLater;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public void setUp(int up) {
        this.up = up;
    }

    public void setWatchLater(boolean watchLater) {
        this.watchLater = watchLater;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // true is written as 1 and false as 0, in the order collected, liked, watchLater, up.
        dest.writeInt(this.collected ? 1 : 0);
        dest.writeInt(this.liked ? 1 : 0);
        dest.writeInt(this.watchLater ? 1 : 0);
        dest.writeInt(this.up);
    }

    public MediaRelationBean(Parcel in) {
        // Only exactly 1 reads back as true, which matches the 1 or 0 that writeToParcel writes.
        this.collected = in.readInt() == 1;
        this.liked = in.readInt() == 1;
        this.watchLater = in.readInt() == 1;
        this.up = in.readInt();
    }

    public static final Creator<MediaRelationBean> CREATOR = new Creator<MediaRelationBean>() {
        @Override
        public MediaRelationBean createFromParcel(Parcel source) {
            return new MediaRelationBean(source);
        }

        @Override
        public MediaRelationBean[] newArray(int size) {
            return new MediaRelationBean[size];
        }
    };
}
