package com.yixia.know.page.person.follow.viewmodel

import android.app.Application
import app.model.PageResult
import app.route2.DeepLink
import com.yixia.know.library.mvvm.viewmodel.BaseListViewModel
import com.yixia.module.common.bean.UserBean
import com.client.data.source.DataSource
import com.client.data.source.RequestFactory
import lib.module.common.content.param.BaseRequestBean
import lib.sdk.common.api.params.user.FollowOrCancelRequest

class UserLIstViewModel(application: Application) : BaseListViewModel<UserBean>(application) {

    private var type: Int? = 0

    @DeepLink(path = "/user/follow/fansList")
    var fansListTask: DataSource<BaseRequestBean, PageResult<UserBean>>? = null

    @DeepLink(path = "/user/follow/followList")
    var followListTask: DataSource<BaseRequestBean, PageResult<UserBean>>? = null

    @DeepLink(path = "/user/interest/list")
    var interestUserTask: DataSource<BaseRequestBean, PageResult<UserBean>>? = null

    @DeepLink(path = "/user/follow/followOrCancel")
    var followOrCancelUserSource: RequestFactory<FollowOrCancelRequest, String>? = null


    var requestBean: BaseRequestBean = BaseRequestBean()


    override fun createPage(): BaseRequestBean {
        // Hands back the same requestBean instance on every call, so replacing requestBean changes
        // the request used from then on.
        return requestBean
    }

    fun setType(type: Int?) {
        this.type = type
    }

    /**
     * 关注或取消关注人
     */
    fun followOrCancelUser(relation: Int, userId: String) {
        // Relation 1 or 3 sends "2"; every other value, including unknown ones, sends "1".
        val isFollow = when (relation) {
            1, 3 -> false
            else -> true
        }
        // Does nothing while followOrCancelUserSource or its liveData is null.
        followOrCancelUserSource?.liveData?.q(
            FollowOrCancelRequest(userId, if (isFollow) "1" else "2")
        )
    }


    fun toggleFollow(userBean: UserBean) {
        // Status 0 or 3 sends "1"; any other status sends "2".
        val isFollow = userBean.relation.status == 0 || userBean.relation.status == 3
        followOrCancelUserSource?.liveData?.q(
            FollowOrCancelRequest(userBean.id, if (isFollow) "1" else "2")
        )
    }

    // 10: fans, 11: followed users, 12: interest list; anything else falls back to fans
    override fun createPageLoader(): DataSource<BaseRequestBean, PageResult<UserBean>> {
        return when (type) {
            10 -> {
                // Throws if the matching task was never assigned; a null or unknown type still
                // needs fansListTask.
                fansListTask!!
            }
            11 -> {
                followListTask!!
            }
            12 -> {
                interestUserTask!!
            }
            else -> {
                fansListTask!!
            }
        }
    }


}
