/*
 * Shows a paged list of users and keeps each row's follow state in step with the rest of the app.
 * The list type and whose list it is come from the fragment arguments, which newInstance fills and
 * the view model reads at creation. Tapping a row either asks the view model to toggle following
 * or opens that user's page. A successful toggle flips the row's sourceFollow and broadcasts a
 * FollowState on EventBus, and FollowState events from anywhere update matching rows here. The
 * EventBus registration runs from onAttach to onDestroy.
 */
package com.yixia.know.page.person.follow

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.yixia.know.R
import com.yixia.know.page.person.follow.viewmodel.UserLIstViewModel
import com.yixia.module.common.bean.UserBean
import app.model.ApiResponse
import app.model2.FollowState
import app.feed.videocard.BaseViewHolder
import app.ui.adapter.FollowUserAdapter
import app.ui.binding.FragmentFollowUserBinding
import app.manager.Managers
import library.video.detail.BaseListFragment
import app.util.ToastUtils
import app.base.FooterAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class FollowUserFragment : BaseListFragment<UserBean, BaseViewHolder, UserLIstViewModel, FragmentFollowUserBinding>() {

    /**
     * Null when the fragment was built without arguments, and that null is passed on to setType as
     * is.
     */
    private val userType by lazy {
        arguments?.getInt("user_list")
    }

    private val userId by lazy {
        arguments?.getString("userId")
    }

    override fun createViewModel(): UserLIstViewModel {
        return ViewModelProvider(this).get(UserLIstViewModel::class.java).apply {
            setType(userType)
            // Without a user id in the arguments, the current user's list is shown
            requestBean.userId = if (userId.isNullOrEmpty()) {
                Managers.getMemberManager().user.userId
            } else {
                userId
            }

        }
    }

    override fun createAdapter(): FooterAdapter<UserBean, BaseViewHolder> {
        return FollowUserAdapter(118023)
    }

    /**
     * Registering here and unregistering in onDestroy means events are received only while the
     * fragment is attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBus.getDefault().register(this)
    }

    /**
     * Wires row clicks and starts observing follow results, so both depend on the adapter and view
     * model the base class has already created.
     */
    override fun bindData(v: View) {
        super.bindData(v)

        adapter.setOnItemClickListener(binding.recyclerView) { action, itemView, position ->
            // Action 0 is the follow button, anything else opens the user's home page
            when (action) {
                0 -> {
                    (viewModel as UserLIstViewModel).toggleFollow(adapter.getItem(position))
                }

                else -> {
                    ARouter.getInstance().build("/home/user")
                        .withString("uid", adapter.getItem(position).userId).navigation()
                }
            }
        }
        (viewModel as UserLIstViewModel).followOrCancelSource?.liveData?.observe(this,
            Observer { this.handleFollowResult(it) })
    }

    /**
     * Finds the toggled user by matching userId against the key of the request that produced this
     * response, because the response itself does not say which row it belongs to.
     */
    private fun handleFollowResult(response: ApiResponse<*>) {
        if (response.isSuccess) {
            val userBean = adapter.items.find { u ->
                u.userId == (viewModel as UserLIstViewModel).followOrCancelSource?.requestData?.value?.key
            }
            val followEvent = FollowState()
            val sourceFollow = userBean?.relation?.sourceFollow
            // sourceFollow 0 becomes 1 (followed), while 1 or 2 becomes 0. Any other value, or a
            // missing relation, leaves the row as it is, yet the event is still posted.
            if (sourceFollow == 0) {
                userBean?.relation?.sourceFollow = 1
                followEvent.isFollow = true
            } else if (sourceFollow == 1) {
                userBean?.relation?.sourceFollow = 0
                followEvent.isFollow = false
            } else if (sourceFollow == 2) {
                userBean?.relation?.sourceFollow = 0
                followEvent.isFollow = false
            }
            followEvent.id = userBean?.userId
            followEvent.userBean = userBean
            // This fragment is registered too, so it receives its own event and onEvent writes the
            // same value again.
            EventBus.getDefault().post(followEvent)
            adapter.notifyItemChanged(adapter.items.indexOf(userBean))
        } else {
            // A failed toggle changes no row state and only shows the server message.
            ToastUtils.show(requireContext(), response.msg)
        }
    }

    override fun onViewReady(p0: View) {

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_follow_user_layout
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(followEvent: FollowState) {
        // When no loaded row matches the event's id, the method calls loadMore() and returns
        // without changing any row.
        val userBean = adapter?.items?.find {
            (it as UserBean).userId == followEvent.id
        } ?: return loadMore()
        // Unlike handleFollowResult, this sets 1 or 0 straight from isFollow, so a value of 2 is
        // overwritten too.
        if (followEvent.isFollow) {
            userBean.relation?.sourceFollow = 1
        } else {
            userBean.relation?.sourceFollow = 0
        }
        adapter?.items?.let { items ->
            adapter?.notifyItemChanged(items.indexOf(userBean))
        }
    }

    override fun createRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    override fun createRefreshLayout(): SmartRefreshLayout {
        return binding.smartRefresh
    }


    companion object factory {


        @JvmStatic
        fun newInstance(userListType: Int, userId: String?): FollowUserFragment {
            return FollowUserFragment().apply {
                val bundle = Bundle()
                bundle.putInt("user_list", userListType)
                bundle.putString("userId", userId)
                arguments = bundle
            }
        }
    }
}
