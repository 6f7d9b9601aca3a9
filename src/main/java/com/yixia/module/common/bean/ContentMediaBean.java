/*
 * Holds one media item parsed by Gson from JSON: its ids and type, plus nested beans for basic
 * info, cover, stats, relation and the publishing user. It also implements Parcelable, so Android
 * can pass it between components. writeToParcel and the Parcel constructor must walk the fields in
 * the same order: first the three strings and the int, then the five nested Parcelables.
 * ContentMediaVideoBean appends its own field after this sequence, so any change to the layout
 * here also shifts what the subclass reads.
 */
package com.yixia.module.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 媒体内容
 *
 */
public class ContentMediaBean implements Parcelable {

    /**
     * 媒体id
     */
    @SerializedName("mediaId")
    private String mediaId;

    /**
     * Filled from the JSON key impressionId; it travels in the Parcel after shareId and type, not
     * next to mediaId.
     */
    @SerializedName("impressionId")
    private String impressionId;

    /**
     * 媒体内容，包括标题 摘要 时长等内容
     */
    @SerializedName("basic")
    private MediaInfoBean mediaInfo;

    /**
     * 媒体的封面
     */
    @SerializedName("cover")
    private CoverBean cover;

    /**
     * 媒体统计数据，评论、播放、收藏、点赞及分享数等
     */
    @SerializedName("stats")
    private MediaStatsBean stats;

    /**
     * 媒体关系链标识，是否喜欢 收藏 稍后再看 等
     */
    @SerializedName("relation")
    private MediaRelationBean relation;

    /**
     * 媒体发布用户的基础信息
     */
    @SerializedName("user")
    private UserBean user;

    /**
     * 唯一分享标识
     */
    @SerializedName("smId")
    private String shareId;

    /**
     * 类型
     */
    @SerializedName("type")
    private int type;

    /**
     * Gson and setter-based callers use this constructor. Every object field stays null and type
     * stays 0 until it is assigned.
     */
    public ContentMediaBean() {

    }

    public CoverBean getCover() {
        return cover;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getImpressionId() {
        return impressionId;
    }

    public MediaInfoBean getMediaInfo() {
        return mediaInfo;
    }

    public MediaRelationBean getRelation() {
        return relation;
    }

    public String getShareId() {
        return shareId;
    }

    public MediaStatsBean getStats() {
        return stats;
    }

    public int getType() {
        return type;
    }

    public UserBean getUser() {
        return user;
    }

    public void setCover(CoverBean cover) {
        this.cover = cover;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setImpressionId(String impressionId) {
        this.impressionId = impressionId;
    }

    public void setMediaInfo(MediaInfoBean mediaInfo) {
        this.mediaInfo = mediaInfo;
    }

    public void setRelation(MediaRelationBean relation) {
        this.relation = relation;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    public void setStats(MediaStatsBean stats) {
        this.stats = stats;
    }

    public void setType(int type) {
        this.type = type;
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
        // The write order is mediaId, shareId, type, impressionId, then the nested beans, which is
        // not the declaration order. The Parcel constructor reads in exactly this order, so
        // reordering either side makes later reads pick up the wrong values.
        dest.writeString(this.mediaId);
        dest.writeString(this.shareId);
        dest.writeInt(this.type);
        dest.writeString(this.impressionId);
        // writeParcelable records the nested object's class name or a null marker, so a null
        // mediaInfo, cover, stats, relation or user comes back as null rather than failing.
        dest.writeParcelable(this.mediaInfo, flags);
        dest.writeParcelable(this.cover, flags);
        dest.writeParcelable(this.stats, flags);
        dest.writeParcelable(this.relation, flags);
        dest.writeParcelable(this.user, flags);
    }

    /**
     * Rebuilds the bean from a Parcel filled by writeToParcel; ContentMediaVideoBean also calls
     * this through super. Each nested bean is read with its own class loader so that its CREATOR
     * can be found.
     */
    public ContentMediaBean(Parcel in) {
        this.mediaId = in.readString();
        this.shareId = in.readString();
        this.type = in.readInt();
        this.impressionId = in.readString();
        this.mediaInfo = in.readParcelable(MediaInfoBean.class.getClassLoader());
        this.cover = in.readParcelable(CoverBean.class.getClassLoader());
        this.stats = in.readParcelable(MediaStatsBean.class.getClassLoader());
        this.relation = in.readParcelable(MediaRelationBean.class.getClassLoader());
        this.user = in.readParcelable(UserBean.class.getClassLoader());
    }

    /**
     * The framework finds this CREATOR through the class name written by writeParcelable.
     * Subclasses declare their own CREATOR, so a parcelled subclass comes back as that subclass.
     */
    public static final Creator<ContentMediaBean> CREATOR = new Creator<ContentMediaBean>() {
        @Override
        public ContentMediaBean createFromParcel(Parcel source) {
            return new ContentMediaBean(source);
        }

        @Override
        public ContentMediaBean[] newArray(int size) {
            return new ContentMediaBean[size];
        }
    };
}
