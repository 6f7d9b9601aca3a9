/*
 * Gives SearchIndexViewModel four request factories, for the hot list, search-all, suggestions and
 * follow, and cancels them again. Each factory's create builds an anonymous BaseRequest that names
 * its API path and parses the response with GSON into an ApiResponse of that endpoint's result
 * type. bind installs the factories through the view model's setters. cancel reaches the same four
 * through the view model's getters and calls cancel on each.
 */
package com.yixia.know.page.search.viewmodel;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;

import app.collect.NullableHolder;
import app.model.ApiResponse;
import app.net.request.BaseHttpTask;
import com.client.data.source.RequestFactory;
import app.shared.common.api.param.user.FollowParam;
import data.content.HotBean;
import data.content.SearchAllBean;
import app.shared.common.search.param.HotListParam;
import app.shared.common.search.param.SearchAllParam;
import app.shared.common.search.param.SuggestParam;
import app.net.request2.BaseRequest;

import java.io.Reader;
import java.util.List;

@Keep
public class SearchIndexViewModel_Auto {

    @Keep
    public void bind(SearchIndexViewModel viewModel) {
        // Each create call builds a new BaseRequest, so every call gets its own task with its
        // own result and cancel state.
        viewModel.setHotListRequest(new RequestFactory<HotListParam, List<HotBean>>() {
            @Override
            public BaseHttpTask<List<HotBean>> create(@NonNull NullableHolder<HotListParam> holder) {
                // The anonymous subclass supplies only the two parts that differ per endpoint: the
                // path returned by getApiPath, and how parseBody turns the response stream into
                // result.
                BaseHttpTask<List<HotBean>> request = new BaseRequest<List<HotBean>>() {
                    @Override
                    public void parseBody(Reader source) throws Exception {
                        // The TypeToken subclass keeps the full generic type,
                        // ApiResponse<List<HotBean>>, at runtime. A plain class literal would lose
                        // the list's element type to erasure, and GSON would then build untyped
                        // maps instead of HotBean objects.
                        this.result = GSON.fromJson(source, new TypeToken<ApiResponse<List<HotBean>>>() {
                        }.getType());
                    }

                    @Override
                    public String getApiPath() {
                        return "/feed/hotRecommend";
                    }
                };
                // An empty holder sends the request with no JSON body; otherwise the held
                // parameter object is passed to addJsonBody. The same check repeats in every
                // factory below.
                if (!holder.isEmpty()) {
                    request.addJsonBody(holder.getValue());
                }
                return request;
            }
        });
        // Unlike the hot list, search-all parses into a single SearchAllBean inside ApiResponse
        // rather than a list.
        viewModel.setSearchAllRequest(new RequestFactory<SearchAllParam, SearchAllBean>() {
            @Override
            public BaseHttpTask<SearchAllBean> create(@NonNull NullableHolder<SearchAllParam> holder) {
                BaseHttpTask<SearchAllBean> request = new BaseRequest<SearchAllBean>() {
                    @Override
                    public void parseBody(Reader source) throws Exception {
                        this.result = GSON.fromJson(source, new TypeToken<ApiResponse<SearchAllBean>>() {
                        }.getType());
                    }

                    @Override
                    public String getApiPath() {
                        return "/feed/searchAllInfo";
                    }
                };
                if (!holder.isEmpty()) {
                    request.addJsonBody(holder.getValue());
                }
                return request;
            }
        });
        viewModel.setSuggestRequest(new RequestFactory<SuggestParam, List<String>>() {
            @Override
            public BaseHttpTask<List<String>> create(@NonNull NullableHolder<SuggestParam> holder) {
                BaseHttpTask<List<String>> request = new BaseRequest<List<String>>() {
                    @Override
                    public void parseBody(Reader source) throws Exception {
                        // Suggestions come back as a bare list of strings wrapped in ApiResponse,
                        // so no bean type is involved.
                        this.result = GSON.fromJson(source, new TypeToken<ApiResponse<List<String>>>() {
                        }.getType());
                    }

                    @Override
                    public String getApiPath() {
                        return "/feed/suggest";
                    }
                };
                if (!holder.isEmpty()) {
                    request.addJsonBody(holder.getValue());
                }
                return request;
            }
        });
        // Follow, like the three requests above, is a RequestFactory. It shares its path
        // and String result with the follow request in SearchUserResultViewModel_Auto.
        viewModel.setFollowRequest(new RequestFactory<FollowParam, String>() {
            @Override
            public BaseHttpTask<String> create(@NonNull NullableHolder<FollowParam> holder) {
                BaseHttpTask<String> request = new BaseRequest<String>() {
                    @Override
                    public void parseBody(Reader source) throws Exception {
                        this.result = GSON.fromJson(source, new TypeToken<ApiResponse<String>>() {
                        }.getType());
                    }

                    @Override
                    public String getApiPath() {
                        return "/user/follow/followOrCancel";
                    }
                };
                if (!holder.isEmpty()) {
                    request.addJsonBody(holder.getValue());
                }
                return request;
            }
        });
    }

    /**
     * Cancels all four objects the view model holds, in the same order bind set them.
     */
    @Keep
    public void cancel(SearchIndexViewModel viewModel) {
        viewModel.getHotListRequest().cancel();
        viewModel.getSearchAllRequest().cancel();
        viewModel.getSuggestRequest().cancel();
        viewModel.getFollowRequest().cancel();
    }
}
