/*
 * Feeds the list from recommendSource, which must be assigned before the loader is first
 * requested. createPage builds a fresh BaseRequestBean with no extra fields on every call, so this
 * class keeps no request state between pages.
 */
package com.yixia.know.page.issue.viewmodel

import android.app.Application
import app.feed.model.FeedItem
import app.model.PageResult
import com.client.data.source.DataSource
import com.yixia.know.library.mvvm.viewmodel.BaseListViewModel
import feed.statistic.StatisticRequest
import lib.module.common.content.param.BaseRequestBean

/** The Questions tab: the recommended questions, page by page. */
class IssueFragmentViewModel(application: Application) : BaseListViewModel<FeedItem>(application) {

    lateinit var recommendSource: StatisticRequest<BaseRequestBean, PageResult<FeedItem>>

    override fun createPageLoader(): DataSource<BaseRequestBean, PageResult<FeedItem>> = recommendSource

    override fun createPage(): BaseRequestBean = BaseRequestBean()
}
