/*
 * Carries the media and comment ids of one delete request, which Gson serialises under mediaId and
 * cmtId.
 */
package com.client.common.content.param.comment;

import com.google.gson.annotations.SerializedName;

/**
 * Form fields of /interaction/comment/delete; position is the row in the list and is not sent.
 */
public class CommentDeleteRequestBean {

    @SerializedName("mediaId")
    private String mediaId;
    @SerializedName("cmtId")
    private String commentId;
    /**
     * transient keeps Gson from serialising it; as an Integer it stays null until set, unlike a
     * primitive field.
     */
    private transient Integer position;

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

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }
}
