/*
 * Loads the list from similarSource using the single IssueModel held in page.
 * IssueRecommendAnswerFragment writes the question id into that object through setQid, and because
 * createPage returns the same object each time, the id stays on every later request.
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

/** What is recommended beside a question (qid): similarQuestionsRecommendList, page by page. */
class IssueRecommendAnswerViewModel(application: Application) : BaseListViewModel<FeedItem>(application) {

    lateinit var similarSource: StatisticRequest<BaseRequestBean, PageResult<FeedItem>>

    val page = IssueModel("")

    override fun createPageLoader(): DataSource<BaseRequestBean, PageResult<FeedItem>> = similarSource

    override fun createPage(): BaseRequestBean = page
}
