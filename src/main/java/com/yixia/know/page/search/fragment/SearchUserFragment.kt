/*
 * Lists user search results, ten per page, from SearchUserResultViewModel through a
 * FollowUserAdapter given the keyword. A follow tap remembers the user and sends a FollowParam;
 * the observed reply flips the user's relation and rebinds the row. A row tap routes to
 * /home/user. updateSearch swaps the keyword on params and adapter and triggers a refresh.
 */
package com.yixia.know.page.search.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.base.FooterAdapter
import app.feed.videocard.BaseViewHolder
import app.model.ApiResponse
import app.shared.common.api.param.user.FollowParam
import app.ui.adapter.FollowUserAdapter
import app.ui.binding.FragmentFollowUserBinding
import app.util.ToastUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.yixia.know.R
import com.yixia.know.page.search.viewmodel.SearchUserResultViewModel
import com.yixia.module.common.bean.UserBean
import library.video.detail.BaseListFragment

/**
 * The users tab of the results: the users whose name or summary has the word (highlighted), each
 * with its follow button (/user/follow/followOrCancel); a row opens the user's page.
 */
class SearchUserFragment : BaseListFragment<UserBean, BaseViewHolder, SearchUserResultViewModel, FragmentFollowUserBinding>() {

    companion object {

        /** The users kind of /feed/searchInfo. */
        private const val SEARCH_TYPE_USER = 2

        @JvmStatic
        fun newInstance(searchContent: String?): SearchUserFragment {
            val fragment = SearchUserFragment()
            val bundle = Bundle()
            bundle.putString("search", searchContent)
            fragment.arguments = bundle
            return fragment
        }
    }

    /** The user whose follow button was tapped last. */
    private var following: UserBean? = null

    override fun getLayoutId(): Int = R.layout.fragment_follow_user_layout

    override fun createViewModel(): SearchUserResultViewModel =
        ViewModelProvider(this)[SearchUserResultViewModel::class.java].apply {
            // The kind and page size are set once here; updateSearch later changes only the
            // keyword.
            params.setSearchType(SEARCH_TYPE_USER)
            params.setPageSize(10)
            params.keyword = arguments?.getString("search")
        }

    override fun createAdapter(): FooterAdapter<UserBean, BaseViewHolder> =
        FollowUserAdapter(118020).apply { setSearchContent(arguments?.getString("search")) }

    override fun createRecyclerView(): RecyclerView = binding.recyclerView

    override fun createRefreshLayout(): SmartRefreshLayout = binding.smartRefresh

    override fun bindData(view: View) {
        super.bindData(view)
        adapter.setOnItemClickListener(binding.recyclerView) { action, _, position ->
            val user = adapter.getItem(position)
            // Action 0 is the follow button, 1 the row.
            if (action == 0) {
                // Only the last tapped user is kept, so the next reply is applied to that user.
                following = user
                // Sends 2 when the user is already followed and 1 when not.
                viewModel.followRequest.load(FollowParam(user.userId, if (user.relation.isFollow) 2 else 1))
            } else {
                ARouter.getInstance().build("/home/user").withString("uid", user.userId).navigation()
            }
        }
        viewModel.followRequest.liveData.observe(viewLifecycleOwner) { onFollowed(it) }
    }

    private fun onFollowed(response: ApiResponse<String>) {
        // With no tapped user the reply is ignored.
        val user = following ?: return
        // Code 1 counts as success: isFollow flips and sourceFollow mirrors it as 1 or 0, so an
        // unfollowed user becomes followed with sourceFollow 1. Any other code only shows the
        // message.
        if (response.code == 1) {
            user.relation.isFollow = !user.relation.isFollow
            user.relation.sourceFollow = if (user.relation.isFollow) 1 else 0
        } else {
            ToastUtils.show(requireContext(), response.msg)
        }
        // Binding the row again also stops the button's spinner.
        adapter.notifyItemChanged(adapter.items.indexOf(user))
    }

    fun updateSearch(searchContent: String?) {
        // The keyword goes to the request params and to the adapter's highlighting before
        // autoRefresh reloads the list.
        viewModel.params.keyword = searchContent
        (adapter as FollowUserAdapter).setSearchContent(searchContent)
        binding.smartRefresh.autoRefresh()
    }
}
