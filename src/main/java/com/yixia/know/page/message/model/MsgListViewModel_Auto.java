/*
 * Installs and cancels the message-list data source of a MsgListViewModel. bind gives the receiver
 * a DataSource whose create returns a BaseRequest for the message-list API path. That request
 * carries the arguments as a JSON body and parses the reply into ApiResponse<PageResult<Message>>.
 * cancel calls cancel on the source the receiver's getter returns, which is the one bind set.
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
import app.message.model.Message;
import lib.module.common.content.param.BaseRequestBean;
import app.net.request2.BaseRequest;

import java.io.Reader;

@Keep
public class MsgListViewModel_Auto {
    @Keep
    public void cancel(MsgListViewModel receiver) {
        receiver.getMessageListSource().cancel();
    }

    @Keep
    public void bind(MsgListViewModel receiver) {
        // Every create call builds a new request, so the source can run again with fresh
        // arguments.
        receiver.setMessageListSource(new DataSource<BaseRequestBean, PageResult<Message>>() {
            @Override
            public BaseHttpTask<PageResult<Message>> create(@NonNull NullableHolder<BaseRequestBean> args) {
                BaseHttpTask<PageResult<Message>> task = new BaseRequest<PageResult<Message>>() {

                    @Override
                    public void parseBody(Reader reader) throws Exception {
                        // The anonymous TypeToken subclass keeps the generic arguments, so Gson
                        // builds the nested page and message objects. The raw cast stores the
                        // wrapper in result.
                        result = (ApiResponse) BaseHttpTask.GSON.fromJson(reader, new TypeToken<ApiResponse<PageResult<Message>>>() {}.getType());
                    }

                    @Override
                    public String getApiPath() {
                        return "/message/getMessageList";
                    }
                };
                // With an empty holder no JSON body is added, and the request goes out without
                // parameters.
                if (!args.isEmpty()) {
                    task.addJsonBody(args.getValue());
                }
                return task;
            }
        });
    }
}
