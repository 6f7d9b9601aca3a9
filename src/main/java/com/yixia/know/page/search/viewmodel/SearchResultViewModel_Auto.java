/*
 * Binds the one feed search request of SearchResultViewModel. create builds a BaseRequest for
 * /feed/searchInfo whose parseBody reads the response with GSON into
 * ApiResponse<PageResult<FeedItem>>. cancel calls cancel on the object the view model returns for
 * it.
 */
package com.yixia.know.page.search.viewmodel;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;

import app.collect.NullableHolder;
import app.model.ApiResponse;
import app.model.PageResult;
import app.net.request.BaseHttpTask;
import feed.statistic.StatisticRequest;
import lib.module.common.content.param.BaseRequestBean;
import app.feed.model.FeedItem;
import app.net.request2.BaseRequest;

import java.io.Reader;

@Keep
public class SearchResultViewModel_Auto {

    @Keep
    public void bind(SearchResultViewModel viewModel) {
        // The factory here is a StatisticRequest rather than the plain RequestFactory used by the
        // other bindings. Its create still only builds the task and adds the holder's value as a
        // JSON body when the holder is not empty.
        viewModel.setSearchRequest(new StatisticRequest<BaseRequestBean, PageResult<FeedItem>>() {
            @Override
            public BaseHttpTask<PageResult<FeedItem>> create(@NonNull NullableHolder<BaseRequestBean> holder) {
                BaseHttpTask<PageResult<FeedItem>> request = new BaseRequest<PageResult<FeedItem>>() {
                    @Override
                    public void parseBody(Reader source) throws Exception {
                        this.result = GSON.fromJson(source, new TypeToken<ApiResponse<PageResult<FeedItem>>>() {
                        }.getType());
                    }

                    @Override
                    public String getApiPath() {
                        return "/feed/searchInfo";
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
    public void cancel(SearchResultViewModel viewModel) {
        viewModel.getSearchRequest().cancel();
    }
}
