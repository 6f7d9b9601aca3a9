/*
 * Wires two network sources into an IssueAnswerViewModel and later stops them. bind hands the view
 * model one StatisticRequest and one DataSource. Each builds a request task on demand: its path
 * picks the endpoint, and its body parser reads the JSON reply as a paged FeedItem list wrapped in
 * ApiResponse. cancel reaches the same two sources through the getters and cancels each.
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
import com.client.data.source.DataSource;

import java.io.Reader;

@Keep
public class IssueAnswerViewModel_Auto {
    /**
     * original class: com.yixia.know.page.issue.viewmodel.IssueAnswerViewModel
     */
    @Keep
    public void bind(final IssueAnswerViewModel ins) {
        ins.setRecommendSource(new StatisticRequest<BaseRequestBean, PageResult<FeedItem>>() {
            @Override
            public BaseHttpTask<PageResult<FeedItem>> create(@NonNull NullableHolder<BaseRequestBean> requestHolder) {
                // Each create call builds a fresh anonymous task, so every load gets its own
                // request carrying the holder's current value.
                BaseHttpTask<PageResult<FeedItem>> task = new app.net.request2.BaseRequest<app.model.PageResult<app.feed.model.FeedItem>>() {
                    @Override
                    public void parseBody(Reader reader) throws Exception {
                        // The anonymous TypeToken subclass keeps the full nested generic type,
                        // which Gson needs to rebuild ApiResponse, PageResult and FeedItem despite
                        // erasure.
                        this.result = app.net.request.BaseHttpTask.GSON.fromJson(reader, new com.google.gson.reflect.TypeToken<app.model.ApiResponse<app.model.PageResult<app.feed.model.FeedItem>>>() {
                        }.getType());
                    }

                    @Override
                    public String getApiPath() {
                        return "/feed/recommend/recanswersRecommendList";
                    }
                };
                // An empty holder leaves the task without a JSON body, and the task is still
                // returned.
                if (!requestHolder.isEmpty()) {
                    task.addJsonBody(requestHolder.getValue());
                }
                return task;
            }
        });

        ins.setMediaInfoSource(new DataSource<BaseRequestBean, PageResult<FeedItem>>() {
            @Override
            public BaseHttpTask<PageResult<FeedItem>> create(@NonNull NullableHolder<BaseRequestBean> requestHolder) {
                // Same task shape as the recommend source, but this one is a plain DataSource
                // aimed at the media info path.
                BaseHttpTask<PageResult<FeedItem>> task = new app.net.request2.BaseRequest<app.model.PageResult<app.feed.model.FeedItem>>() {
                    @Override
                    public void parseBody(Reader reader) throws Exception {
                        this.result = app.net.request.BaseHttpTask.GSON.fromJson(reader, new com.google.gson.reflect.TypeToken<app.model.ApiResponse<app.model.PageResult<app.feed.model.FeedItem>>>() {
                        }.getType());
                    }

                    @Override
                    public String getApiPath() {
                        return "/media/media/answerMediaInfo";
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
     * original class: com.yixia.know.page.issue.viewmodel.IssueAnswerViewModel
     */
    @Keep
    public void cancel(final IssueAnswerViewModel ins) {
        // Cancels both sources that bind installed, recommend first.
        ins.getRecommendSource().cancel();
        ins.getMediaInfoSource().cancel();
    }
}
