/*
 * Bundles three message-operation sources, each taking a MessageOptRequest and giving an
 * ApiResponse<String>. The fields stay null until their setters run, and the getters hand out the
 * stored source as it is. UserMsgActivity loads clearAllNoReadSource with MessageOptRequest(null,
 * null) and observes its liveData. On success it refreshes the group list; otherwise it shows the
 * response message.
 */
package com.yixia.know.page.message.model;

import android.app.Application;

import androidx.annotation.NonNull;

import com.client.data.source.DataSource;
import com.yixia.basic.life.model.DataSourceViewModel;

import app.model.ApiResponse;
import lib.module.common.msg.request.param.MessageOptRequest;

/**
 * The message operations (set by MsgOptViewModel_Auto): clear one group's unread, clear all
 * unread, delete a message.
 */
public class MsgOptViewModel extends DataSourceViewModel {

    private DataSource<MessageOptRequest, ApiResponse<String>> clearNoReadSource;

    private DataSource<MessageOptRequest, ApiResponse<String>> clearAllNoReadSource;

    /**
     * No method here checks for null, so a getter called before its setter returns null.
     */
    private DataSource<MessageOptRequest, ApiResponse<String>> deleteMessageSource;

    public MsgOptViewModel(@NonNull Application application) {
        super(application);
    }

    public DataSource<MessageOptRequest, ApiResponse<String>> getClearNoReadSource() {
        return clearNoReadSource;
    }

    public void setClearNoReadSource(DataSource<MessageOptRequest, ApiResponse<String>> clearNoReadSource) {
        this.clearNoReadSource = clearNoReadSource;
    }

    public DataSource<MessageOptRequest, ApiResponse<String>> getClearAllNoReadSource() {
        return clearAllNoReadSource;
    }

    public void setClearAllNoReadSource(DataSource<MessageOptRequest, ApiResponse<String>> clearAllNoReadSource) {
        this.clearAllNoReadSource = clearAllNoReadSource;
    }

    public DataSource<MessageOptRequest, ApiResponse<String>> getDeleteMessageSource() {
        return deleteMessageSource;
    }

    public void setDeleteMessageSource(DataSource<MessageOptRequest, ApiResponse<String>> deleteMessageSource) {
        this.deleteMessageSource = deleteMessageSource;
    }
}
