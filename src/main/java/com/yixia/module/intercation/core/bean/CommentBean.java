/*
 * Holds one comment, filled by Gson from JSON whose keys differ from the field names (cmtId, pid,
 * tid, uid, isUper, replys), and passed between Android components as a Parcelable. writeToParcel
 * writes the fields in a fixed order, and the Parcel constructor must read them back in that same
 * order. Adding or reordering a field means changing both methods together. The nested user, stats
 * and relation objects go through their own Parcelable code, so their formats must stay stable
 * too.
 */
package com.yixia.module.intercation.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.yixia.module.common.bean.UserBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * desc：评论bean
 */
public class CommentBean implements Parcelable{

    @SerializedName("cmtId")
    private String commentId;//评论id
    @SerializedName("mediaId")
    private String mediaId;//被评论的媒体ID
    @SerializedName("pid")
    private String parentId;//父评论的评论ID
    @SerializedName("tid")
    private String threadId;//一级评论id
    @SerializedName("uid")
    private String userId;//评论人的用户ID
    @SerializedName("isUper")
    private boolean isUploader;//是否是UP主评论
    @SerializedName("content")
    private String content;//评论内容
    @SerializedName("status")
    private String status;//评论状态
     @SerializedName("createTime")
    private long createTime;//评论创建时间
    @SerializedName("userInfo")
    private UserBean userInfo;//评论人的用户信息

    @SerializedName("toUserInfo")
    private UserBean toUserInfo;//被@用户的用户信息

    @SerializedName("stats")
    private CommentStatsBean stats;//点赞数,回复数

    @SerializedName("relation")
    private CommentRelationBean relation;//评论关系

    @SerializedName("replys")
    private List<String> replys;//回复内容

    @SerializedName("rootReplyCount")
    private long rootReplyCount;//回复总数

    /**
     * Reads values in exactly the order writeToParcel writes them, and a mismatch shifts every
     * later read. rootReplyCount comes before replys here, which differs from the order the fields
     * are declared in.
     */
    public CommentBean(Parcel in) {
        commentId = in.readString();
        mediaId = in.readString();
        parentId = in.readString();
        threadId = in.readString();
        userId = in.readString();
        // The flag travels as a byte, so any nonzero byte counts as true, while writeToParcel only
        // ever writes 1 or 0.
        isUploader = in.readByte() != 0;
        content = in.readString();
        status = in.readString();
        createTime = in.readLong();
        // A null user written by writeParcelable reads back as null, so userInfo, toUserInfo,
        // stats and relation may all be null after unparceling.
        userInfo = in.readParcelable(UserBean.class.getClassLoader());
        toUserInfo = in.readParcelable(UserBean.class.getClassLoader());
        stats = in.readParcelable(CommentStatsBean.class.getClassLoader());
        rootReplyCount = in.readLong();
        // createStringArrayList returns null when writeStringList was given null, so a missing
        // reply list stays null and does not become empty.
        replys = in.createStringArrayList();
        relation = in.readParcelable(CommentRelationBean.class.getClassLoader());
    }

    /**
     * Android uses this creator to rebuild CommentBean objects, and arrays of them, from a Parcel.
     */
    public static final Creator<CommentBean> CREATOR = new Creator<CommentBean>() {
        @Override
        public CommentBean createFromParcel(Parcel in) {
            return new CommentBean(in);
        }

        @Override
        public CommentBean[] newArray(int size) {
            return new CommentBean[size];
        }
    };

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setRootReplyCount(long rootReplyCount) {
        this.rootReplyCount = rootReplyCount;
    }

    public void setReplys(List<String> replys) {
        this.replys = replys;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    public void setToUserInfo(UserBean toUserInfo) {
        this.toUserInfo = toUserInfo;
    }

    public void setThreadId(String threadId) {
        this.threadId = threadId;
    }

    public void setUploader(boolean uploader) {
        isUploader = uploader;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public UserBean getUserInfo() {
        return userInfo;
    }

    public CommentRelationBean getRelation() {
        return relation;
    }

    public CommentStatsBean getStats() {
        return stats;
    }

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

    public List<String> getReplys() {
        return replys;
    }

    public String getStatus() {
        return status;
    }

    public UserBean getToUserInfo() {
        return toUserInfo;
    }

    public String getThreadId() {
        return threadId;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isUploader() {
        return isUploader;
    }

    public void setUserInfo(UserBean userInfo) {
        this.userInfo = userInfo;
    }


    public void setRelation(CommentRelationBean relation) {
        this.relation = relation;
    }

    public void setStats(CommentStatsBean stats) {
        this.stats = stats;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns zero because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(commentId);
        dest.writeString(mediaId);
        dest.writeString(parentId);
        dest.writeString(threadId);
        dest.writeString(userId);
        dest.writeByte((byte) (isUploader ? 1 : 0));
        dest.writeString(content);
        dest.writeString(status);
        dest.writeLong(createTime);
        dest.writeParcelable(userInfo, flags);
        dest.writeParcelable(toUserInfo, flags);
        dest.writeParcelable(stats, flags);
        dest.writeLong(rootReplyCount);
        dest.writeStringList(replys);
        dest.writeParcelable(relation, flags);
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }


    /**
     * Leaves every field at its default value (null, false or 0). Gson or the caller then fills
     * the fields through the setters.
     */
    public CommentBean() {
    }
}
