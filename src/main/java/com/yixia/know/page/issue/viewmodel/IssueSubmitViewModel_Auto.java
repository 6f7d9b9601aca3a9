/*
 * Attaches two DataSources to an IssueSubmitViewModel. One sends a TopicCreateRequest to create a
 * topic and reads back a single TopicMedia; the other sends a SearchInfoRequest and reads a paged
 * FeedItem list. Both follow the same steps in create: build a fresh task, add the held request as
 * the JSON body if one is present, and parse the reply as an ApiResponse wrapper. cancel stops
 * both sources.
 */
package com.yixia.know.page.issue.viewmodel;

import androidx.annotation.NonNull;

import androidx.annotation.Keep;

import app.model.PageResult;
import app.net.request.BaseHttpTask;
import app.collect.NullableHolder;
import com.client.data.source.DataSource;
import app.know.common.module.issue.entity.request.SearchInfoRequest;
import app.know.common.module.issue.entity.request.TopicCreateRequest;
import app.know.common.module.issue.entity.response.TopicMedia;
import app.feed.model.FeedItem;

import java.io.Reader;

@Keep
public class IssueSubmitViewModel_Auto {
    /**
     * original class: com.yixia.know.page.issue.viewmodel.IssueSubmitViewModel
     */
    @Keep
    public void bind(final IssueSubmitViewModel ins) {
        ins.setCreateTopicSource(new DataSource<TopicCreateRequest, TopicMedia>() {
            @Override
            public BaseHttpTask<TopicMedia> create(@NonNull NullableHolder<TopicCreateRequest> requestHolder) {
                // The create-topic payload is one TopicMedia object rather than a page, so no
                // paging applies to its result.
                BaseHttpTask<TopicMedia> task = new app.net.request2.BaseRequest<app.know.common.module.issue.entity.response.TopicMedia>() {
                    @Override
                    public void parseBody(Reader reader) throws Exception {
                        this.result = app.net.request.BaseHttpTask.GSON.fromJson(reader, new com.google.gson.reflect.TypeToken<app.model.ApiResponse<app.know.common.module.issue.entity.response.TopicMedia>>() {
                        }.getType());
                    }

                    @Override
                    public String getApiPath() {
                        return "/media/media/createTopicMedia";
                    }
                };
                // With an empty holder the create request carries no JSON body, so no topic fields
                // are attached by this task.
                if (!requestHolder.isEmpty()) {
                    task.addJsonBody(requestHolder.getValue());
                }
                return task;
            }
        });

        ins.setSearchInfoSource(new DataSource<SearchInfoRequest, PageResult<FeedItem>>() {
            @Override
            public BaseHttpTask<PageResult<FeedItem>> create(@NonNull NullableHolder<SearchInfoRequest> requestHolder) {
                // The search info source takes its own SearchInfoRequest type instead of the
                // BaseRequestBean used by the feed sources in the other binders.
                BaseHttpTask<PageResult<FeedItem>> task = new app.net.request2.BaseRequest<app.model.PageResult<app.feed.model.FeedItem>>() {
                    @Override
                    public void parseBody(Reader reader) throws Exception {
                        this.result = app.net.request.BaseHttpTask.GSON.fromJson(reader, new com.google.gson.reflect.TypeToken<app.model.ApiResponse<app.model.PageResult<app.feed.model.FeedItem>>>() {
                        }.getType());
                    }

                    @Override
                    public String getApiPath() {
                        return "/feed/searchInfo";
                    }
                };
                // The same optional-body rule applies: only a present SearchInfoRequest is
                // serialized into the request.
                if (!requestHolder.isEmpty()) {
                    task.addJsonBody(requestHolder.getValue());
                }
                return task;
            }
        });

    }

    /**
     * original class: com.yixia.know.page.issue.viewmodel.IssueSubmitViewModel
     */
    @Keep
    public void cancel(final IssueSubmitViewModel ins) {
        // Cancels the create-topic source first, then the search info source.
        ins.getCreateTopicSource().cancel();
        ins.getSearchInfoSource().cancel();
    }
}
