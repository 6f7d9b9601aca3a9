/*
 * Immutable payload whose five fields are set once by the constructor, have no getters and are
 * written out by Gson under their @SerializedName keys, so commentId goes out as "cmtId".
 */
package com.module.main.report.event;

import com.google.gson.annotations.SerializedName;

/**
 * Gson payload logged as comment_delete: when, which media and comment, where from.
 */
public class CommentDeleteEvent {

    @SerializedName("time")
    private final long time;
    @SerializedName("mediaId")
    private final String mediaId;
    @SerializedName("cmtId")
    private final String commentId;
    @SerializedName("source")
    private final int source;
    @SerializedName("contentId")
    private final String contentId;

    public CommentDeleteEvent(long time, String mediaId, String commentId, int source, String contentId) {
        this.time = time;
        this.mediaId = mediaId;
        this.commentId = commentId;
        this.source = source;
        this.contentId = contentId;
    }
}
