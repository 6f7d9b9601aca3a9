/*
 * Holds five lateinit sources, each typed by what it is sent and what it returns; nothing here
 * assigns or loads them, so each must be set before its first read, which otherwise throws.
 */
package com.yixia.know.page.home.viewmodel

import android.app.Application
import com.client.common.content.param.HomeRequestBean
import com.client.common.content.param.RemoveRedDotRequestBean
import com.client.common.content.result.GroupUnreadBean
import com.client.common.content.result.RedDotCountBean
import com.client.data.source.DataSource
import com.yixia.basic.life.model.DataSourceViewModel
import com.yixia.know.bean.response.CategoryBean
import data.content.HotBean

/**
 * The Home tab: the user's channels, the unread messages and the follow red dot.
 */
class HomeFragmentViewModel(application: Application) : DataSourceViewModel(application) {

    lateinit var categoryUserListSource: DataSource<String, CategoryBean>

    lateinit var allGroupUnreadSource: DataSource<String, GroupUnreadBean>

    lateinit var userCountDataSource: DataSource<String, RedDotCountBean>

    /**
     * Unlike the String-keyed sources, this one takes a HomeRequestBean and returns a list of
     * HotBean.
     */
    lateinit var hotRecommendDataSource: DataSource<HomeRequestBean, MutableList<HotBean>>

    lateinit var userRemoveRedDotSource: DataSource<RemoveRedDotRequestBean, Any>
}
