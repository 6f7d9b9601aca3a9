/*
 * Pages a question's feed items through recommendSource and sends the same IssueModel held in page
 * as the request each time. The owner must assign recommendSource before the list first asks for
 * its loader, or the lateinit access throws.
 */
package com.yixia.know.page.issue.viewmodel

import android.app.Application
import app.feed.model.FeedItem
import app.model.PageResult
import app.request.IssueModel
import com.client.data.source.DataSource
import com.yixia.know.library.mvvm.viewmodel.BaseListViewModel
import feed.statistic.StatisticRequest
import lib.module.common.content.param.BaseRequestBean

/** The answers of a question (qid), page by page. */
class IssueAnswerViewModel(application: Application) : BaseListViewModel<FeedItem>(application) {

    lateinit var recommendSource: StatisticRequest<BaseRequestBean, PageResult<FeedItem>>

    lateinit var mediaInfoSource: DataSource<BaseRequestBean, PageResult<FeedItem>>

    val page = IssueModel("")

    override fun createPageLoader(): DataSource<BaseRequestBean, PageResult<FeedItem>> = recommendSource

    override fun createPage(): BaseRequestBean = page
}
