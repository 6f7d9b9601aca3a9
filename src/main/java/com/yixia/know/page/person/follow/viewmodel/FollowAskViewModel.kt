/*
 * Pages a user's followed questions with video autoplay support. createPageLoader hands back
 * subQuestionsSource, and createPage hands back the single request object.
 */
package com.yixia.know.page.person.follow.viewmodel

import android.app.Application
import app.feed.model.FeedItem
import app.model.PageResult
import com.client.data.source.DataSource
import com.yixia.know.page.common.VideoAutoPlayViewModel
import feed.statistic.StatisticRequest
import lib.module.common.content.param.BaseRequestBean

/**
 * The questions a user follows, from /feed/userSubQuestions (source set by FollowAskViewModel_Auto).
 */
class FollowAskViewModel(application: Application) : VideoAutoPlayViewModel(application) {

    lateinit var subQuestionsSource: StatisticRequest<BaseRequestBean, PageResult<FeedItem>>

    private val request = BaseRequestBean()

    /**
     * Returns the same instance that createPage uses, so fields a caller sets here go out with
     * later page loads.
     */
    fun getRequest(): BaseRequestBean = request

    override fun createPage(): BaseRequestBean = request

    override fun createPageLoader(): DataSource<BaseRequestBean, PageResult<FeedItem>> = subQuestionsSource
}
