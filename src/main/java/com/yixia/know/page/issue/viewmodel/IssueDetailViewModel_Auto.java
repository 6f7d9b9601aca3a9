/*
 * Installs two request sources on an IssueDetailViewModel. One loads a question's media info as an
 * AskBean; the other posts a subscription and reads its reply as an untyped Object. Both build a
 * new task per create call and send the holder's value as the JSON body when one is present. Both
 * parse the reply through an ApiResponse wrapper with the shared GSON instance, and cancel shuts
 * down both sources.
 */
package com.yixia.know.page.issue.viewmodel;

import androidx.annotation.NonNull;

import androidx.annotation.Keep;

import com.yixia.know.library.bean.AskBean;

import app.net.request.BaseHttpTask;
import app.collect.NullableHolder;
import com.client.data.source.DataSource;
import app.know.common.module.issue.entity.request.AskQuery;
import app.know.common.module.issue.entity.request.SubscribeRequest;

import java.io.Reader;

@Keep
public class IssueDetailViewModel_Auto {
    /**
     * original class: com.yixia.know.page.issue.viewmodel.IssueDetailViewModel
     */
    @Keep
    public void bind(final IssueDetailViewModel ins) {
        ins.setQuestionSource(new DataSource<AskQuery, AskBean>() {
            @Override
            public BaseHttpTask<AskBean> create(@NonNull NullableHolder<AskQuery> requestHolder) {
                // The AskQuery held by the caller becomes the JSON body sent to the question media
                // info path.
                BaseHttpTask<AskBean> task = new app.net.request2.BaseRequest<com.yixia.know.library.bean.AskBean>() {
                    @Override
                    public void parseBody(Reader reader) throws Exception {
                        this.result = app.net.request.BaseHttpTask.GSON.fromJson(reader, new com.google.gson.reflect.TypeToken<app.model.ApiResponse<com.yixia.know.library.bean.AskBean>>() {
                        }.getType());
                    }

                    @Override
                    public String getApiPath() {
                        return "/media/media/questionMediaInfo";
                    }
                };
                // Checking isEmpty first keeps a missing query from being passed to addJsonBody.
                if (!requestHolder.isEmpty()) {
                    task.addJsonBody(requestHolder.getValue());
                }
                return task;
            }
        });

        ins.setSubscribeSource(new DataSource<SubscribeRequest, Object>() {
            @Override
            public BaseHttpTask<Object> create(@NonNull NullableHolder<SubscribeRequest> requestHolder) {
                BaseHttpTask<Object> task = new app.net.request2.BaseRequest<java.lang.Object>() {
                    @Override
                    public void parseBody(Reader reader) throws Exception {
                        // With Object as the payload type, Gson yields generic maps, lists or
                        // primitives for whatever data the reply holds. Callers of this source can
                        // therefore only treat the result as untyped.
                        this.result = app.net.request.BaseHttpTask.GSON.fromJson(reader, new com.google.gson.reflect.TypeToken<app.model.ApiResponse<java.lang.Object>>() {
                        }.getType());
                    }

                    @Override
                    public String getApiPath() {
                        return "/media/media/subscribeQuestion";
                    }
                };
                if (!requestHolder.isEmpty()) {
                    task.addJsonBody(requestHolder.getValue());
                }
                return task;
            }
        });

    }

    /**
     * original class: com.yixia.know.page.issue.viewmodel.IssueDetailViewModel
     */
    @Keep
    public void cancel(final IssueDetailViewModel ins) {
        // Cancels the question source before the subscribe source.
        ins.getQuestionSource().cancel();
        ins.getSubscribeSource().cancel();
    }
}
