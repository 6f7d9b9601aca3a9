/*
 * Sets up four request factories on a user list view model. Three are paged UserBean lists: fans,
 * follows and /user/interest/list. The fourth is a follow-or-unfollow action. The list factories
 * take a BaseRequestBean and parse ApiResponse<PageResult<UserBean>>. The action takes a
 * FollowRequest and parses ApiResponse<String> from the same endpoint the user detail view model
 * uses. Every factory adds its parameter as a JSON body only when one is held, and cancel stops
 * all four sources read back from the host.
 */
package com.yixia.know.page.person.follow.viewmodel;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.yixia.module.common.bean.UserBean;

import app.model.ApiResponse;
import app.model.PageResult;
import app.net.request.BaseHttpTask;
import app.collect.NullableHolder;
import lib.module.common.content.param.BaseRequestBean;
import lib.module.common.content.param.user.FollowRequest;
import com.client.data.source.DataSource;
import com.client.data.source.RequestFactory;
import app.net.request2.BaseRequest;

import java.io.Reader;

@Keep
public class UserLIstViewModel_Auto {

    @Keep
    public void bind(UserLIstViewModel host) {
        // Each create call returns a new request, so separate page loads never share a task.
        host.setFansList(new DataSource<BaseRequestBean,PageResult<UserBean>>() {
            @Override
            public BaseHttpTask<PageResult<UserBean>> create(@NonNull NullableHolder<BaseRequestBean> param) {
                BaseHttpTask<PageResult<UserBean>> request = new BaseRequest<PageResult<UserBean>>() {

                    @Override
                    public void parseBody(Reader reader) throws Exception {
                        // Without the TypeToken subclass, erasure would hide UserBean from Gson
                        // and the list entries would not be built as UserBean objects.
                        this.result = GSON.fromJson(reader, new TypeToken<ApiResponse<PageResult<UserBean>>>() {
                        }.getType());
                    }

                    @Override
                    public String getApiPath() {
                        return "/user/follow/fansList";
                    }


                };

                // When the holder is empty, no body is added and the request carries only what
                // BaseRequest sets itself.
                if (!param.isEmpty()) {
                    request.addJsonBody(param.getValue());
                }
                return request;
            }
        });

        host.setFollowList(new DataSource<BaseRequestBean,PageResult<UserBean>>() {
            @Override
            public BaseHttpTask<PageResult<UserBean>> create(@NonNull NullableHolder<BaseRequestBean> param) {
                BaseHttpTask<PageResult<UserBean>> request = new BaseRequest<PageResult<UserBean>>() {

                    @Override
                    public void parseBody(Reader reader) throws Exception {
                        this.result = GSON.fromJson(reader, new TypeToken<ApiResponse<PageResult<UserBean>>>() {
                        }.getType());
                    }

                    @Override
                    public String getApiPath() {
                        // Fans and follow lists differ only in this path; parsing and parameters
                        // are the same.
                        return "/user/follow/followList";
                    }


                };

                if (!param.isEmpty()) {
                    request.addJsonBody(param.getValue());
                }
                return request;
            }
        });

        host.setInterestList(new DataSource<BaseRequestBean,PageResult<UserBean>>() {
            @Override
            public BaseHttpTask<PageResult<UserBean>> create(@NonNull NullableHolder<BaseRequestBean> param) {
                BaseHttpTask<PageResult<UserBean>> request = new BaseRequest<PageResult<UserBean>>() {

                    @Override
                    public void parseBody(Reader reader) throws Exception {
                        this.result = GSON.fromJson(reader, new TypeToken<ApiResponse<PageResult<UserBean>>>() {
                        }.getType());
                    }

                    @Override
                    public String getApiPath() {
                        // The interest list returns the same PageResult<UserBean> shape as the two
                        // follow lists.
                        return "/user/interest/list";
                    }


                };

                if (!param.isEmpty()) {
                    request.addJsonBody(param.getValue());
                }
                return request;
            }
        });

        // The follow action is set as a RequestFactory, while the three lists use DataSource.
        host.setFollowOrCancelSource(new RequestFactory<FollowRequest, String>() {
            @Override
            public BaseHttpTask<String> create(@NonNull NullableHolder<FollowRequest> param) {
                BaseHttpTask<String> request = new BaseRequest<String>() {
                    @Override
                    public void parseBody(Reader reader) throws Exception {
                        this.result = GSON.fromJson(reader, new TypeToken<ApiResponse<String>>() {
                        }.getType());
                    }

                    @Override
                    public String getApiPath() {
                        return "/user/follow/followOrCancel";
                    }
                };
                // A missing FollowRequest leaves the body unset, as in the list factories.
                if (!param.isEmpty()) {
                    request.addJsonBody(param.getValue());
                }
                return request;
            }
        });
    }

    @Keep
    public void cancel(UserLIstViewModel host) {
        // All four sources are cancelled, so the follow action is cancelled along with the list
        // loads.
        host.getFansList().cancel();
        host.getFollowList().cancel();
        host.getInterestList().cancel();
        host.getFollowOrCancelSource().cancel();
    }
}
