/*
 * Equips an IssueTagListViewModel with a tag source and cancels it on request. The
 * StatisticRequest's create returns a new task per call aimed at the questions-by-tag path. The
 * task posts the optional BaseRequestBean as JSON and parses the reply into ApiResponse around a
 * paged FeedItem list.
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
public class IssueTagListViewModel_Auto {
    /**
     * original class: com.yixia.know.page.issue.viewmodel.IssueTagListViewModel
     */
    @Keep
    public void bind(final IssueTagListViewModel ins) {
        ins.setTagSource(new StatisticRequest<BaseRequestBean, PageResult<FeedItem>>() {
            @Override
            public BaseHttpTask<PageResult<FeedItem>> create(@NonNull NullableHolder<BaseRequestBean> requestHolder) {
                // Each task overrides only parseBody and getApiPath; its other behavior is
                // inherited from BaseRequest.
                BaseHttpTask<PageResult<FeedItem>> task = new app.net.request2.BaseRequest<app.model.PageResult<app.feed.model.FeedItem>>() {
                    @Override
                    public void parseBody(Reader reader) throws Exception {
                        this.result = app.net.request.BaseHttpTask.GSON.fromJson(reader, new com.google.gson.reflect.TypeToken<app.model.ApiResponse<app.model.PageResult<app.feed.model.FeedItem>>>() {
                        }.getType());
                    }

                    @Override
                    public String getApiPath() {
                        return "/feed/recommend/getQuestionsByTag";
                    }
                };
                // Skipping addJsonBody for an empty holder keeps an absent bean out of the
                // request.
                if (!requestHolder.isEmpty()) {
                    task.addJsonBody(requestHolder.getValue());
                }
                return task;
            }
        });

    }

    /**
     * original class: com.yixia.know.page.issue.viewmodel.IssueTagListViewModel
     */
    @Keep
    public void cancel(final IssueTagListViewModel ins) {
        // Cancels the tag source bound in bind.
        ins.getTagSource().cancel();
    }
}
