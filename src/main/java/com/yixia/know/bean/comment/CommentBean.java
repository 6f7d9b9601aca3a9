/*
 * Holds one comment as Gson maps it from JSON, with its author and reply-target users, like state,
 * counters and reply id list, and carries it between Android components as a Parcelable. Gson
 * fills the fields by reflection through the SerializedName keys. writeToParcel and the Parcel
 * constructor copy the same fifteen fields in one fixed order, and CREATOR uses that constructor
 * to rebuild instances. The nested UserBean, CommentStatsBean and CommentRelationBean objects are
 * parcelled as Parcelables of their own.
 */
package com.yixia.know.bean.comment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.yixia.module.common.bean.UserBean;

import java.util.List;

public class CommentBean implements Parcelable {

    @SerializedName("content")
    private String content;
    @SerializedName("mediaId")
    private String mediaId;
    /**
     * Gson matches this field only through the "pid" annotation, so the field can be renamed
     * freely, but changing the annotation string stops that key from being filled; the same holds
     * for tid, uid, isUper, cmtId and replys.
     */
    @SerializedName("pid")
    private String parentId;
    @SerializedName("tid")
    private String topId;
    @SerializedName("uid")
    private String userId;
    @SerializedName("isUper")
    private boolean upUser;
    @SerializedName("userInfo")
    private UserBean userInfo;
    @SerializedName("createTime")
    private long createTime;
    @SerializedName("relation")
    private CommentRelationBean relation;
    @SerializedName("toUserInfo")
    private UserBean toUserInfo;
    @SerializedName("stats")
    private CommentStatsBean stats;
    @SerializedName("cmtId")
    private String commentId;
    @SerializedName("status")
    private String status;

    public UserBean getUserInfo() {
        return userInfo;
    }

    public CommentRelationBean getRelation() {
        return relation;
    }

    public CommentStatsBean getStats() {
        return stats;
    }

    /**
     * Declared below the getters but still mapped by Gson and parcelled like the other fields; it
     * is stored apart from stats.replyNum, and neither value is derived from the other here.
     */
    @SerializedName("rootReplyCount")
    private long rootReplyCount;

    /**
     * Filled from the key "replys"; a null list survives parcelling because writeStringList and
     * createStringArrayList both encode null.
     */
    @SerializedName("replys")
    private List<String> replyList;

    public String getContent() {
        return content;
    }

    public String getMediaId() {
        return mediaId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getParentId() {
        return parentId;
    }
    public long getRootReplyCount() {
        return rootReplyCount;
    }

    public List<String> getReplyList() {
        return replyList;
    }


    public String getStatus() {
        return status;
    }

    public UserBean getToUserInfo() {
        return toUserInfo;
    }


    public String getTopId() {
        return topId;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isUpUser() {
        return upUser;
    }

    /**
     * Stores the passed reference as-is with no copy, so later changes to that UserBean show
     * through this comment.
     */
    public void setUserInfo(UserBean author) {
        this.userInfo = author;
    }

    public void setRelation(CommentRelationBean commentRelationBean) {
        this.relation = commentRelationBean;
    }

    public void setStats(CommentStatsBean commentStatsBean) {
        this.stats = commentStatsBean;
    }

    public void setContent(String content) {
        this.content = content;
    }


    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.commentId);
        dest.writeString(this.mediaId);
        dest.writeString(this.parentId);
        dest.writeString(this.topId);
        dest.writeString(this.userId);
        // The boolean goes out as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.upUser ? (byte) 1 : (byte) 0);
        dest.writeString(this.content);
        dest.writeString(this.status);
        dest.writeLong(this.createTime);
        // Null nested objects are allowed: writeParcelable records a null marker, and
        // readParcelable then returns null.
        dest.writeParcelable(this.userInfo, flags);
        dest.writeParcelable(this.toUserInfo, flags);
        dest.writeParcelable(this.stats, flags);
        dest.writeLong(this.rootReplyCount);
        dest.writeStringList(this.replyList);
        dest.writeParcelable(this.relation, flags);
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setRootReplyCount(long rootReplyCount) {
        this.rootReplyCount = rootReplyCount;
    }

    public void setReplyList(List<String> replyList) {
        this.replyList = replyList;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setToUserInfo(UserBean toAuthor) {
        this.toUserInfo = toAuthor;
    }

    public void setTopId(String topId) {
        this.topId = topId;
    }

    public void setUpUser(boolean upUser) {
        this.upUser = upUser;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setMediaId(String contentId) {
        this.mediaId = contentId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCommentId(String id) {
        this.commentId = id;
    }

    /**
     * Used by Gson and by code that builds a comment by hand; every field starts as null, false or
     * 0.
     */
    public CommentBean() {}

    /**
     * Reverse of writeToParcel; each read must match the type written at that position, or every
     * later field comes out shifted.
     */
    public CommentBean(Parcel in) {
        this.commentId = in.readString();
        this.mediaId = in.readString();
        this.parentId = in.readString();
        this.topId = in.readString();
        this.userId = in.readString();
        this.upUser = in.readByte() != 0;
        this.content = in.readString();
        this.status = in.readString();
        this.createTime = in.readLong();
        // Passing each nested type's class loader lets readParcelable find that type's CREATOR.
        this.userInfo = in.readParcelable(UserBean.class.getClassLoader());
        this.toUserInfo = in.readParcelable(UserBean.class.getClassLoader());
        this.stats = in.readParcelable(CommentStatsBean.class.getClassLoader());
        this.rootReplyCount = in.readLong();
        this.replyList = in.createStringArrayList();
        this.relation = in.readParcelable(CommentRelationBean.class.getClassLoader());
    }

    /**
     * Android looks up this public static field by name to rebuild CommentBean instances, and
     * arrays of them, from a Parcel.
     */
    public static final Creator<CommentBean> CREATOR = new Creator<CommentBean>() {
        @Override
        public CommentBean createFromParcel(Parcel source) {
            return new CommentBean(source);
        }

        @Override
        public CommentBean[] newArray(int size) {
            return new CommentBean[size];
        }
    };
}
