/*
 * Pages the message groups from groupListSource, which stays null until setGroupListSource assigns
 * it and which createPageLoader returns as it is.
 */
package com.yixia.know.page.message.model;

import android.app.Application;

import androidx.annotation.NonNull;

import com.client.data.source.DataSource;
import com.yixia.know.library.mvvm.viewmodel.BaseListViewModel;

import app.message.model.AnswerInfo;
import app.model.PageResult;
import lib.module.common.content.param.BaseRequestBean;

/**
 * The message groups with their unread counts (/message/getGroupList, set by
 * UserMsgViewModel_Auto).
 */
public class UserMsgViewModel extends BaseListViewModel<AnswerInfo> {

    private DataSource<BaseRequestBean, PageResult<AnswerInfo>> groupListSource;

    public UserMsgViewModel(@NonNull Application application) {
        super(application);
    }

    public DataSource<BaseRequestBean, PageResult<AnswerInfo>> getGroupListSource() {
        return groupListSource;
    }

    public void setGroupListSource(DataSource<BaseRequestBean, PageResult<AnswerInfo>> groupListSource) {
        this.groupListSource = groupListSource;
    }

    @Override
    public DataSource<BaseRequestBean, PageResult<AnswerInfo>> createPageLoader() {
        return groupListSource;
    }

    @Override
    public BaseRequestBean createPage() {
        // Each call gives a fresh request with no extra fields, so no group or filter is sent
        // beyond what BaseRequestBean itself carries.
        return new BaseRequestBean();
    }
}
