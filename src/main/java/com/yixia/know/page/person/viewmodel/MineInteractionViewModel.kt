/*
 * Serves three personal lists from one view model. createPageLoader picks the source by the view
 * model's digType, and createPage always returns the same Request.
 */
package com.yixia.know.page.person.viewmodel

import android.app.Application
import app.feed.model.FeedItem
import app.model.PageResult
import com.client.data.source.DataSource
import com.google.gson.annotations.SerializedName
import com.yixia.know.page.common.VideoAutoPlayViewModel
import feed.statistic.StatisticRequest
import lib.module.common.content.param.BaseRequestBean

/**
 * One's liked (digType 1004) or collected (1005) answers from /interaction/dig/list, or the own
 * questions (1006) from /knowvideo/user/questionList (sources set by MineInteractionViewModel_Auto).
 */
class MineInteractionViewModel(application: Application) : VideoAutoPlayViewModel(application) {

    lateinit var digListSource: StatisticRequest<BaseRequestBean, PageResult<FeedItem>>

    lateinit var questionListSource: StatisticRequest<BaseRequestBean, PageResult<FeedItem>>

    val request = Request()

    /**
     * Chooses the source only; Request.digType is a separate field that goes into the request, and
     * nothing here links the two.
     */
    var digType: Int? = null

    override fun createPage(): BaseRequestBean = request

    /**
     * Only 1006 selects questionListSource; null, 1004, 1005 or any other value uses
     * digListSource.
     */
    override fun createPageLoader(): DataSource<BaseRequestBean, PageResult<FeedItem>> =
        if (digType == 1006) questionListSource else digListSource

    class Request : BaseRequestBean() {
        @SerializedName("digType")
        var digType: Int? = null

        /**
         * An alias of the base class's page field, so writing 3 here sets page to 3.
         */
        var pageIndex: Int
            get() = page
            set(value) {
                page = value
            }
    }
}
