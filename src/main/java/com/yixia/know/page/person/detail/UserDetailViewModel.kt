package com.yixia.know.page.person.detail

import android.app.Application
import app.mine.ui.UserRequest
import app.route2.DeepLink
import com.client.data.source.DataSource
import com.client.data.source.RequestFactory
import com.yixia.basic.life.model.DataSourceViewModel
import lib.module.common.content.param.user.FollowRequest
import teenager.bean.UserAccount

/**
 * A user's page: the user's space and the follow toggle (sources set by UserDetailViewModel_Auto).
 */
class UserDetailViewModel(application: Application) : DataSourceViewModel(application) {

    @DeepLink(path = "/user/user/space")
    lateinit var userSpaceSource: DataSource<UserRequest, UserAccount>

    @DeepLink(path = "/user/follow/followOrCancel")
    lateinit var followOrCancelSource: RequestFactory<FollowRequest, String>

    /** The user space, as the lists under a user's page read it. */
    val resultHolder: DataSource<UserRequest, UserAccount>?
        get() = userSpaceSource
}
