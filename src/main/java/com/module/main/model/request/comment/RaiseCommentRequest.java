package com.module.main.model.request.comment;

import com.client.common.content.param.comment.CommentDigRequestBean;

/**
 * Likes a comment or takes the like back (likeType), for the row at position.
 */
public class RaiseCommentRequest extends CommentDigRequestBean {

    /**
     * type: the like (digType 1002); action: the content liked is a comment; like/unlike: op.
     */
    public static class Action {
        public static final String type = "1002";
        public static final String action = "2";
        public static final String like = "1";
        public static final String unlike = "2";
    }
}
