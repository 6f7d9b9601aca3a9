/*
 * Supplies paged FeedItem lists for one tab of a user's activity page. The tabId LiveData picks
 * one of three deep-link-bound request sources. Every page request reuses the same
 * QuestionsRequestBean.
 */
package com.yixia.know.page.person.detail.viewmodel

import androidx.lifecycle.MutableLiveData
import android.app.Application
import app.feed.model.FeedItem
import lib.module.common.content.param.BaseRequestBean
import feed.statistic.StatisticRequest
import app.request.QuestionsRequestBean
import com.client.data.source.DataSource
import app.route2.DeepLink
import app.model.PageResult
import com.yixia.know.library.mvvm.viewmodel.BaseListViewModel

class UserActionItemFragmentViewModel(application: Application) : BaseListViewModel<FeedItem>(application) {
    @DeepLink(path = "/knowvideo/user/questionList")
    var questionsListSource: StatisticRequest<BaseRequestBean, PageResult<FeedItem>>? = null
    @DeepLink(path = "/interaction/dig/list")
    var approvalListSource: StatisticRequest<BaseRequestBean, PageResult<FeedItem>>? = null
    @DeepLink(path = "/knowvideo/user/answerList")
    var answerListSource: StatisticRequest<BaseRequestBean, PageResult<FeedItem>>? = null
    val tabId = MutableLiveData<String>()
    val requestDataBean = QuestionsRequestBean()
    /** The user whose lists are asked, as UserActionItemFragment names the request. */
    val userIdHolder: QuestionsRequestBean
        get() = requestDataBean
    override fun createPage(): BaseRequestBean {
        return requestDataBean
    }

    override fun createPageLoader(): DataSource<BaseRequestBean, PageResult<FeedItem>> {
        // "0" maps to questions, "1" to approvals and "2" to answers. An unset or unknown tab
        // throws, and the chosen source must already be assigned because !! throws on null.
        when (tabId.value ?: throw IllegalAccessException("error : tabId error")) {
            "0" -> return questionsListSource!!
            "1" -> return approvalListSource!!
            "2" -> return answerListSource!!
            else -> throw IllegalAccessException("error : tabId error")

        }
    }

}
