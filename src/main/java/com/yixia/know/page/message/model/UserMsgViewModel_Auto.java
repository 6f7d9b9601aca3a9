/*
 * Installs and cancels the group-list data source of a UserMsgViewModel. bind sets a DataSource
 * whose create returns a BaseRequest for the group-list API path, with the arguments as a JSON
 * body when present. The request parses replies into ApiResponse<PageResult<AnswerInfo>>, and
 * cancel stops that source.
 */
package com.yixia.know.page.message.model;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;

import app.model.ApiResponse;
import app.model.PageResult;
import app.collect.NullableHolder;
import app.net.request.BaseHttpTask;
import com.client.data.source.DataSource;
import app.message.model.AnswerInfo;
import lib.module.common.content.param.BaseRequestBean;
import app.net.request2.BaseRequest;

import java.io.Reader;

@Keep
public class UserMsgViewModel_Auto {
    @Keep
    public void cancel(UserMsgViewModel receiver) {
        receiver.getGroupListSource().cancel();
    }

    @Keep
    public void bind(UserMsgViewModel receiver) {
        // Every create call builds a new request for the group list, paged as
        // PageResult<AnswerInfo>.
        receiver.setGroupListSource(new DataSource<BaseRequestBean, PageResult<AnswerInfo>>() {
            @Override
            public BaseHttpTask<PageResult<AnswerInfo>> create(@NonNull NullableHolder<BaseRequestBean> args) {
                BaseHttpTask<PageResult<AnswerInfo>> task = new BaseRequest<PageResult<AnswerInfo>>() {

                    @Override
                    public void parseBody(Reader reader) throws Exception {
                        // The TypeToken's generic arguments let Gson build the AnswerInfo elements
                        // inside the page; the wrapper is kept in result through a raw cast.
                        result = (ApiResponse) BaseHttpTask.GSON.fromJson(reader, new TypeToken<ApiResponse<PageResult<AnswerInfo>>>() {
                        }.getType());
                    }

                    @Override
                    public String getApiPath() {
                        return "/message/getGroupList";
                    }
                };
                // No body is attached when the holder is empty, so the server receives the request
                // without parameters.
                if (!args.isEmpty()) {
                    task.addJsonBody(args.getValue());
                }
                return task;
            }
        });
    }
}
