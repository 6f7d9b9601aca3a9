/*
 * Pages a tag's feed items from tagSource using one TagPage, whose tagId IssueTagListFragment sets
 * in createViewModel.
 */
package com.yixia.know.page.issue.viewmodel

import android.app.Application
import app.feed.model.FeedItem
import app.model.PageResult
import com.client.data.source.DataSource
import com.google.gson.annotations.SerializedName
import com.yixia.know.library.mvvm.viewmodel.BaseListViewModel
import feed.statistic.StatisticRequest
import lib.module.common.content.param.BaseRequestBean

/** The questions of a tag, page by page. */
class IssueTagListViewModel(application: Application) : BaseListViewModel<FeedItem>(application) {

    /** A page of /feed/recommend/getQuestionsByTag. */
    class TagPage(@SerializedName("tagId") var tagId: String?) : BaseRequestBean()

    lateinit var tagSource: StatisticRequest<BaseRequestBean, PageResult<FeedItem>>

    /**
     * Starts with a null tagId. createPage returns this same object, so the id set by the fragment
     * goes out with every page, serialized by Gson under "tagId".
     */
    val page = TagPage(null)

    override fun createPageLoader(): DataSource<BaseRequestBean, PageResult<FeedItem>> = tagSource

    override fun createPage(): BaseRequestBean = page
}
