/*
 * Supplies VideoAutoPlayViewModel with the page to ask for and the loader that asks. One
 * HomeRequestBean is both the page createPage returns and the one NavState writes to, so
 * navState().update(value) changes the channel of every later page load. setActive stores whether
 * the channel shows in the inherited isShow.
 */
package com.yixia.know.page.home.viewmodel

import android.app.Application
import app.feed.model.FeedItem
import app.model.PageResult
import app.request.ChannelRequest
import app.response.BannerItem
import com.client.common.content.param.HomeRequestBean
import com.client.data.source.DataSource
import com.yixia.know.page.common.VideoAutoPlayViewModel
import feed.statistic.StatisticRequest
import lib.module.common.content.param.BaseRequestBean

/**
 * One channel of the Home tab: its pages of question cards (/feed/recommend/list) and, for the
 * recommend channel, the banner (/knowvideo/topAd/getInfo).
 */
class HomeItemFragmentViewModel(application: Application) : VideoAutoPlayViewModel(application) {

    lateinit var recommendListSource: StatisticRequest<BaseRequestBean, PageResult<FeedItem>>

    lateinit var topAdSource: DataSource<ChannelRequest, ArrayList<BannerItem>>

    private val page = HomeRequestBean()

    /**
     * NavState wraps page itself, so its updates reach the same object that createPage hands to
     * the loader.
     */
    private val navState = NavState(page)

    /** The channel the pages are asked for. */
    fun navState() = navState

    fun bannerRepository(): DataSource<ChannelRequest, ArrayList<BannerItem>>? = topAdSource

    fun setActive(active: Boolean) {
        isShow = active
    }

    override fun createPage(): BaseRequestBean = page

    override fun createPageLoader(): DataSource<BaseRequestBean, PageResult<FeedItem>> = recommendListSource

    class NavState(private val page: HomeRequestBean) {
        fun update(navValue: String) = page.setNavValue(navValue)
    }
}
