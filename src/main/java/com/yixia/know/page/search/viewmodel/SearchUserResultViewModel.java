package com.yixia.know.page.search.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.client.data.source.DataSource;
import com.client.data.source.RequestFactory;
import com.yixia.know.library.mvvm.viewmodel.BaseListViewModel;
import com.yixia.module.common.bean.UserBean;

import app.model.PageResult;
import app.shared.common.api.param.user.FollowParam;
import lib.module.common.content.param.BaseRequestBean;

/**
 * The users tab: pages of /feed/searchInfo for users, and following them (both requests set by
 * SearchUserResultViewModel_Auto).
 */
public class SearchUserResultViewModel extends BaseListViewModel<UserBean> {

    private RequestFactory<BaseRequestBean, PageResult<UserBean>> searchUserRequest;

    private RequestFactory<FollowParam, String> followRequest;

    private final SearchResultViewModel.Params params = new SearchResultViewModel.Params();

    public SearchUserResultViewModel(@NonNull Application application) {
        super(application);
    }

    public RequestFactory<BaseRequestBean, PageResult<UserBean>> getSearchUserRequest() {
        return searchUserRequest;
    }

    public void setSearchUserRequest(RequestFactory<BaseRequestBean, PageResult<UserBean>> searchUserRequest) {
        this.searchUserRequest = searchUserRequest;
    }

    public RequestFactory<FollowParam, String> getFollowRequest() {
        return followRequest;
    }

    public void setFollowRequest(RequestFactory<FollowParam, String> followRequest) {
        this.followRequest = followRequest;
    }

    public SearchResultViewModel.Params getParams() {
        return params;
    }

    @Override
    public DataSource<BaseRequestBean, PageResult<UserBean>> createPageLoader() {
        return searchUserRequest;
    }

    @Override
    public BaseRequestBean createPage() {
        return params;
    }
}
