/*
 * Pages the feed items of one tag through IssueTagListViewModel. A tapped row that holds an
 * AskBean opens that question's detail page. The tag id travels from newInstance through the
 * arguments into the view model's TagPage in createViewModel.
 */
package com.yixia.know.page.issue.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.base.FooterAdapter
import app.model.PageResult
import app.model.ApiResponse
import app.feed.model.FeedItem
import app.ui.binding.FragmentIssueTagListBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.yixia.know.R
import com.yixia.know.library.bean.AskBean
import com.yixia.know.page.issue.adapter.IssueSuggestAdapter
import com.yixia.know.page.issue.viewmodel.IssueTagListViewModel
import library.video.detail.BaseListFragment

/** The questions of a tag, page by page; a row opens its question. */
class IssueTagListFragment : BaseListFragment<FeedItem, IssueSuggestAdapter.Holder, IssueTagListViewModel, FragmentIssueTagListBinding>() {

    companion object {
        /**
         * A null tagId is stored as it is and reaches TagPage.tagId unchanged.
         */
        fun newInstance(tagId: String?) = IssueTagListFragment().apply {
            arguments = Bundle().apply { putString("tagId", tagId) }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_issue_tag_list

    override fun createViewModel(): IssueTagListViewModel =
        ViewModelProvider(this)[IssueTagListViewModel::class.java].also { it.page.tagId = arguments?.getString("tagId") }

    override fun createRefreshLayout(): SmartRefreshLayout = binding.smartRefresh

    override fun createRecyclerView(): RecyclerView = binding.recyclerView

    /**
     * This uses IssueSuggestAdapter's no-argument constructor, unlike the horizontal recommend
     * row, which passes a 200dp pixel size.
     */
    override fun createAdapter(): FooterAdapter<FeedItem, IssueSuggestAdapter.Holder> = IssueSuggestAdapter()

    /**
     * Paging stops unless the response's data has isHasMore set to true.
     */
    override fun canLoadMore(data: ApiResponse<PageResult<FeedItem>>): Boolean = data.data?.isHasMore == true

    override fun bindData(view: View) {
        super.bindData(view)
        // Taps on rows that do not hold an AskBean are ignored.
        adapter.setOnItemClickListener(recyclerView) { _, _, position ->
            val ask = adapter.getItem(position)?.getContent<Any>() as? AskBean ?: return@setOnItemClickListener
            // Only the question id is passed to the route, not the bean.
            ARouter.getInstance().build("/home/question/detail").withString("qid", ask.id).navigation(requireActivity())
        }
    }
}
