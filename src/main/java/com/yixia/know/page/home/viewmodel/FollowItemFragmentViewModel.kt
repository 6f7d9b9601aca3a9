/*
 * Backs the follow tab's feed list and inherits auto-play from VideoAutoPlayViewModel. Pages are
 * loaded through recommendListSource, with requestDataBean as the page request. The data sources
 * are nullable fields tagged with route paths, and they must be assigned before any page loads.
 */
package com.yixia.know.page.home.viewmodel

import android.app.Application
import app.model.PageResult
import com.client.data.source.DataSource
import com.client.common.content.param.FollowListRequestBean
import com.client.common.content.param.RemoveRedDotRequestBean
import com.yixia.core.data.bean.RequestFollowBean
import feed.statistic.StatisticRequest
import lib.module.common.content.param.BaseRequestBean
import com.yixia.know.bean.response.FollowUserBean
import com.yixia.know.page.common.VideoAutoPlayViewModel
import app.manager.Managers
import app.feed.model.FeedItem
import app.route2.DeepLink

class FollowItemFragmentViewModel(application: Application) : VideoAutoPlayViewModel(application) {

    @DeepLink(path = "/feed/recommend/list")
    var recommendListSource: StatisticRequest<BaseRequestBean, PageResult<FeedItem>>? = null

    @DeepLink(path = "/knowvideo/reddot/userRemoveRedDot")
    var userRemoveRedDotSource: DataSource<RemoveRedDotRequestBean, Any>? = null

    @DeepLink(path = "/user/follow/updateFollowList")
    var updateFollowListSource: DataSource<BaseRequestBean, FollowListRequestBean<FollowUserBean>>? = null

    /**
     * createPage returns this same instance every time, so any change made to it applies to every
     * later page request.
     */
    var requestDataBean = BaseRequestBean()

    /**
     * The user id is read once, when the view model is built, so it does not follow a later
     * account change.
     */
    var requestFollowBean = RequestFollowBean(Managers.getMemberManager().user.userId)

    override fun createPage(): BaseRequestBean = requestDataBean

    /**
     * Throws NullPointerException if recommendListSource has not been assigned before the first
     * page load.
     */
    override fun createPageLoader(): DataSource<BaseRequestBean, PageResult<FeedItem>> {
        return recommendListSource!!
    }
}
