/*
 * Binds two DataSources to an IssueRecViewModel. One fetches a paged FeedItem list from the
 * topic-bound media path; the other fetches a plain list of AudioItem entries from the question
 * audio path. Each create builds a new task, attaches the optional request as JSON, and reads the
 * reply as ApiResponse around its payload type. cancel stops both in the order they were bound.
 */
package com.yixia.know.page.issue.viewmodel;

import androidx.annotation.NonNull;

import androidx.annotation.Keep;

import app.model.PageResult;
import app.net.request.BaseHttpTask;
import app.collect.NullableHolder;
import com.client.data.source.DataSource;
import lib.module.common.content.param.BaseRequestBean;
import app.know.common.module.issue.entity.request.AudioQuery;
import app.know.common.module.issue.entity.response.AudioItem;
import app.feed.model.FeedItem;

import java.io.Reader;
import java.util.List;

@Keep
public class IssueRecViewModel_Auto {
    /**
     * original class: com.yixia.know.page.issue.viewmodel.IssueRecViewModel
     */
    @Keep
    public void bind(final IssueRecViewModel ins) {
        ins.setSimilarSource(new DataSource<BaseRequestBean, PageResult<FeedItem>>() {
            @Override
            public BaseHttpTask<PageResult<FeedItem>> create(@NonNull NullableHolder<BaseRequestBean> requestHolder) {
                // A new task per call keeps one request's body separate from another's.
                BaseHttpTask<PageResult<FeedItem>> task = new app.net.request2.BaseRequest<app.model.PageResult<app.feed.model.FeedItem>>() {
                    @Override
                    public void parseBody(Reader reader) throws Exception {
                        // The reply must match ApiResponse holding a PageResult of FeedItem. The
                        // generic type is spelled out in full because Gson cannot see it after
                        // erasure.
                        this.result = app.net.request.BaseHttpTask.GSON.fromJson(reader, new com.google.gson.reflect.TypeToken<app.model.ApiResponse<app.model.PageResult<app.feed.model.FeedItem>>>() {
                        }.getType());
                    }

                    @Override
                    public String getApiPath() {
                        return "/media/media/topicQueryBindMediaList";
                    }
                };
                if (!requestHolder.isEmpty()) {
                    task.addJsonBody(requestHolder.getValue());
                }
                return task;
            }
        });

        ins.setAudioDataSource(new DataSource<AudioQuery, List<AudioItem>>() {
            @Override
            public BaseHttpTask<List<AudioItem>> create(@NonNull NullableHolder<AudioQuery> requestHolder) {
                // Unlike the similar source, this payload is a bare List rather than a PageResult,
                // so no paging wrapper comes back.
                BaseHttpTask<List<AudioItem>> task = new app.net.request2.BaseRequest<java.util.List<app.know.common.module.issue.entity.response.AudioItem>>() {
                    @Override
                    public void parseBody(Reader reader) throws Exception {
                        // The TypeToken names List of AudioItem, so Gson builds AudioItem objects
                        // for each element instead of generic maps.
                        this.result = app.net.request.BaseHttpTask.GSON.fromJson(reader, new com.google.gson.reflect.TypeToken<app.model.ApiResponse<java.util.List<app.know.common.module.issue.entity.response.AudioItem>>>() {
                        }.getType());
                    }

                    @Override
                    public String getApiPath() {
                        return "/knowvideo/question/audio";
                    }
                };
                // An empty AudioQuery holder leaves the task with no JSON body.
                if (!requestHolder.isEmpty()) {
                    task.addJsonBody(requestHolder.getValue());
                }
                return task;
            }
        });

    }

    /**
     * original class: com.yixia.know.page.issue.viewmodel.IssueRecViewModel
     */
    @Keep
    public void cancel(final IssueRecViewModel ins) {
        ins.getSimilarSource().cancel();
        ins.getAudioDataSource().cancel();
    }
}
