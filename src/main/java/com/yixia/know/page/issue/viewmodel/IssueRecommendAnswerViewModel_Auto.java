/*
 * Connects an IssueRecommendAnswerViewModel to the similar-questions recommend endpoint. bind
 * stores a StatisticRequest whose create returns a new task that posts the optional
 * BaseRequestBean. That task parses a paged FeedItem list from the ApiResponse reply, and cancel
 * stops this one source.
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
public class IssueRecommendAnswerViewModel_Auto {
    /**
     * original class: com.yixia.know.page.issue.viewmodel.IssueRecommendAnswerViewModel
     */
    @Keep
    public void bind(final IssueRecommendAnswerViewModel ins) {
        // The setter is named for a similar source, and the task it yields reads the same paged
        // FeedItem shape as the other recommend sources.
        ins.setSimilarSource(new StatisticRequest<BaseRequestBean, PageResult<FeedItem>>() {
            @Override
            public BaseHttpTask<PageResult<FeedItem>> create(@NonNull NullableHolder<BaseRequestBean> requestHolder) {
                BaseHttpTask<PageResult<FeedItem>> task = new app.net.request2.BaseRequest<app.model.PageResult<app.feed.model.FeedItem>>() {
                    @Override
                    public void parseBody(Reader reader) throws Exception {
                        this.result = app.net.request.BaseHttpTask.GSON.fromJson(reader, new com.google.gson.reflect.TypeToken<app.model.ApiResponse<app.model.PageResult<app.feed.model.FeedItem>>>() {
                        }.getType());
                    }

                    @Override
                    public String getApiPath() {
                        return "/feed/recommend/similarQuestionsRecommendList";
                    }
                };
                // The request bean is attached only when present, so an empty holder yields a task
                // with no body.
                if (!requestHolder.isEmpty()) {
                    task.addJsonBody(requestHolder.getValue());
                }
                return task;
            }
        });

    }

    /**
     * original class: com.yixia.know.page.issue.viewmodel.IssueRecommendAnswerViewModel
     */
    @Keep
    public void cancel(final IssueRecommendAnswerViewModel ins) {
        // Cancels the single source set in bind.
        ins.getSimilarSource().cancel();
    }
}
