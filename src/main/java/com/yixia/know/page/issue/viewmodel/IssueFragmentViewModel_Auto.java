/*
 * Gives an IssueFragmentViewModel its single recommend source and cancels it later. The
 * StatisticRequest creates a task per call that posts the optional request bean to the question
 * recommend path. The task parses the reply as a paged FeedItem list inside ApiResponse.
 */
package com.yixia.know.page.issue.viewmodel;

import androidx.annotation.NonNull;

import androidx.annotation.Keep;

import app.model.PageResult;
import lib.module.common.content.param.BaseRequestBean;
import feed.statistic.StatisticRequest;
import app.net.request.BaseHttpTask;
import app.collect.NullableHolder;
import app.feed.model.FeedItem;

import java.io.Reader;

@Keep
public class IssueFragmentViewModel_Auto {
    /**
     * original class: com.yixia.know.page.issue.viewmodel.IssueFragmentViewModel
     */
    @Keep
    public void bind(final IssueFragmentViewModel ins) {
        ins.setRecommendSource(new StatisticRequest<BaseRequestBean, PageResult<FeedItem>>() {
            @Override
            public BaseHttpTask<PageResult<FeedItem>> create(@NonNull NullableHolder<BaseRequestBean> requestHolder) {
                BaseHttpTask<PageResult<FeedItem>> task = new app.net.request2.BaseRequest<app.model.PageResult<app.feed.model.FeedItem>>() {
                    @Override
                    public void parseBody(Reader reader) throws Exception {
                        // parseBody assigns the parsed wrapper to result. A body Gson cannot read
                        // throws out of parseBody, as its signature allows.
                        this.result = app.net.request.BaseHttpTask.GSON.fromJson(reader, new com.google.gson.reflect.TypeToken<app.model.ApiResponse<app.model.PageResult<app.feed.model.FeedItem>>>() {
                        }.getType());
                    }

                    @Override
                    public String getApiPath() {
                        return "/feed/recommend/questionRecommendList";
                    }
                };
                // Without a BaseRequestBean the task gets no JSON body.
                if (!requestHolder.isEmpty()) {
                    task.addJsonBody(requestHolder.getValue());
                }
                return task;
            }
        });

    }

    /**
     * original class: com.yixia.know.page.issue.viewmodel.IssueFragmentViewModel
     */
    @Keep
    public void cancel(final IssueFragmentViewModel ins) {
        // Only one source exists here, so one cancel covers every request this binder set up.
        ins.getRecommendSource().cancel();
    }
}
