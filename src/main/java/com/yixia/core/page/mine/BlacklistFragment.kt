/*
 * Shows blocked users in a list whose layout, refresh and paging come from BaseListFragment.
 * Tapping a row's button records that user and loads a BlockRequest through the ViewModel's
 * blockSource. The answer arrives on blockSource.liveData. On failure the server message is
 * toasted and the list stays as it is. On success the recorded user is removed, the list is
 * redrawn, and the empty state is shown once no rows remain.
 */
package com.yixia.core.page.mine

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.base.FooterAdapter
import app.feed.videocard.BaseViewHolder
import app.model.ApiResponse
import app.ui.binding.BlackListItemBinding
import app.ui.binding.FragmentFollowUserBinding
import app.util.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.yixia.know.R
import com.yixia.know.page.person.viewmodel.BlackListViewModel
import com.yixia.module.common.bean.UserBean
import library.video.detail.BaseListFragment
import lib.module.common.interaction.param.BlockRequest

/**
 * 黑名单: the users one has blocked; a row's button unblocks the user and takes the row away.
 */
class BlacklistFragment : BaseListFragment<UserBean, BaseViewHolder, BlackListViewModel, FragmentFollowUserBinding>() {

    /** The user whose unblocking was asked last. */
    private var unblocking: UserBean? = null

    override fun getLayoutId(): Int = R.layout.fragment_follow_user_layout

    override fun createViewModel(): BlackListViewModel = ViewModelProvider(this)[BlackListViewModel::class.java]

    override fun createAdapter(): FooterAdapter<UserBean, BaseViewHolder> = BlackListAdapter()

    override fun createRecyclerView(): RecyclerView = binding.recyclerView

    override fun createRefreshLayout(): SmartRefreshLayout = binding.smartRefresh

    override fun bindData(view: View) {
        super.bindData(view)
        // The user is read from the adapter at tap time, so it matches the row tapped; a second
        // tap before the first answer replaces unblocking.
        adapter.setOnItemClickListener(binding.recyclerView) { _, _, position ->
            unblocking = adapter.getItem(position)
            viewModel.blockSource.load(BlockRequest(adapter.getItem(position).userId, "2"))
        }
        // Tied to viewLifecycleOwner, so delivery stops when the view is destroyed and starts
        // again with a new view.
        viewModel.blockSource.liveData.observe(viewLifecycleOwner) { onUnblocked(it) }
    }

    private fun onUnblocked(response: ApiResponse<ApiResponse<String>>) {
        if (!response.isSuccess) {
            ToastUtils.show(requireContext(), response.msg)
            return
        }
        // The user is removed by object rather than by position, so rows that moved since the tap
        // do not matter.
        unblocking?.let { adapter.removeItem(it) }
        adapter.notifyDataSetChanged()
        if (adapter.dataCount == 0) {
            showEmpty()
        }
    }

    private class BlackListAdapter : FooterAdapter<UserBean, BaseViewHolder>() {
        override fun onCreateContentViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                BaseViewHolder(DataBindingUtil.inflate<BlackListItemBinding>(LayoutInflater.from(parent.context),
                        R.layout.item_black_list_layout, parent, false))

        override fun onBindContentViewHolder(holder: BaseViewHolder, type: Int, position: Int, payloads: MutableList<Any>) {
            val binding = holder.binding as BlackListItemBinding
            binding.user = getItem(position)
            binding.tvUserDesc.text = getItem(position).summary
            binding.btRemoveBlack.setOnClickListener { dispatchItemClick(0, holder, it) }
            // Applies the user binding now rather than on the next frame, so a recycled row does
            // not briefly show its previous user.
            binding.executePendingBindings()
        }
    }
}
