/*
 * Loads tags from searchSource using the one SearchInfoRequest held in page.
 * IssueSearchQueryFragment writes the typed keyword into page.keyword and then refreshes. Because
 * createPage returns that same object, each request carries the latest keyword.
 */
package com.yixia.know.page.issue.viewmodel

import android.app.Application
import app.know.common.module.issue.entity.request.SearchInfoRequest
import app.model.PageResult
import com.client.data.source.DataSource
import com.yixia.know.library.mvvm.viewmodel.BaseListViewModel
import com.yixia.know.page.issue.entity.response.IssueSearchQueryBean
import lib.module.common.content.param.BaseRequestBean

/** The tags whose name holds the keyword typed, page by page. */
class IssueSearchQueryViewModel(application: Application) : BaseListViewModel<IssueSearchQueryBean>(application) {

    lateinit var searchSource: DataSource<BaseRequestBean, PageResult<IssueSearchQueryBean>>

    val page = SearchInfoRequest("")

    override fun createPageLoader(): DataSource<BaseRequestBean, PageResult<IssueSearchQueryBean>> = searchSource

    override fun createPage(): BaseRequestBean = page
}
