package com.client.common.content.param.comment;

import com.google.gson.annotations.SerializedName;

/**
 * Form fields of a comment like (/interaction/dig/dig): the liked comment goes as contentId, the
 * answer it is under as mediaId, its author as toUserId; op 1 likes, 2 takes the like back.
 * position is the row in the list and is not sent.
 */
public class CommentDigRequestBean {

    @SerializedName("mediaId")
    private String mediaId;
    @SerializedName("contentId")
    private String commentId;
    @SerializedName("digType")
    private String type;
    @SerializedName("contentType")
    private String action;
    @SerializedName("op")
    private String likeType;
    @SerializedName("toUserId")
    private String userId;
    private transient int position = -1;

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getLikeType() {
        return likeType;
    }

    public void setLikeType(String likeType) {
        this.likeType = likeType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
