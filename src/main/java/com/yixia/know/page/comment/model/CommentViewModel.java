/*
 * Holds the comment screens' request sources and shared state for one owner. None of the six
 * sources is built here: each stays null until its setter is called, and every getter, including
 * the page loader BaseListViewModel asks for, returns whatever was last set. The single
 * requestBean is both the page request and the page info, so paging changes made through either
 * getter land on the same object. newComment and commentCount are plain LiveData that users of
 * this model post to and read.
 */
package com.yixia.know.page.comment.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.client.common.content.comment.CommentInfoRequestBean;
import com.client.common.content.param.comment.CommentCreateRequestBean;
import com.client.common.content.param.comment.CommentDeleteRequestBean;
import com.client.common.content.param.comment.CommentDigRequestBean;
import com.client.data.source.DataSource;
import com.client.data.source.RequestFactory;
import com.yixia.know.bean.comment.CommentBean;
import com.yixia.know.library.mvvm.viewmodel.BaseListViewModel;

import app.model.PageResult;
import app.request.CommentListRequestBean;
import lib.module.common.content.param.BaseRequestBean;

/**
 * Comments of the answer shown: the pages of its list (requestBean, also the page info), the
 * sources its binder sets (list, replies, create, like, delete, one comment), the comment just
 * sent and the answer's comment count.
 */
public class CommentViewModel extends BaseListViewModel<CommentBean> {

    /**
     * Pages of top-level comments; also handed out as the page loader.
     */
    private DataSource<BaseRequestBean, PageResult<CommentBean>> commentListSource;
    /**
     * Pages of replies under one comment, loaded by ReplyCommentActivity.
     */
    private DataSource<BaseRequestBean, PageResult<CommentBean>> replyListSource;
    /**
     * Creates a comment or a reply; SendCommentActivity sets its requestData and observes its
     * liveData.
     */
    private RequestFactory<CommentCreateRequestBean, CommentBean> createCommentSource;
    private RequestFactory<CommentDigRequestBean, Object> digSource;
    private RequestFactory<CommentDeleteRequestBean, Object> deleteSource;
    private RequestFactory<CommentInfoRequestBean, CommentBean> commentInfoSource;

    /**
     * Final, so every getter hands out this one object for the whole life of the model.
     */
    private final CommentListRequestBean requestBean = new CommentListRequestBean();
    private final MutableLiveData<CommentBean> newComment = new MutableLiveData<>();
    private final MutableLiveData<Long> commentCount = new MutableLiveData<>();
    /**
     * A plain flag with no effect inside this class. Like the rest of the model, it keeps its
     * value across configuration changes.
     */
    private boolean answerSelected;

    public CommentViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns the list source as it was set, or null if setCommentListSource has not run yet.
     */
    @Override
    public DataSource<BaseRequestBean, PageResult<CommentBean>> createPageLoader() {
        return commentListSource;
    }

    @Override
    public BaseRequestBean createPage() {
        return requestBean;
    }

    /**
     * Same field as getCommentListSource.
     */
    public DataSource<BaseRequestBean, PageResult<CommentBean>> getComments() {
        return commentListSource;
    }

    /**
     * Same field as getCommentInfoSource; likewise, getLikeResult and getDeleteResult below return
     * the dig and delete sources.
     */
    public RequestFactory<CommentInfoRequestBean, CommentBean> getCommentSource() {
        return commentInfoSource;
    }

    public RequestFactory<CommentDigRequestBean, Object> getLikeResult() {
        return digSource;
    }

    public RequestFactory<CommentDeleteRequestBean, Object> getDeleteResult() {
        return deleteSource;
    }

    public CommentListRequestBean getRequestBean() {
        return requestBean;
    }

    /**
     * Same object as getRequestBean.
     */
    public CommentListRequestBean getPageInfo() {
        return requestBean;
    }

    public MutableLiveData<CommentBean> getNewComment() {
        return newComment;
    }

    /**
     * Empty until someone posts a count; no code here updates it.
     */
    public MutableLiveData<Long> getCommentCount() {
        return commentCount;
    }

    public boolean isAnswerSelected() {
        return answerSelected;
    }

    public void setAnswerSelected(boolean answerSelected) {
        this.answerSelected = answerSelected;
    }

    public DataSource<BaseRequestBean, PageResult<CommentBean>> getCommentListSource() {
        return commentListSource;
    }

    public void setCommentListSource(DataSource<BaseRequestBean, PageResult<CommentBean>> commentListSource) {
        this.commentListSource = commentListSource;
    }

    public DataSource<BaseRequestBean, PageResult<CommentBean>> getReplyListSource() {
        return replyListSource;
    }

    public void setReplyListSource(DataSource<BaseRequestBean, PageResult<CommentBean>> replyListSource) {
        this.replyListSource = replyListSource;
    }

    public RequestFactory<CommentCreateRequestBean, CommentBean> getCreateCommentSource() {
        return createCommentSource;
    }

    public void setCreateCommentSource(RequestFactory<CommentCreateRequestBean, CommentBean> createCommentSource) {
        this.createCommentSource = createCommentSource;
    }

    public RequestFactory<CommentDigRequestBean, Object> getDigSource() {
        return digSource;
    }

    public void setDigSource(RequestFactory<CommentDigRequestBean, Object> digSource) {
        this.digSource = digSource;
    }

    public RequestFactory<CommentDeleteRequestBean, Object> getDeleteSource() {
        return deleteSource;
    }

    public void setDeleteSource(RequestFactory<CommentDeleteRequestBean, Object> deleteSource) {
        this.deleteSource = deleteSource;
    }

    public RequestFactory<CommentInfoRequestBean, CommentBean> getCommentInfoSource() {
        return commentInfoSource;
    }

    public void setCommentInfoSource(RequestFactory<CommentInfoRequestBean, CommentBean> commentInfoSource) {
        this.commentInfoSource = commentInfoSource;
    }
}
