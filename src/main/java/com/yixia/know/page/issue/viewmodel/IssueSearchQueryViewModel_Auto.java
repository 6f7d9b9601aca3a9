/*
 * Supplies an IssueSearchQueryViewModel with its search source and a way to cancel it. The
 * DataSource builds a task per create call that posts the optional BaseRequestBean to the media
 * audio search path. The reply is parsed into ApiResponse around a PageResult of
 * IssueSearchQueryBean.
 */
package com.yixia.know.page.issue.viewmodel;

import androidx.annotation.NonNull;

import androidx.annotation.Keep;

import com.yixia.know.page.issue.entity.response.IssueSearchQueryBean;

import app.model.PageResult;
import app.net.request.BaseHttpTask;
import app.collect.NullableHolder;
import com.client.data.source.DataSource;
import lib.module.common.content.param.BaseRequestBean;

import java.io.Reader;

@Keep
public class IssueSearchQueryViewModel_Auto {
    /**
     * original class: com.yixia.know.page.issue.viewmodel.IssueSearchQueryViewModel
     */
    @Keep
    public void bind(final IssueSearchQueryViewModel ins) {
        ins.setSearchSource(new DataSource<BaseRequestBean, PageResult<IssueSearchQueryBean>>() {
            @Override
            public BaseHttpTask<PageResult<IssueSearchQueryBean>> create(@NonNull NullableHolder<BaseRequestBean> requestHolder) {
                // The payload type here is IssueSearchQueryBean rather than FeedItem, so results
                // come back as pages of IssueSearchQueryBean.
                BaseHttpTask<PageResult<IssueSearchQueryBean>> task = new app.net.request2.BaseRequest<app.model.PageResult<com.yixia.know.page.issue.entity.response.IssueSearchQueryBean>>() {
                    @Override
                    public void parseBody(Reader reader) throws Exception {
                        // A reply whose JSON structure does not fit this type makes fromJson
                        // throw, and parseBody lets that through.
                        this.result = app.net.request.BaseHttpTask.GSON.fromJson(reader, new com.google.gson.reflect.TypeToken<app.model.ApiResponse<app.model.PageResult<com.yixia.know.page.issue.entity.response.IssueSearchQueryBean>>>() {
                        }.getType());
                    }

                    @Override
                    public String getApiPath() {
                        return "/media/media/mediaAudioSearchQuery";
                    }
                };
                // No holder value means no JSON body.
                if (!requestHolder.isEmpty()) {
                    task.addJsonBody(requestHolder.getValue());
                }
                return task;
            }
        });

    }

    /**
     * original class: com.yixia.know.page.issue.viewmodel.IssueSearchQueryViewModel
     */
    @Keep
    public void cancel(final IssueSearchQueryViewModel ins) {
        // Cancels the search source from bind.
        ins.getSearchSource().cancel();
    }
}
