/*
 * Holds a single like flag read from the JSON key like. It parcels the flag as one byte, and the
 * Parcel constructor turns that byte back into a boolean.
 */
package com.yixia.module.intercation.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * desc：评论关系
 */
public class CommentRelationBean implements Parcelable {


    @SerializedName("like")
    private boolean like;


    public CommentRelationBean() {

    }
    public CommentRelationBean(Parcel in) {
        // Any nonzero byte reads as true, matching the 1 or 0 written by writeToParcel.
        like = in.readByte() != 0;
    }

    public static final Creator<CommentRelationBean> CREATOR = new Creator<CommentRelationBean>() {
        @Override
        public CommentRelationBean createFromParcel(Parcel in) {
            return new CommentRelationBean(in);
        }

        @Override
        public CommentRelationBean[] newArray(int size) {
            return new CommentRelationBean[size];
        }
    };

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (like ? 1 : 0));
    }
}
