package com.module.main.model.event;

import com.client.common.content.comment.CommentInfoRequestBean;

/**
 * Asks the comment source for one comment of a media (the comment a message points at).
 */
public class LoadCommentEvent extends CommentInfoRequestBean {

    public LoadCommentEvent(String mediaId, String commentId) {
        super(mediaId, commentId);
    }
}
