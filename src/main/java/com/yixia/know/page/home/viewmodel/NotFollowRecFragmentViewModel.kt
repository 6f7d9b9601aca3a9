/*
 * Gives BaseListViewModel a new BaseRequestBean as its page and interestUserListSource as the
 * loader of UserBean pages. followOrCancelSource is a RequestFactory; NotFollowRecFragment starts
 * a follow by setting its requestData.
 */
package com.yixia.know.page.home.viewmodel

import android.app.Application
import app.model.PageResult
import com.client.common.content.param.FollowListRequestBean
import com.client.common.request.bean.action.FollowOrCancelRequestBean
import com.client.data.source.DataSource
import com.client.data.source.RequestFactory
import com.yixia.know.bean.response.FollowUserBean
import com.yixia.know.library.mvvm.viewmodel.BaseListViewModel
import com.yixia.module.common.bean.UserBean
import lib.module.common.content.param.BaseRequestBean

/**
 * The follow channel of someone who follows nobody: users to follow (/user/interest/list) and the
 * follow itself (/user/follow/followOrCancel).
 */
class NotFollowRecFragmentViewModel(application: Application) : BaseListViewModel<UserBean>(application) {

    lateinit var interestUserListSource: DataSource<BaseRequestBean, PageResult<UserBean>>

    lateinit var followOrCancelSource: RequestFactory<FollowOrCancelRequestBean, Any>

    lateinit var updateFollowListSource: DataSource<BaseRequestBean, FollowListRequestBean<FollowUserBean>>

    /**
     * Each call builds a new BaseRequestBean rather than reusing one.
     */
    override fun createPage() = BaseRequestBean()

    /**
     * interestUserListSource is lateinit, so calling this before it is assigned throws.
     */
    override fun createPageLoader() = interestUserListSource
}
