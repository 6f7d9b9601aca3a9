package com.module.main.report.event;

import com.google.gson.annotations.SerializedName;

/**
 * Gson payload logged as comment_text_click: the text of a comment tapped.
 */
public class CommentTextClickEvent {

    @SerializedName("mediaId")
    private final String mediaId;
    @SerializedName("cmtId")
    private final String commentId;
    @SerializedName("source")
    private final int source;

    public CommentTextClickEvent(String mediaId, String commentId, int source) {
        this.mediaId = mediaId;
        this.commentId = commentId;
        this.source = source;
    }
}
