/*
 * Holds a comment's reply and like counts, taken from the JSON keys replyNum and likeNum. It
 * parcels them as two longs in a fixed order.
 */
package com.yixia.module.intercation.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * desc：评论统计数据
 */
public class CommentStatsBean implements Parcelable {
    @SerializedName("replyNum")
    private long replyNum;
    @SerializedName("likeNum")
    private long likeNum;

    public CommentStatsBean() {

    }
    /**
     * Reads replyNum first and likeNum second, mirroring writeToParcel. Both values are longs, so
     * swapping the order on one side would silently exchange the two counts and raise no error.
     */
    public CommentStatsBean(Parcel in) {
        replyNum = in.readLong();
        likeNum = in.readLong();
    }

    public static final Creator<CommentStatsBean> CREATOR = new Creator<CommentStatsBean>() {
        @Override
        public CommentStatsBean createFromParcel(Parcel in) {
            return new CommentStatsBean(in);
        }

        @Override
        public CommentStatsBean[] newArray(int size) {
            return new CommentStatsBean[size];
        }
    };

    public long getReplyNum() {
        return replyNum;
    }

    public long getLikeNum() {
        return likeNum;
    }

    public void setReplyNum(long replyNum) {
        this.replyNum = replyNum;
    }

    public void setLikeNum(long likeNum) {
        this.likeNum = likeNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(replyNum);
        dest.writeLong(likeNum);
    }
}
