/*
 * Feeds RecentlyBrowseFragment. History pages come from historyListSource with one shared request,
 * and removeHistorySource takes the comma-joined answer ids the fragment posts and returns a
 * Boolean result it observes.
 */
package com.yixia.know.page.person.viewmodel

import android.app.Application
import app.feed.model.FeedItem
import app.model.PageResult
import com.client.data.source.DataSource
import com.client.data.source.RequestFactory
import com.yixia.know.library.mvvm.viewmodel.BaseListViewModel
import feed.statistic.StatisticRequest
import lib.module.common.content.param.BaseRequestBean
import lib.module.common.interaction.param.RemoveHistoryRequest

/**
 * Recently browsed answers page by page, and taking them out (sources set by RecentBrowseViewModel_Auto).
 */
class RecentBrowseViewModel(application: Application) : BaseListViewModel<FeedItem?>(application) {

    lateinit var historyListSource: StatisticRequest<BaseRequestBean, PageResult<FeedItem?>>

    lateinit var removeHistorySource: RequestFactory<RemoveHistoryRequest, Boolean>

    private val request = BaseRequestBean()

    override fun createPage(): BaseRequestBean = request

    /**
     * Items are nullable here, which is why the fragment filters nulls before picking them all.
     */
    override fun createPageLoader(): DataSource<BaseRequestBean, PageResult<FeedItem?>> = historyListSource
}
