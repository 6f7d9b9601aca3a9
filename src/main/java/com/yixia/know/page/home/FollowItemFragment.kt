package com.yixia.know.page.home

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.ask.card.AskListAdapter
import app.base.FooterAdapter
import app.feed.model.FeedItem
import app.manager.Managers
import app.model2.LoginState
import app.ui.binding.FragmentFollowItemBinding
import app.ui.holder.BaseViewHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.yixia.know.R
import com.yixia.know.page.common.BaseListVideoFragmeng
import com.yixia.know.page.home.viewmodel.FollowItemFragmentViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The follow channel ("-1"): the followed users over their answers. Someone who follows nobody
 * (or is signed out) gets users to follow instead (NotFollowRecFragment).
 */
class FollowItemFragment : BaseListVideoFragmeng<FollowItemFragmentViewModel, FragmentFollowItemBinding>() {

    override fun getPageSource(): Int = 118003

    override fun getLayoutId() = R.layout.fragment_follow_item_layout

    override fun createViewModel(): FollowItemFragmentViewModel =
        ViewModelProvider(this)[FollowItemFragmentViewModel::class.java]

    override fun createAdapter(): FooterAdapter<FeedItem, BaseViewHolder> = AskListAdapter(lifecycle, FOLLOW_ID)

    override fun createRecyclerView(): RecyclerView = binding.recyclerView

    override fun createRefreshLayout(): SmartRefreshLayout = binding.smartRefresh

    override fun bindData(view: View) {
        super.bindData(view)
        viewModel.updateFollowListSource?.liveData?.observe(viewLifecycleOwner) { response ->
            val users = response?.data?.list
            if (response?.isSuccess == true && !users.isNullOrEmpty()) {
                showFollowed(true)
                binding.widgetFollowUser.setUsers(users)
            } else {
                showFollowed(false)
            }
        }
        adapter.setOnItemClickListener(binding.recyclerView) { which, view, position -> onItemChildClick(which, view, position) }
    }

    /** Each visit asks again whom the user follows: a follow made meanwhile shows their answers. */
    override fun onResume() {
        askForMember()
        super.onResume()
        reload()
    }

    /** The requests ask for the member signed in now. */
    private fun askForMember() {
        val user = Managers.getMemberManager().user.userId
        viewModel.requestDataBean.userId = user
        viewModel.requestFollowBean.userId = user
    }

    /** Shows the followed users and their answers, or users to follow when there are none. */
    fun reload() {
        if (!Managers.getMemberManager().isLoggedIn) {
            showFollowed(false)
            return
        }
        viewModel.updateFollowListSource?.load(viewModel.requestFollowBean)
    }

    /** A sign-in (or out): the list held is the member's before, hidden so that showFollowed loads the new one's. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginState(state: LoginState) {
        askForMember()
        binding.smartRefresh.visibility = View.GONE
        reload()
    }

    private fun showFollowed(followed: Boolean) {
        val shown = binding.smartRefresh.visibility == View.VISIBLE
        binding.smartRefresh.visibility = if (followed) View.VISIBLE else View.GONE
        binding.widgetFollowUser.visibility = if (followed) View.VISIBLE else View.GONE
        binding.followBody.visibility = if (followed) View.GONE else View.VISIBLE
        if (followed) {
            // the answers of the users followed just now
            if (!shown) viewModel.refresh()
        } else if (childFragmentManager.findFragmentById(R.id.fragment_follow_body) == null) {
            childFragmentManager.beginTransaction().replace(R.id.fragment_follow_body, NotFollowRecFragment()).commit()
        }
    }

    private companion object {
        const val FOLLOW_ID = "-1"
    }
}
