/*
 * Pages one group's messages from messageListSource. Each page request is a new Page whose groupId
 * is whatever groupLiveData holds at that moment. The source must be set through
 * setMessageListSource before the list asks for its loader, because createPageLoader hands back
 * the field as it is.
 */
package com.yixia.know.page.message.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.client.data.source.DataSource;
import com.google.gson.annotations.SerializedName;
import com.yixia.know.library.mvvm.viewmodel.BaseListViewModel;

import app.message.model.Message;
import app.model.PageResult;
import lib.module.common.content.param.BaseRequestBean;

/**
 * One group's messages in pages (/message/getMessageList, set by MsgListViewModel_Auto); the
 * group is the one the page sets in groupLiveData before the first load.
 */
public class MsgListViewModel extends BaseListViewModel<Message> {

    private DataSource<BaseRequestBean, PageResult<Message>> messageListSource;

    /**
     * getGroupLiveData exposes this object itself, so the page can post the group id straight into
     * it.
     */
    private final MutableLiveData<String> groupLiveData = new MutableLiveData<>();

    public MsgListViewModel(@NonNull Application application) {
        super(application);
    }

    public DataSource<BaseRequestBean, PageResult<Message>> getMessageListSource() {
        return messageListSource;
    }

    public void setMessageListSource(DataSource<BaseRequestBean, PageResult<Message>> messageListSource) {
        this.messageListSource = messageListSource;
    }

    public MutableLiveData<String> getGroupLiveData() {
        return groupLiveData;
    }

    @Override
    public DataSource<BaseRequestBean, PageResult<Message>> createPageLoader() {
        return messageListSource;
    }

    @Override
    public BaseRequestBean createPage() {
        // The group id is read on every call; if none has been set, the request goes out with
        // groupId null.
        Page page = new Page();
        page.groupId = groupLiveData.getValue();
        return page;
    }

    /** A page of the group's messages. */
    static class Page extends BaseRequestBean {
        @SerializedName("groupId")
        String groupId;
    }
}
