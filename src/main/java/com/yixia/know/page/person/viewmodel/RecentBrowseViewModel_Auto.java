/*
 * Binds a recent-browse view model to a paged history list at /interaction/history/list and a
 * history removal action at /interaction/history/remove. The list factory takes a BaseRequestBean
 * and has Gson parse ApiResponse<PageResult<FeedItem>>. The removal factory takes a
 * RemoveHistoryRequest. Both add the parameter as a JSON body only when the holder is non-empty,
 * and cancel stops both sources read back from the host.
 */
package com.yixia.know.page.person.viewmodel;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;

import app.model.ApiResponse;
import app.model.PageResult;
import app.net.request.BaseHttpTask;
import app.collect.NullableHolder;
import lib.module.common.content.param.BaseRequestBean;
import feed.statistic.StatisticRequest;
import lib.module.common.interaction.param.RemoveHistoryRequest;
import com.client.data.source.RequestFactory;
import app.feed.model.FeedItem;
import app.net.request2.BaseRequest;

import java.io.Reader;

@Keep
public class RecentBrowseViewModel_Auto {

    @Keep
    public void bind(RecentBrowseViewModel host) {
        // The history list uses StatisticRequest, the same factory type as every FeedItem list in
        // these bindings, while the UserBean lists use DataSource.
        host.setHistoryListSource(new StatisticRequest<BaseRequestBean, PageResult<FeedItem>>() {
            @Override
            public BaseHttpTask<PageResult<FeedItem>> create(@NonNull NullableHolder<BaseRequestBean> param) {
                BaseHttpTask<PageResult<FeedItem>> request = new BaseRequest<PageResult<FeedItem>>() {

                    @Override
                    public void parseBody(Reader reader) throws Exception {
                        // The TypeToken subclass keeps the full generic type through erasure so
                        // items parse as FeedItem.
                        this.result = GSON.fromJson(reader, new TypeToken<ApiResponse<PageResult<FeedItem>>>() {
                        }.getType());
                    }

                    @Override
                    public String getApiPath() {
                        return "/interaction/history/list";
                    }


                };

                // With an empty holder the list request carries no body added here.
                if (!param.isEmpty()) {
                    request.addJsonBody(param.getValue());
                }
                return request;
            }
        });

        // The remove result is read as ApiResponse<Boolean>. Each create call builds a new
        // task, so separate removals never share one.
        host.setRemoveHistorySource(new RequestFactory<RemoveHistoryRequest, Boolean>() {
            @Override
            public BaseHttpTask<Boolean> create(@NonNull NullableHolder<RemoveHistoryRequest> param) {
                BaseHttpTask<Boolean> request = new BaseRequest<Boolean>() {
                    @Override
                    public void parseBody(Reader reader) throws Exception {
                        this.result = GSON.fromJson(reader, new TypeToken<ApiResponse<Boolean>>() {
                        }.getType());
                    }

                    @Override
                    public String getApiPath() {
                        return "/interaction/history/remove";
                    }
                };
                // With no RemoveHistoryRequest held, the removal is sent without a body from this
                // method.
                if (!param.isEmpty()) {
                    request.addJsonBody(param.getValue());
                }
                return request;
            }
        });

    }

    @Keep
    public void cancel(RecentBrowseViewModel host) {
        // Both sources are cancelled together, so a pending removal is cancelled along with the
        // list load.
        host.getHistoryListSource().cancel();
        host.getRemoveHistorySource().cancel();
    }
}
