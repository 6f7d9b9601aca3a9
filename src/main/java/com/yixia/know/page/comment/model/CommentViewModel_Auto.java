/*
 * Wires six comment requests into a view model and cancels them together. Two are paged lists, of
 * top-level comments and of replies. The other four create, like, delete and fetch a single
 * comment. Every create call returns a new request: its parseBody reads the JSON reply into
 * ApiResponse of the declared type, getApiPath names the endpoint, and a non-empty holder's value
 * becomes the JSON body.
 */
package com.yixia.know.page.comment.model;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import app.collect.NullableHolder;
import app.model.ApiResponse;
import app.model.PageResult;
import app.net.request.BaseHttpTask;
import com.client.common.content.comment.CommentInfoRequestBean;
import com.client.common.content.param.comment.CommentCreateRequestBean;
import com.client.common.content.param.comment.CommentDeleteRequestBean;
import com.client.common.content.param.comment.CommentDigRequestBean;
import lib.module.common.content.param.BaseRequestBean;
import com.client.data.source.DataSource;
import com.client.data.source.RequestFactory;
import app.net.request2.BaseRequest;
import com.google.gson.reflect.TypeToken;
import com.yixia.know.bean.comment.CommentBean;

import java.io.Reader;

@Keep
public class CommentViewModel_Auto {
    @Keep
    public void bind(CommentViewModel t) {
        // The list and reply sources take a generic BaseRequestBean and parse a
        // PageResult<CommentBean>, so paging data arrives inside the response rather than in a
        // bare list.
        t.setCommentListSource(new DataSource<BaseRequestBean, PageResult<CommentBean>>() {
            @Override
            public BaseHttpTask<PageResult<CommentBean>> create(@NonNull NullableHolder<BaseRequestBean> holder) {
                BaseHttpTask<PageResult<CommentBean>> request = new BaseRequest<PageResult<CommentBean>>() {
                    @Override
                    public void parseBody(Reader reader) throws Exception {
                        // TypeToken with an empty anonymous body captures the nested generic type
                        // ApiResponse<PageResult<CommentBean>>, which a plain class literal could
                        // not express for Gson.
                        result = GSON.fromJson(reader, new TypeToken<ApiResponse<PageResult<CommentBean>>>() {
                        }.getType());
                    }

                    @Override
                    public String getApiPath() {
                        return "/interaction/comment/list";
                    }
                };
                // When the holder is empty the request carries no JSON body; otherwise the bean is
                // serialized as the body.
                if (!holder.isEmpty()) {
                    request.addJsonBody(holder.getValue());
                }
                return request;
            }
        });
        t.setReplyListSource(new DataSource<BaseRequestBean, PageResult<CommentBean>>() {
            @Override
            public BaseHttpTask<PageResult<CommentBean>> create(@NonNull NullableHolder<BaseRequestBean> holder) {
                BaseHttpTask<PageResult<CommentBean>> request = new BaseRequest<PageResult<CommentBean>>() {
                    @Override
                    public void parseBody(Reader reader) throws Exception {
                        result = GSON.fromJson(reader, new TypeToken<ApiResponse<PageResult<CommentBean>>>() {
                        }.getType());
                    }

                    @Override
                    public String getApiPath() {
                        return "/interaction/comment/replyList";
                    }
                };
                if (!holder.isEmpty()) {
                    request.addJsonBody(holder.getValue());
                }
                return request;
            }
        });
        // The create source replies with a single CommentBean.
        t.setCreateCommentSource(new RequestFactory<CommentCreateRequestBean, CommentBean>() {
            @Override
            public BaseHttpTask<CommentBean> create(@NonNull NullableHolder<CommentCreateRequestBean> holder) {
                BaseHttpTask<CommentBean> request = new BaseRequest<CommentBean>() {
                    @Override
                    public void parseBody(Reader reader) throws Exception {
                        result = GSON.fromJson(reader, new TypeToken<ApiResponse<CommentBean>>() {
                        }.getType());
                    }

                    @Override
                    public String getApiPath() {
                        return "/interaction/comment/create";
                    }
                };
                if (!holder.isEmpty()) {
                    request.addJsonBody(holder.getValue());
                }
                return request;
            }
        });
        // The same dig path is used by the separate dig view model; here the input is a
        // CommentDigRequestBean and the reply is read as Object.
        t.setDigSource(new RequestFactory<CommentDigRequestBean, Object>() {
            @Override
            public BaseHttpTask<Object> create(@NonNull NullableHolder<CommentDigRequestBean> holder) {
                BaseHttpTask<Object> request = new BaseRequest<Object>() {
                    @Override
                    public void parseBody(Reader reader) throws Exception {
                        result = GSON.fromJson(reader, new TypeToken<ApiResponse<Object>>() {
                        }.getType());
                    }

                    @Override
                    public String getApiPath() {
                        return "/interaction/dig/dig";
                    }
                };
                if (!holder.isEmpty()) {
                    request.addJsonBody(holder.getValue());
                }
                return request;
            }
        });
        // Delete also reads the reply as Object, so only the ApiResponse wrapper carries useful
        // fields to callers.
        t.setDeleteSource(new RequestFactory<CommentDeleteRequestBean, Object>() {
            @Override
            public BaseHttpTask<Object> create(@NonNull NullableHolder<CommentDeleteRequestBean> holder) {
                BaseHttpTask<Object> request = new BaseRequest<Object>() {
                    @Override
                    public void parseBody(Reader reader) throws Exception {
                        result = GSON.fromJson(reader, new TypeToken<ApiResponse<Object>>() {
                        }.getType());
                    }

                    @Override
                    public String getApiPath() {
                        return "/interaction/comment/delete";
                    }
                };
                if (!holder.isEmpty()) {
                    request.addJsonBody(holder.getValue());
                }
                return request;
            }
        });
        // Fetches one comment by a CommentInfoRequestBean and parses it as a CommentBean, the same
        // type the create source returns.
        t.setCommentInfoSource(new RequestFactory<CommentInfoRequestBean, CommentBean>() {
            @Override
            public BaseHttpTask<CommentBean> create(@NonNull NullableHolder<CommentInfoRequestBean> holder) {
                BaseHttpTask<CommentBean> request = new BaseRequest<CommentBean>() {
                    @Override
                    public void parseBody(Reader reader) throws Exception {
                        result = GSON.fromJson(reader, new TypeToken<ApiResponse<CommentBean>>() {
                        }.getType());
                    }

                    @Override
                    public String getApiPath() {
                        return "/interaction/comment/info";
                    }
                };
                if (!holder.isEmpty()) {
                    request.addJsonBody(holder.getValue());
                }
                return request;
            }
        });
    }

    @Keep
    public void cancel(CommentViewModel t) {
        // Cancels all six sources through their getters, in the order bind set them.
        t.getCommentListSource().cancel();
        t.getReplyListSource().cancel();
        t.getCreateCommentSource().cancel();
        t.getDigSource().cancel();
        t.getDeleteSource().cancel();
        t.getCommentInfoSource().cancel();
    }
}
