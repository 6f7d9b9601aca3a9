/*
 * Immutable payload whose seven fields are set once by the constructor, have no getters and are
 * written out by Gson under their @SerializedName keys, so commentId goes out as "cmtId". The type
 * and level ints are written as given, with no check of their values.
 */
package com.module.main.report.event;

import com.google.gson.annotations.SerializedName;

/**
 * Gson payload logged as comment_raise: a comment liked (type 2) or its like taken back (1).
 */
public class CommentRaiseEvent {

    @SerializedName("time")
    private final long time;
    @SerializedName("mediaId")
    private final String mediaId;
    @SerializedName("cmtId")
    private final String commentId;
    @SerializedName("source")
    private final int source;
    @SerializedName("type")
    private final int type;
    @SerializedName("contentId")
    private final String contentId;
    @SerializedName("level")
    private final int level;

    public CommentRaiseEvent(long time, String mediaId, String commentId, int source, int type, String contentId, int level) {
        this.time = time;
        this.mediaId = mediaId;
        this.commentId = commentId;
        this.source = source;
        this.type = type;
        this.contentId = contentId;
        this.level = level;
    }
}
