/*
 * Binds three request sources to a follow feed view model: a recommended feed page, a refreshed
 * follow list and a red-dot removal call. It also cancels all three together. Each create call
 * builds a new request that names its endpoint, parses the JSON reply through a TypeToken into
 * ApiResponse of the declared type, and attaches the holder's value as the JSON body only when the
 * holder is not empty.
 */
package com.yixia.know.page.home.viewmodel;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import app.collect.NullableHolder;
import app.model.ApiResponse;
import app.model.PageResult;
import app.net.request.BaseHttpTask;
import com.client.common.content.param.FollowListRequestBean;
import com.client.common.content.param.RemoveRedDotRequestBean;
import lib.module.common.content.param.BaseRequestBean;
import feed.statistic.StatisticRequest;
import com.client.data.source.DataSource;
import app.net.request2.BaseRequest;
import app.feed.model.FeedItem;
import com.google.gson.reflect.TypeToken;
import com.yixia.know.bean.response.FollowUserBean;

import java.io.Reader;

@Keep
public class FollowItemFragmentViewModel_Auto {
    @Keep
    public void bind(FollowItemFragmentViewModel t) {
        // The feed source uses StatisticRequest rather than DataSource, but its create builds the
        // request the same way as the others.
        t.setRecommendListSource(new StatisticRequest<BaseRequestBean, PageResult<FeedItem>>() {
            @Override
            public BaseHttpTask<PageResult<FeedItem>> create(@NonNull NullableHolder<BaseRequestBean> holder) {
                BaseHttpTask<PageResult<FeedItem>> request = new BaseRequest<PageResult<FeedItem>>() {
                    @Override
                    public void parseBody(Reader reader) throws Exception {
                        // Feed pages are parsed as PageResult<FeedItem>, so the page wrapper and
                        // its items come back in one result.
                        result = GSON.fromJson(reader, new TypeToken<ApiResponse<PageResult<FeedItem>>>() {
                        }.getType());
                    }

                    @Override
                    public String getApiPath() {
                        return "/feed/recommend/list";
                    }
                };
                // With an empty holder no body is added and the endpoint is called with only its
                // path.
                if (!holder.isEmpty()) {
                    request.addJsonBody(holder.getValue());
                }
                return request;
            }
        });
        // Here FollowListRequestBean<FollowUserBean> is used as the reply type, parsed from the
        // update follow list endpoint.
        t.setUpdateFollowListSource(new DataSource<BaseRequestBean, FollowListRequestBean<FollowUserBean>>() {
            @Override
            public BaseHttpTask<FollowListRequestBean<FollowUserBean>> create(@NonNull NullableHolder<BaseRequestBean> holder) {
                BaseHttpTask<FollowListRequestBean<FollowUserBean>> request = new BaseRequest<FollowListRequestBean<FollowUserBean>>() {
                    @Override
                    public void parseBody(Reader reader) throws Exception {
                        // The nested generic type needs the TypeToken so Gson builds
                        // FollowUserBean elements rather than untyped maps.
                        result = GSON.fromJson(reader, new TypeToken<ApiResponse<FollowListRequestBean<FollowUserBean>>>() {
                        }.getType());
                    }

                    @Override
                    public String getApiPath() {
                        return "/user/follow/updateFollowList";
                    }
                };
                if (!holder.isEmpty()) {
                    request.addJsonBody(holder.getValue());
                }
                return request;
            }
        });
        // Input is a RemoveRedDotRequestBean; the reply is read as Object, leaving only the
        // ApiResponse wrapper typed.
        t.setUserRemoveRedDotSource(new DataSource<RemoveRedDotRequestBean, Object>() {
            @Override
            public BaseHttpTask<Object> create(@NonNull NullableHolder<RemoveRedDotRequestBean> holder) {
                BaseHttpTask<Object> request = new BaseRequest<Object>() {
                    @Override
                    public void parseBody(Reader reader) throws Exception {
                        result = GSON.fromJson(reader, new TypeToken<ApiResponse<Object>>() {
                        }.getType());
                    }

                    @Override
                    public String getApiPath() {
                        return "/knowvideo/reddot/userRemoveRedDot";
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
    public void cancel(FollowItemFragmentViewModel t) {
        // Cancels the three sources in the same order bind set them, each through its getter.
        t.getRecommendListSource().cancel();
        t.getUpdateFollowListSource().cancel();
        t.getUserRemoveRedDotSource().cancel();
    }
}
