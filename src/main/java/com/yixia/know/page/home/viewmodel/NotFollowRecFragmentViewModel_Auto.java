/*
 * Wires three request sources into a view model for recommended users and cancels them together.
 * They fetch a page of interest users, follow or unfollow a user, and refresh the follow list.
 * Each create call builds a new request that names its endpoint, parses the JSON reply with a
 * TypeToken into ApiResponse of the declared type, and attaches the holder's value as a JSON body
 * when the holder is not empty.
 */
package com.yixia.know.page.home.viewmodel;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import app.collect.NullableHolder;
import app.model.ApiResponse;
import app.model.PageResult;
import app.net.request.BaseHttpTask;
import com.client.common.content.param.FollowListRequestBean;
import lib.module.common.content.param.BaseRequestBean;
import com.client.common.request.bean.action.FollowOrCancelRequestBean;
import com.client.data.source.DataSource;
import com.client.data.source.RequestFactory;
import app.net.request2.BaseRequest;
import com.google.gson.reflect.TypeToken;
import com.yixia.know.bean.response.FollowUserBean;
import com.yixia.module.common.bean.UserBean;

import java.io.Reader;

@Keep
public class NotFollowRecFragmentViewModel_Auto {
    @Keep
    public void bind(NotFollowRecFragmentViewModel t) {
        // Interest users come back as PageResult<UserBean>, so page data and the user list arrive
        // in one result.
        t.setInterestUserListSource(new DataSource<BaseRequestBean, PageResult<UserBean>>() {
            @Override
            public BaseHttpTask<PageResult<UserBean>> create(@NonNull NullableHolder<BaseRequestBean> holder) {
                BaseHttpTask<PageResult<UserBean>> request = new BaseRequest<PageResult<UserBean>>() {
                    @Override
                    public void parseBody(Reader reader) throws Exception {
                        // TypeToken is needed because a class literal cannot carry the nested type
                        // arguments Gson must see.
                        result = GSON.fromJson(reader, new TypeToken<ApiResponse<PageResult<UserBean>>>() {
                        }.getType());
                    }

                    @Override
                    public String getApiPath() {
                        return "/user/interest/list";
                    }
                };
                // Without a value in the holder the request is sent with no body.
                if (!holder.isEmpty()) {
                    request.addJsonBody(holder.getValue());
                }
                return request;
            }
        });
        // Unlike the list sources this is a RequestFactory, and it posts to the same
        // follow-or-cancel path as the dig view model's factory; the reply is read as Object.
        t.setFollowOrCancelSource(new RequestFactory<FollowOrCancelRequestBean, Object>() {
            @Override
            public BaseHttpTask<Object> create(@NonNull NullableHolder<FollowOrCancelRequestBean> holder) {
                BaseHttpTask<Object> request = new BaseRequest<Object>() {
                    @Override
                    public void parseBody(Reader reader) throws Exception {
                        result = GSON.fromJson(reader, new TypeToken<ApiResponse<Object>>() {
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
        // The reply is parsed as FollowListRequestBean<FollowUserBean>, the same type and path the
        // follow feed view model uses.
        t.setUpdateFollowListSource(new DataSource<BaseRequestBean, FollowListRequestBean<FollowUserBean>>() {
            @Override
            public BaseHttpTask<FollowListRequestBean<FollowUserBean>> create(@NonNull NullableHolder<BaseRequestBean> holder) {
                BaseHttpTask<FollowListRequestBean<FollowUserBean>> request = new BaseRequest<FollowListRequestBean<FollowUserBean>>() {
                    @Override
                    public void parseBody(Reader reader) throws Exception {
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
    }

    @Keep
    public void cancel(NotFollowRecFragmentViewModel t) {
        // Cancels the three sources through their getters, in the order bind set them.
        t.getInterestUserListSource().cancel();
        t.getFollowOrCancelSource().cancel();
        t.getUpdateFollowListSource().cancel();
    }
}
