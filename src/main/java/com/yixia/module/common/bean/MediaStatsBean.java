/*
 * Holds six counters for one media item (plays, comments, collects, likes, shares and ups) as
 * longs. Gson fills them from JSON and they pass between components as a Parcelable.
 * ContentMediaBean carries it under the "stats" key.
 */
package com.yixia.module.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 媒体统计数据
 */
public class MediaStatsBean implements Parcelable {

    /**
     * 播放数
     */
    @SerializedName("playNum")
    private long playNum;

    /**
     * 评论数
     */
    @SerializedName("commentNum")
    private long commentNum;

    /**
     * 收藏数
     */
    @SerializedName("collectNum")
    private long collectNum;

    /**
     * 喜欢数
     */
    @SerializedName("likeNum")
    private long likeNum;

    /**
     * 分享数
     */
    @SerializedName("shareNum")
    private long shareNum;

    /**
     * 赞同数
     */
    @SerializedName("upNum")
    private long upNum;

    /**
     * Counts start at 0, and a count missing from the JSON stays 0.
     */
    public MediaStatsBean() {

    }

    public long getCommentNum() {
        return commentNum;
    }

    public long getCollectNum() {
        return collectNum;
    }

    public long getLikeNum() {
        return likeNum;
    }

    public long getPlayNum() {
        return playNum;
    }

    public long getShareNum() {
        return shareNum;
    }

    public long getUpNum() {
        return upNum;
    }

    public void setCommentNum(long commentCount) {
        this.commentNum = commentCount;
    }

    public void setCollectNum(long favoriteCount) {
        this.collectNum = favoriteCount;
    }

    public void setLikeNum(long likeCount) {
        this.likeNum = likeCount;
    }

    public void setPlayNum(long playCount) {
        this.playNum = playCount;
    }

    public void setShareNum(long shareCount) {
        this.shareNum = shareCount;
    }

    public void setUpNum(long upNum) {
        this.upNum = upNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes six longs in the order play, comment, collect, like, share, up. All share one
        // type, so if the constructor read them in another order it would exchange counts silently
        // instead of failing.
        dest.writeLong(this.playNum);
        dest.writeLong(this.commentNum);
        dest.writeLong(this.collectNum);
        dest.writeLong(this.likeNum);
        dest.writeLong(this.shareNum);
        dest.writeLong(this.upNum);
    }

    /**
     * Reads the longs in the same order writeToParcel writes them.
     */
    public MediaStatsBean(Parcel in) {
        this.playNum = in.readLong();
        this.commentNum = in.readLong();
        this.collectNum = in.readLong();
        this.likeNum = in.readLong();
        this.shareNum = in.readLong();
        this.upNum = in.readLong();
    }

    public static final Creator<MediaStatsBean> CREATOR = new Creator<MediaStatsBean>() {
        @Override
        public MediaStatsBean createFromParcel(Parcel source) {
            return new MediaStatsBean(source);
        }

        @Override
        public MediaStatsBean[] newArray(int size) {
            return new MediaStatsBean[size];
        }
    };
}
