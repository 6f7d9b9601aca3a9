package com.client.common.content.comment;

import com.google.gson.annotations.SerializedName;

/**
 * Form fields of /interaction/comment/info: one comment of a media.
 */
public class CommentInfoRequestBean {

    @SerializedName("mediaId")
    private final String mediaId;
    @SerializedName("cmtId")
    private final String commentId;

    public CommentInfoRequestBean(String mediaId, String commentId) {
        this.mediaId = mediaId;
        this.commentId = commentId;
    }
}
