/*
 * Gives a view model two request factories, one for the dig endpoint and one for the
 * follow-or-cancel endpoint, and cancels both on demand. Each factory's create builds a fresh
 * request per call. That request reports its API path, parses the JSON reply into an ApiResponse,
 * and sends the holder's value as a JSON body when the holder has one.
 */
package com.yixia.know.library.viewmodel;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import app.collect.NullableHolder;
import app.model.ApiResponse;
import app.net.request.BaseHttpTask;
import com.client.common.request.bean.action.DigRequestBean;
import com.client.common.request.bean.action.FollowOrCancelRequestBean;
import com.client.data.source.RequestFactory;
import app.net.request2.BaseRequest;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;

@Keep
public class DigViewModel_Auto {
    @Keep
    public void bind(DigViewModel t) {
        t.setDigFactory(new RequestFactory<DigRequestBean, Object>() {
            @Override
            public BaseHttpTask<Object> create(@NonNull NullableHolder<DigRequestBean> holder) {
                BaseHttpTask<Object> request = new BaseRequest<Object>() {
                    @Override
                    public void parseBody(Reader reader) throws Exception {
                        // The anonymous TypeToken subclass keeps the full generic type
                        // ApiResponse<Object> at runtime, which Gson needs because type arguments
                        // are erased. The parsed value is stored in the inherited result field.
                        result = GSON.fromJson(reader, new TypeToken<ApiResponse<Object>>() {
                        }.getType());
                    }

                    @Override
                    public String getApiPath() {
                        return "/interaction/dig/dig";
                    }
                };
                // An empty holder leaves the request with no JSON body, so only the path is sent.
                if (!holder.isEmpty()) {
                    request.addJsonBody(holder.getValue());
                }
                return request;
            }
        });
        t.setFollowOrCancelFactory(new RequestFactory<FollowOrCancelRequestBean, Object>() {
            @Override
            public BaseHttpTask<Object> create(@NonNull NullableHolder<FollowOrCancelRequestBean> holder) {
                BaseHttpTask<Object> request = new BaseRequest<Object>() {
                    @Override
                    public void parseBody(Reader reader) throws Exception {
                        // The reply is typed as Object, so callers get the ApiResponse wrapper
                        // without a specific data type.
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
    }

    @Keep
    public void cancel(DigViewModel t) {
        // Cancels through the getters, in the order bind set the factories, so it acts on whatever
        // sources the view model holds at call time.
        t.getDigSource().cancel();
        t.getFollowOrCancelSource().cancel();
    }
}
