/*
 * Installs one request source on a view model and cancels it on demand. The source posts a
 * CategoryRequestBean as JSON to the user-category endpoint and parses the reply into
 * ApiResponse<Integer>.
 */
package com.yixia.know.page.home.viewmodel;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import app.collect.NullableHolder;
import app.model.ApiResponse;
import app.net.request.BaseHttpTask;
import com.client.common.content.param.CategoryRequestBean;
import com.client.data.source.DataSource;
import app.net.request2.BaseRequest;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;

@Keep
public class CustomMenuViewModel_Auto {
    @Keep
    public void bind(CustomMenuViewModel t) {
        t.setUserCategory(new DataSource<CategoryRequestBean, Integer>() {
            @Override
            public BaseHttpTask<Integer> create(@NonNull NullableHolder<CategoryRequestBean> holder) {
                BaseHttpTask<Integer> request = new BaseRequest<Integer>() {
                    @Override
                    public void parseBody(Reader reader) throws Exception {
                        // The TypeToken keeps the generic ApiResponse<Integer> type for Gson; the
                        // parsed value lands in the inherited result field.
                        result = GSON.fromJson(reader, new TypeToken<ApiResponse<Integer>>() {
                        }.getType());
                    }

                    @Override
                    public String getApiPath() {
                        return "/knowvideo/category/setUserCate";
                    }
                };
                // An empty holder sends the request without a JSON body.
                if (!holder.isEmpty()) {
                    request.addJsonBody(holder.getValue());
                }
                return request;
            }
        });
    }

    @Keep
    public void cancel(CustomMenuViewModel t) {
        // Only one source exists, so this single call cancels everything bind installed.
        t.getUserCategory().cancel();
    }
}
