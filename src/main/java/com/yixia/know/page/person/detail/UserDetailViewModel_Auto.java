/*
 * Wires two network request factories into a user detail view model: one loads a user's space data
 * as a UserAccount from /user/user/space, and the other follows or unfollows a user through
 * /user/follow/followOrCancel and reads back a String. Each factory's create builds a new request,
 * adds the caller's parameter as a JSON body when one is held, and has Gson parse the reply into
 * an ApiResponse wrapper. cancel reads both sources back through the host's getters, so it acts on
 * whatever bind stored there.
 */
package com.yixia.know.page.person.detail;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;

import app.model.ApiResponse;
import app.net.request.BaseHttpTask;
import app.collect.NullableHolder;
import lib.module.common.content.param.user.FollowRequest;
import app.mine.ui.UserRequest;
import com.client.data.source.DataSource;
import com.client.data.source.RequestFactory;
import teenager.bean.UserAccount;
import app.net.request2.BaseRequest;

import java.io.Reader;

@Keep
public class UserDetailViewModel_Auto {

    @Keep
    public void bind(UserDetailViewModel host) {
        host.setUserSpaceSource(new DataSource<UserRequest, UserAccount>() {
            @Override
            public BaseHttpTask<UserAccount> create(@NonNull NullableHolder<UserRequest> param) {
                BaseHttpTask<UserAccount> request = new BaseRequest<UserAccount>() {

                    @Override
                    public void parseBody(Reader reader) throws Exception {
                        // The anonymous TypeToken subclass keeps the full generic type
                        // ApiResponse<UserAccount> at run time, which a plain class literal would
                        // lose to erasure.
                        this.result = GSON.fromJson(reader, new TypeToken<ApiResponse<UserAccount>>() {
                        }.getType());
                    }

                    @Override
                    public String getApiPath() {
                        return "/user/user/space";
                    }


                };

                // An empty holder yields a request with no JSON body added here; otherwise the
                // held UserRequest is serialized as the body.
                if (!param.isEmpty()) {
                    request.addJsonBody(param.getValue());
                }
                return request;
            }
        });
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
                        // The follow action shares this path and its String result type with the
                        // user list view model's follow source.
                        return "/user/follow/followOrCancel";
                    }
                };
                // As with the space request, a missing FollowRequest leaves the body unset.
                if (!param.isEmpty()) {
                    request.addJsonBody(param.getValue());
                }
                return request;
            }
        });
    }

    @Keep
    public void cancel(UserDetailViewModel host) {
        host.getUserSpaceSource().cancel();
        host.getFollowOrCancelSource().cancel();
    }
}
