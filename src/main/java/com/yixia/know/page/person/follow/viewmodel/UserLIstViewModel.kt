/*
 * Serves a paged list of users, picked by a type number, and sends follow or unfollow requests; it
 * overrides createPage and createPageLoader of the list base class, reads from lateinit sources
 * tagged with deep link paths, and writes a FollowRequest into the follow source's requestData,
 * where "1" follows and "2" unfollows.
 */
package com.yixia.know.page.person.follow.viewmodel

import android.app.Application
import app.model.PageResult
import app.route2.DeepLink
import com.yixia.know.library.mvvm.viewmodel.BaseListViewModel
import com.yixia.module.common.bean.UserBean
import com.client.data.source.DataSource
import com.client.data.source.RequestFactory
import lib.module.common.content.param.BaseRequestBean
import lib.module.common.content.param.user.FollowRequest

class UserLIstViewModel(application: Application) : BaseListViewModel<UserBean>(application) {

    /**
     * Starts at 0, so without setType the loader is the fans list.
     */
    private var type: Int? = 0

    @DeepLink(path = "/user/follow/fansList")
    lateinit var fansList: DataSource<BaseRequestBean, PageResult<UserBean>>

    @DeepLink(path = "/user/follow/followList")
    lateinit var followList: DataSource<BaseRequestBean, PageResult<UserBean>>

    @DeepLink(path = "/user/interest/list")
    lateinit var interestList: DataSource<BaseRequestBean, PageResult<UserBean>>

    @DeepLink(path = "/user/follow/followOrCancel")
    lateinit var followOrCancelSource: RequestFactory<FollowRequest, String>


    /**
     * createPage returns this same instance each time, so edits to it carry into every later page
     * request.
     */
    var requestBean: BaseRequestBean = BaseRequestBean()


    override fun createPage(): BaseRequestBean {
        return requestBean
    }

    /**
     * Takes effect only the next time createPageLoader runs.
     */
    fun setType(type: Int?) {
        this.type = type
    }

    /**
     * 关注或取消关注人
     */
    fun followOrCancelUser(relation: Int, userId: String) {
        // Relation 1 or 3 sends "2" (unfollow); any other value, such as 0 or 2, sends "1".
        val isFollow = when (relation) {
            1, 3 -> false
            else -> true
        }
        followOrCancelSource.requestData.value =
            FollowRequest(userId, if (isFollow) "1" else "2")
    }


    fun toggleFollow(userBean: UserBean) {
        // sourceFollow 0 or 3 sends "1"; any other value, such as 1, sends "2".
        val isFollow = userBean.relation.sourceFollow == 0 || userBean.relation.sourceFollow == 3
        followOrCancelSource.requestData.value =
            FollowRequest(userBean.userId, if (isFollow) "1" else "2")
    }

    // 10: fans, 11: followed users, 12: interest list; anything else falls back to fans
    override fun createPageLoader(): DataSource<BaseRequestBean, PageResult<UserBean>> {
        return when (type) {
            10 -> {
                // A null or unknown type gives the fans list too.
                fansList
            }
            11 -> {
                followList
            }
            12 -> {
                interestList
            }
            else -> {
                fansList
            }
        }
    }


}
