/*
 * Sets up five request sources for the home screen view model and cancels them together. They
 * cover the user's category list, unread message groups, red-dot counts, hot recommendations and
 * red-dot removal. Each create call returns a new request that names its endpoint, reads the JSON
 * reply via TypeToken into ApiResponse of the declared type, and sends the holder's value as a
 * JSON body if one is present.
 */
package com.yixia.know.page.home.viewmodel;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import app.collect.NullableHolder;
import app.model.ApiResponse;
import app.net.request.BaseHttpTask;
import com.client.common.content.param.HomeRequestBean;
import com.client.common.content.param.RemoveRedDotRequestBean;
import com.client.common.content.result.GroupUnreadBean;
import data.content.HotBean;
import com.client.common.content.result.RedDotCountBean;
import com.client.data.source.DataSource;
import app.net.request2.BaseRequest;
import com.google.gson.reflect.TypeToken;
import com.yixia.know.bean.response.CategoryBean;

import java.io.Reader;
import java.util.List;

@Keep
public class HomeFragmentViewModel_Auto {
    @Keep
    public void bind(HomeFragmentViewModel t) {
        // The first three sources take a String input; a non-empty holder's string is passed to
        // addJsonBody like any other bean.
        t.setCategoryUserListSource(new DataSource<String, CategoryBean>() {
            @Override
            public BaseHttpTask<CategoryBean> create(@NonNull NullableHolder<String> holder) {
                BaseHttpTask<CategoryBean> request = new BaseRequest<CategoryBean>() {
                    @Override
                    public void parseBody(Reader reader) throws Exception {
                        // Parsed as one CategoryBean wrapped in ApiResponse.
                        result = GSON.fromJson(reader, new TypeToken<ApiResponse<CategoryBean>>() {
                        }.getType());
                    }

                    @Override
                    public String getApiPath() {
                        return "/knowvideo/category/userList";
                    }
                };
                // An empty holder leaves the request without a body, so callers can trigger these
                // lookups with no input.
                if (!holder.isEmpty()) {
                    request.addJsonBody(holder.getValue());
                }
                return request;
            }
        });
        // Reads the unread counts for message groups into a GroupUnreadBean.
        t.setAllGroupUnreadSource(new DataSource<String, GroupUnreadBean>() {
            @Override
            public BaseHttpTask<GroupUnreadBean> create(@NonNull NullableHolder<String> holder) {
                BaseHttpTask<GroupUnreadBean> request = new BaseRequest<GroupUnreadBean>() {
                    @Override
                    public void parseBody(Reader reader) throws Exception {
                        result = GSON.fromJson(reader, new TypeToken<ApiResponse<GroupUnreadBean>>() {
                        }.getType());
                    }

                    @Override
                    public String getApiPath() {
                        return "/message/getAllGroupUnread";
                    }
                };
                if (!holder.isEmpty()) {
                    request.addJsonBody(holder.getValue());
                }
                return request;
            }
        });
        // Parses the red-dot counts into a RedDotCountBean; the removal source below shares its
        // path prefix.
        t.setUserCountDataSource(new DataSource<String, RedDotCountBean>() {
            @Override
            public BaseHttpTask<RedDotCountBean> create(@NonNull NullableHolder<String> holder) {
                BaseHttpTask<RedDotCountBean> request = new BaseRequest<RedDotCountBean>() {
                    @Override
                    public void parseBody(Reader reader) throws Exception {
                        result = GSON.fromJson(reader, new TypeToken<ApiResponse<RedDotCountBean>>() {
                        }.getType());
                    }

                    @Override
                    public String getApiPath() {
                        return "/knowvideo/reddot/userCount";
                    }
                };
                if (!holder.isEmpty()) {
                    request.addJsonBody(holder.getValue());
                }
                return request;
            }
        });
        // The only source here whose reply is a bare List<HotBean> rather than a single bean or
        // page.
        t.setHotRecommendDataSource(new DataSource<HomeRequestBean, List<HotBean>>() {
            @Override
            public BaseHttpTask<List<HotBean>> create(@NonNull NullableHolder<HomeRequestBean> holder) {
                BaseHttpTask<List<HotBean>> request = new BaseRequest<List<HotBean>>() {
                    @Override
                    public void parseBody(Reader reader) throws Exception {
                        // The TypeToken preserves List<HotBean> inside ApiResponse, so Gson builds
                        // HotBean elements instead of generic maps.
                        result = GSON.fromJson(reader, new TypeToken<ApiResponse<List<HotBean>>>() {
                        }.getType());
                    }

                    @Override
                    public String getApiPath() {
                        return "/feed/hotRecommend";
                    }
                };
                if (!holder.isEmpty()) {
                    request.addJsonBody(holder.getValue());
                }
                return request;
            }
        });
        // Same endpoint as the red-dot removal source in the follow feed view model, with the
        // reply typed as Object.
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
    public void cancel(HomeFragmentViewModel t) {
        // Cancels all five sources through their getters, in the order bind set them.
        t.getCategoryUserListSource().cancel();
        t.getAllGroupUnreadSource().cancel();
        t.getUserCountDataSource().cancel();
        t.getHotRecommendDataSource().cancel();
        t.getUserRemoveRedDotSource().cancel();
    }
}
