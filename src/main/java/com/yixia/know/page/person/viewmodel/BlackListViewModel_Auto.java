/*
 * Connects a blacklist view model to two endpoints. One is a paged list of blocked users from
 * /user/blacklist/blockList, parsed as ApiResponse<PageResult<UserBean>>. The other is a block
 * action at /user/blacklist/block that takes a BlockRequest. Both factories build a new request
 * per create call and attach the parameter as a JSON body only when the holder has a value. cancel
 * reads both sources back from the host and cancels them.
 */
package com.yixia.know.page.person.viewmodel;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.yixia.module.common.bean.UserBean;

import app.model.ApiResponse;
import app.model.PageResult;
import app.net.request.BaseHttpTask;
import app.collect.NullableHolder;
import lib.module.common.content.param.BaseRequestBean;
import lib.module.common.interaction.param.BlockRequest;
import com.client.data.source.DataSource;
import app.net.request2.BaseRequest;

import java.io.Reader;

@Keep
public class BlackListViewModel_Auto {

    @Keep
    public void bind(BlackListViewModel host) {
        host.setBlockListSource(new DataSource<BaseRequestBean,PageResult<UserBean>>() {
            @Override
            public BaseHttpTask<PageResult<UserBean>> create(@NonNull NullableHolder<BaseRequestBean> param) {
                BaseHttpTask<PageResult<UserBean>> request = new BaseRequest<PageResult<UserBean>>() {

                    @Override
                    public void parseBody(Reader reader) throws Exception {
                        // The TypeToken subclass keeps PageResult<UserBean> visible to Gson
                        // despite erasure.
                        this.result = GSON.fromJson(reader, new TypeToken<ApiResponse<PageResult<UserBean>>>() {
                        }.getType());
                    }

                    @Override
                    public String getApiPath() {
                        return "/user/blacklist/blockList";
                    }


                };

                // With an empty holder the list request is sent without a body added here.
                if (!param.isEmpty()) {
                    request.addJsonBody(param.getValue());
                }
                return request;
            }
        });

        // The block source declares its result type as ApiResponse<String>, so the parse below
        // wraps that type in a second ApiResponse.
        host.setBlockSource(new DataSource<BlockRequest,ApiResponse<String>>() {
            @Override
            public BaseHttpTask<ApiResponse<String>> create(@NonNull NullableHolder<BlockRequest> param) {
                BaseHttpTask<ApiResponse<String>> request = new BaseRequest<ApiResponse<String>>() {

                    @Override
                    public void parseBody(Reader reader) throws Exception {
                        // Gson reads the reply as an ApiResponse whose payload is itself an
                        // ApiResponse<String>; the outer layer is the same wrapper every other
                        // factory here uses.
                        this.result = GSON.fromJson(reader, new TypeToken<ApiResponse<ApiResponse<String>>>() {
                        }.getType());
                    }

                    @Override
                    public String getApiPath() {
                        return "/user/blacklist/block";
                    }


                };

                // A missing BlockRequest means no body is attached to the block call.
                if (!param.isEmpty()) {
                    request.addJsonBody(param.getValue());
                }
                return request;
            }
        });

    }

    @Keep
    public void cancel(BlackListViewModel host) {
        host.getBlockListSource().cancel();
        host.getBlockSource().cancel();
    }
}
