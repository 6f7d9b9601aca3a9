/*
 * Lists recommended users through the inherited page loader and lets each row be followed. A
 * follow tap sets followOrCancelSource.requestData to a FollowOrCancelRequestBean holding the
 * row's userId and "1". The observer on followOrCancelSource.liveData finds that user's row again,
 * sets its follow mark from the response and redraws it. On success it asks the enclosing
 * FollowItemFragment to reload.
 */
package com.yixia.know.page.home

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.ask.card.NotFollowUserAdapter
import app.base.FooterAdapter
import app.feed.videocard.BaseViewHolder
import app.ui.binding.FragmentNotFollowRecBinding
import com.client.common.request.bean.action.FollowOrCancelRequestBean
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.yixia.know.R
import com.yixia.know.page.home.viewmodel.NotFollowRecFragmentViewModel
import com.yixia.module.common.bean.UserBean
import library.video.detail.BaseListFragment

/**
 * Users to follow, in the follow channel of someone who follows nobody. A follow reaches the
 * server, marks the row and lets the follow channel show the followed answers.
 */
class NotFollowRecFragment : BaseListFragment<UserBean, BaseViewHolder, NotFollowRecFragmentViewModel, FragmentNotFollowRecBinding>() {

    override fun getLayoutId() = R.layout.fragment_not_follow_rec_layout

    override fun createViewModel(): NotFollowRecFragmentViewModel =
        ViewModelProvider(this)[NotFollowRecFragmentViewModel::class.java]

    override fun createAdapter(): FooterAdapter<UserBean, BaseViewHolder> = NotFollowUserAdapter()

    override fun createRecyclerView(): RecyclerView = binding.recyclerView

    override fun createRefreshLayout(): SmartRefreshLayout = binding.smartRefresh

    override fun bindData(view: View) {
        super.bindData(view)
        (adapter as NotFollowUserAdapter).setOnFollowUserListener { position ->
            viewModel.followOrCancelSource.requestData.value = FollowOrCancelRequestBean(adapter.getItem(position).userId, "1")
        }
        // The row is found from the userId of the request last set, not from the response;
        // indexOfFirst gives -1 when no row holds that user, and then nothing is redrawn.
        viewModel.followOrCancelSource.liveData.observe(viewLifecycleOwner) { response ->
            val userId = viewModel.followOrCancelSource.requestData.value?.userId
            val position = adapter.items.indexOfFirst { it.userId == userId }
            if (position >= 0) {
                // A failed or null response sets isFollow to false, so the row shows as not
                // followed; a row whose relation is null is only redrawn.
                adapter.getItem(position).relation?.isFollow = response?.isSuccess == true
                adapter.notifyItemChanged(position)
            }
            // Only a success reloads, and only when this list sits inside a FollowItemFragment;
            // anywhere else the cast gives null and nothing happens.
            if (response?.isSuccess == true) {
                (parentFragment as? FollowItemFragment)?.reload()
            }
        }
    }
}
