/*
 * Installs and cancels three request sources on a MsgOptViewModel: clearing unread state, clearing
 * all unread state, and deleting a message. Each source built by bind has the same shape. Its
 * create returns a fresh BaseRequest for its own API path, attaches the MessageOptRequest as a
 * JSON body when one is given, and parses the reply into ApiResponse<ApiResponse<String>>. cancel
 * stops the three sources one after another, acting on whichever sources the receiver's getters
 * return.
 */
package com.yixia.know.page.message.model;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;

import app.model.ApiResponse;
import app.collect.NullableHolder;
import app.net.request.BaseHttpTask;
import com.client.data.source.DataSource;
import lib.module.common.msg.request.param.MessageOptRequest;
import app.net.request2.BaseRequest;

import java.io.Reader;

@Keep
public class MsgOptViewModel_Auto {
    @Keep
    public void cancel(MsgOptViewModel receiver) {
        receiver.getClearNoReadSource().cancel();
        receiver.getClearAllNoReadSource().cancel();
        receiver.getDeleteMessageSource().cancel();
    }

    @Keep
    public void bind(MsgOptViewModel receiver) {
        // Each create call yields a new task, so one source can be run repeatedly with different
        // arguments.
        receiver.setClearNoReadSource(new DataSource<MessageOptRequest, ApiResponse<String>>() {
            @Override
            public BaseHttpTask<ApiResponse<String>> create(@NonNull NullableHolder<MessageOptRequest> args) {
                BaseHttpTask<ApiResponse<String>> task = new BaseRequest<ApiResponse<String>>() {

                    @Override
                    public void parseBody(Reader reader) throws Exception {
                        // The declared result type is itself ApiResponse<String>, so the reply is
                        // parsed as an ApiResponse whose data field holds a second ApiResponse
                        // with string data.
                        result = (ApiResponse) BaseHttpTask.GSON.fromJson(reader, new TypeToken<ApiResponse<ApiResponse<String>>>() {}.getType());
                    }

                    @Override
                    public String getApiPath() {
                        return "/message/clearNoRead";
                    }
                };
                // An empty holder sends the request without a body; a holder with a value attaches
                // it as JSON.
                if (!args.isEmpty()) {
                    task.addJsonBody(args.getValue());
                }
                return task;
            }
        });
        // Same construction as the clear-unread source, differing only in the API path.
        receiver.setClearAllNoReadSource(new DataSource<MessageOptRequest, ApiResponse<String>>() {
            @Override
            public BaseHttpTask<ApiResponse<String>> create(@NonNull NullableHolder<MessageOptRequest> args) {
                BaseHttpTask<ApiResponse<String>> task = new BaseRequest<ApiResponse<String>>() {

                    @Override
                    public void parseBody(Reader reader) throws Exception {
                        result = (ApiResponse) BaseHttpTask.GSON.fromJson(reader, new TypeToken<ApiResponse<ApiResponse<String>>>() {}.getType());
                    }

                    @Override
                    public String getApiPath() {
                        return "/message/clearAllNoRead";
                    }
                };
                if (!args.isEmpty()) {
                    task.addJsonBody(args.getValue());
                }
                return task;
            }
        });
        // Same construction again, pointed at the user delete-message path.
        receiver.setDeleteMessageSource(new DataSource<MessageOptRequest, ApiResponse<String>>() {
            @Override
            public BaseHttpTask<ApiResponse<String>> create(@NonNull NullableHolder<MessageOptRequest> args) {
                BaseHttpTask<ApiResponse<String>> task = new BaseRequest<ApiResponse<String>>() {

                    @Override
                    public void parseBody(Reader reader) throws Exception {
                        result = (ApiResponse) BaseHttpTask.GSON.fromJson(reader, new TypeToken<ApiResponse<ApiResponse<String>>>() {}.getType());
                    }

                    @Override
                    public String getApiPath() {
                        return "/message/userDeleteMessage";
                    }
                };
                if (!args.isEmpty()) {
                    task.addJsonBody(args.getValue());
                }
                return task;
            }
        });
    }
}
