/*
 * Holds a user's counters for fans, follows, media, collections, likes, plays, comments and
 * answers. Gson maps them from JSON, and the object is passed between components as a Parcelable.
 * Every counter is a long except mediaNum, which is an int, so the write and read sequences must
 * use writeInt and readInt at the third position and long calls everywhere else. The setters only
 * assign, so negative or otherwise odd counts are kept exactly as given.
 */
package com.yixia.module.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserStatsBean implements Parcelable {


    @SerializedName("fansNum")
    private long fansNum;
    @SerializedName("followNum")
    private long followNum;

    /**
     * This is the only int counter. A JSON value outside the int range makes Gson's parsing fail
     * with a syntax exception instead of being widened.
     */
    @SerializedName("mediaNum")
    private int mediaNum;

    @SerializedName("collectNum")
    private long collectNum;

    @SerializedName("likeNum")
    private long likeNum;

    @SerializedName("mediaPlayNum")
    private long mediaPlayNum;

    @SerializedName("mediaCommentNum")
    private long mediaCommentNum;

    @SerializedName("answerNum")
    private long answerNum;


    public long getAnswerNum() {
        return answerNum;
    }

    public long getCollectNum() {
        return collectNum;
    }

    public long getFansNum() {
        return fansNum;
    }

    public long getFollowNum() {
        return followNum;
    }

    public long getLikeNum() {
        return likeNum;
    }

    public long getMediaCommentNum() {
        return mediaCommentNum;
    }

    public int getMediaNum() {
        return mediaNum;
    }

    public long getMediaPlayNum() {
        return mediaPlayNum;
    }

    public void setAnswerNum(long answerCount) {
        this.answerNum = answerCount;
    }

    public void setCollectNum(long favoriteCount) {
        this.collectNum = favoriteCount;
    }

    public void setFansNum(long followers) {
        this.fansNum = followers;
    }

    public void setFollowNum(long following) {
        this.followNum = following;
    }

    public void setLikeNum(long likeCount) {
        this.likeNum = likeCount;
    }

    public void setMediaCommentNum(long mediaCommentCount) {
        this.mediaCommentNum = mediaCommentCount;
    }

    public void setMediaNum(int mediaCount) {
        this.mediaNum = mediaCount;
    }

    public void setMediaPlayNum(long mediaPlayCount) {
        this.mediaPlayNum = mediaPlayCount;
    }

    public UserStatsBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The eight values are written in declaration order, fansNum first and answerNum last, and
        // the Parcel constructor reads them in the same order. A new field has to be written and
        // read at the same position in both places.
        dest.writeLong(this.fansNum);
        dest.writeLong(this.followNum);
        dest.writeInt(this.mediaNum);
        dest.writeLong(this.collectNum);
        dest.writeLong(this.likeNum);
        dest.writeLong(this.mediaPlayNum);
        dest.writeLong(this.mediaCommentNum);
        dest.writeLong(this.answerNum);
    }

    public UserStatsBean(Parcel in) {
        this.fansNum = in.readLong();
        this.followNum = in.readLong();
        this.mediaNum = in.readInt();
        this.collectNum = in.readLong();
        this.likeNum = in.readLong();
        this.mediaPlayNum = in.readLong();
        this.mediaCommentNum = in.readLong();
        this.answerNum = in.readLong();
    }

    /**
     * The framework calls this creator to rebuild a UserStatsBean, or an array of them, from a
     * Parcel.
     */
    public static final Parcelable.Creator<UserStatsBean> CREATOR = new Parcelable.Creator<UserStatsBean>() {
        @Override
        public UserStatsBean createFromParcel(Parcel source) {
            return new UserStatsBean(source);
        }

        @Override
        public UserStatsBean[] newArray(int size) {
            return new UserStatsBean[size];
        }
    };
}
