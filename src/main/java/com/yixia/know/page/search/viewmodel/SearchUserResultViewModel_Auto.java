/*
 * Sets up the user search and follow endpoints on SearchUserResultViewModel through bind, and
 * stops both through cancel. User search posts the same BaseRequestBean type to the same
 * /feed/searchInfo path that SearchResultViewModel_Auto uses for feed results. It parses the reply
 * as ApiResponse<PageResult<UserBean>> instead of feed items, and it is built as a plain
 * RequestFactory rather than a StatisticRequest.
 */
package com.yixia.know.page.search.viewmodel;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.yixia.module.common.bean.UserBean;

import app.collect.NullableHolder;
import app.model.ApiResponse;
import app.model.PageResult;
import app.net.request.BaseHttpTask;
import com.client.data.source.RequestFactory;
import lib.module.common.content.param.BaseRequestBean;
import app.shared.common.api.param.user.FollowParam;
import app.net.request2.BaseRequest;

import java.io.Reader;

/**
 * Binds the user search request and the follow request for SearchUserResultViewModel. Each
 * create call returns a new task, and a non-empty holder becomes the JSON body.
 */
@Keep
public class SearchUserResultViewModel_Auto {

    @Keep
    public void bind(SearchUserResultViewModel viewModel) {
        viewModel.setSearchUserRequest(new RequestFactory<BaseRequestBean, PageResult<UserBean>>() {
            @Override
            public BaseHttpTask<PageResult<UserBean>> create(@NonNull NullableHolder<BaseRequestBean> holder) {
                BaseHttpTask<PageResult<UserBean>> request = new BaseRequest<PageResult<UserBean>>() {
                    @Override
                    public void parseBody(Reader source) throws Exception {
                        // The TypeToken carries the nested generic type, so GSON builds UserBean
                        // items inside the page instead of untyped maps.
                        this.result = GSON.fromJson(source, new TypeToken<ApiResponse<PageResult<UserBean>>>() {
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
        // This follow factory matches the one in SearchIndexViewModel_Auto: the same path, a
        // FollowParam body and a String result inside ApiResponse.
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
     * Cancels the search-user object first and then the follow object; both come from the view
     * model's getters.
     */
    @Keep
    public void cancel(SearchUserResultViewModel viewModel) {
        viewModel.getSearchUserRequest().cancel();
        viewModel.getFollowRequest().cancel();
    }
}
