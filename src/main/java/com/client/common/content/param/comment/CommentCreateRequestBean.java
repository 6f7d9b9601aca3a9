package com.client.common.content.param.comment;

import com.google.gson.annotations.SerializedName;

/**
 * Form fields of /interaction/comment/create: the answer's media, the comment replied to (none
 * for a new comment) and the text.
 */
public class CommentCreateRequestBean {

    @SerializedName("mediaId")
    private final String mediaId;
    @SerializedName("cmtId")
    private final String commentId;
    @SerializedName("text")
    private final String text;

    public CommentCreateRequestBean(String mediaId, String commentId, String text) {
        this.mediaId = mediaId;
        this.commentId = commentId;
        this.text = text;
    }
}
