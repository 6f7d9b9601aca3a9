/*
 * Carries a comment's reply and like counters as longs, mapped by Gson from replyNum and likeNum
 * and parcelled as two longs in that order.
 */
package com.yixia.know.bean.comment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CommentStatsBean implements Parcelable {
    /**
     * replyNum : 3
     * likeNum : 6
     */

    @SerializedName("replyNum")
    private long replyNum;
    @SerializedName("likeNum")
    private long likeNum;

    public long getReplyNum() {
        return replyNum;
    }

    public long getLikeNum() {
        return likeNum;
    }

    public void setReplyNum(long replyNumber) {
        this.replyNum = replyNumber;
    }

    public void setLikeNum(long upNumber) {
        this.likeNum = upNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is replyNum, then likeNum; the Parcel constructor reads them back in that
        // order, so swapping either side would swap the two counts.
        dest.writeLong(this.replyNum);
        dest.writeLong(this.likeNum);
    }

    /**
     * Both counters start at 0 when the object is built by hand, or when Gson finds no matching
     * key.
     */
    public CommentStatsBean() {}

    public CommentStatsBean(Parcel in) {
        this.replyNum = in.readLong();
        this.likeNum = in.readLong();
    }

    public static final Creator<CommentStatsBean> CREATOR = new Creator<CommentStatsBean>() {
        @Override
        public CommentStatsBean createFromParcel(Parcel source) {
            return new CommentStatsBean(source);
        }

        @Override
        public CommentStatsBean[] newArray(int size) {
            return new CommentStatsBean[size];
        }
    };
}
