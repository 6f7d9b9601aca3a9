/*
 * Backs the blacklist screen. The base list view model pages through blockListSource with one
 * reused request, and blockSource is left for callers to send BlockRequests.
 */
package com.yixia.know.page.person.viewmodel

import android.app.Application
import app.model.ApiResponse
import app.model.PageResult
import app.route2.DeepLink
import com.client.data.source.DataSource
import com.yixia.know.library.mvvm.viewmodel.BaseListViewModel
import com.yixia.module.common.bean.UserBean
import lib.module.common.content.param.BaseRequestBean
import lib.module.common.interaction.param.BlockRequest

/**
 * The blacklist: the blocked users page by page, and unblocking (sources set by BlackListViewModel_Auto).
 */
class BlackListViewModel(application: Application) : BaseListViewModel<UserBean>(application) {

    @DeepLink(path = "/user/blacklist/blockList")
    lateinit var blockListSource: DataSource<BaseRequestBean, PageResult<UserBean>>

    @DeepLink(path = "/user/blacklist/block")
    lateinit var blockSource: DataSource<BlockRequest, ApiResponse<String>>

    /**
     * One instance serves every page load, so any paging state kept on it persists between loads.
     */
    private val request = BaseRequestBean()

    override fun createPage(): BaseRequestBean = request

    /**
     * blockListSource is lateinit, so calling this before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    override fun createPageLoader(): DataSource<BaseRequestBean, PageResult<UserBean>> = blockListSource
}
