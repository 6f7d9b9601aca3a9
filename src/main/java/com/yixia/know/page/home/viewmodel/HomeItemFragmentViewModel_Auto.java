/*
 * Binds two request sources to a home feed view model and cancels both. One loads recommended feed
 * pages as PageResult<FeedItem>; the other loads top banner items. Each create call builds a new
 * request that reports its API path, parses the JSON reply through a TypeToken into ApiResponse of
 * the declared type, and adds the holder's value as the JSON body only when it is present.
 */
package com.yixia.know.page.home.viewmodel;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import app.collect.NullableHolder;
import app.model.ApiResponse;
import app.model.PageResult;
import app.net.request.BaseHttpTask;
import lib.module.common.content.param.BaseRequestBean;
import feed.statistic.StatisticRequest;
import com.client.data.source.DataSource;
import app.net.request2.BaseRequest;
import app.feed.model.FeedItem;
import app.request.ChannelRequest;
import app.response.BannerItem;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.util.ArrayList;

@Keep
public class HomeItemFragmentViewModel_Auto {
    @Keep
    public void bind(HomeItemFragmentViewModel t) {
        // StatisticRequest wraps the feed source; the request it builds is the same as the follow
        // feed's recommend list, down to the path.
        t.setRecommendListSource(new StatisticRequest<BaseRequestBean, PageResult<FeedItem>>() {
            @Override
            public BaseHttpTask<PageResult<FeedItem>> create(@NonNull NullableHolder<BaseRequestBean> holder) {
                BaseHttpTask<PageResult<FeedItem>> request = new BaseRequest<PageResult<FeedItem>>() {
                    @Override
                    public void parseBody(Reader reader) throws Exception {
                        // The TypeToken keeps ApiResponse<PageResult<FeedItem>> intact for Gson
                        // despite erasure, and the value goes into the inherited result field.
                        result = GSON.fromJson(reader, new TypeToken<ApiResponse<PageResult<FeedItem>>>() {
                        }.getType());
                    }

                    @Override
                    public String getApiPath() {
                        return "/feed/recommend/list";
                    }
                };
                // An empty holder means the request goes out with no JSON body.
                if (!holder.isEmpty()) {
                    request.addJsonBody(holder.getValue());
                }
                return request;
            }
        });
        // The request value is a ChannelRequest, and the response is parsed as ArrayList<BannerItem>
        // inside ApiResponse.
        t.setTopAdSource(new DataSource<ChannelRequest, ArrayList<BannerItem>>() {
            @Override
            public BaseHttpTask<ArrayList<BannerItem>> create(@NonNull NullableHolder<ChannelRequest> holder) {
                BaseHttpTask<ArrayList<BannerItem>> request = new BaseRequest<ArrayList<BannerItem>>() {
                    @Override
                    public void parseBody(Reader reader) throws Exception {
                        result = GSON.fromJson(reader, new TypeToken<ApiResponse<ArrayList<BannerItem>>>() {
                        }.getType());
                    }

                    @Override
                    public String getApiPath() {
                        return "/knowvideo/topAd/getInfo";
                    }
                };
                // Same rule here: the ChannelRequest is only attached when the holder holds one.
                if (!holder.isEmpty()) {
                    request.addJsonBody(holder.getValue());
                }
                return request;
            }
        });
    }

    @Keep
    public void cancel(HomeItemFragmentViewModel t) {
        // Cancellation runs in the reverse of bind's order, top ad first and then the feed.
        t.getTopAdSource().cancel();
        t.getRecommendListSource().cancel();
    }
}
