package com.module.main.model.request.comment;

import com.client.common.content.param.comment.CommentDeleteRequestBean;

/**
 * Deletes one's own comment; position is the row that goes when the server agrees.
 */
public class DeleteCommentRequest extends CommentDeleteRequestBean {
}
