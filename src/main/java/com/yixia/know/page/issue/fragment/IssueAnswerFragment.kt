/*
 * Pages through a question's answers with BaseListFragment; the view model gets the question id
 * from the "qid" argument before any load. When the first page arrives, the answer passed as
 * "issue_detail_answer" is moved to the top if that page holds it. A row tap opens the answer's
 * detail page with its id and bean.
 */
package com.yixia.know.page.issue.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.base.FooterAdapter
import app.feed.model.FeedItem
import app.model.ApiResponse
import app.model.PageResult
import app.ui.binding.FragmentIssueListBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.yixia.know.R
import com.yixia.know.library.bean.AnswerBean
import com.yixia.know.page.issue.adapter.IssueAnswerAdapter
import com.yixia.know.page.issue.viewmodel.IssueAnswerViewModel
import library.video.detail.BaseListFragment

/**
 * The answers of a question, page by page; the answer the page was opened from comes first. A row
 * opens the answer's video.
 */
class IssueAnswerFragment : BaseListFragment<FeedItem, IssueAnswerAdapter.Holder, IssueAnswerViewModel, FragmentIssueListBinding>() {

    companion object {
        /**
         * Either argument may be null; a null answer skips the pinning in onDataLoaded.
         */
        fun newInstance(qid: String?, answer: Parcelable?) = IssueAnswerFragment().apply {
            arguments = Bundle().apply {
                putString("qid", qid)
                putParcelable("issue_detail_answer", answer)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_issue_list

    override fun createViewModel(): IssueAnswerViewModel = ViewModelProvider(this)[IssueAnswerViewModel::class.java].also {
        // Set at creation so the first request already carries the question id.
        it.page.setQid(arguments?.getString("qid"))
    }

    override fun createRefreshLayout(): SmartRefreshLayout = binding.refreshLayout

    override fun createRecyclerView(): RecyclerView = binding.issueList

    override fun createAdapter(): FooterAdapter<FeedItem, IssueAnswerAdapter.Holder> = IssueAnswerAdapter()

    /**
     * Paging stops when the server reports no more pages or sends no data.
     */
    override fun canLoadMore(data: ApiResponse<PageResult<FeedItem>>): Boolean = data.data?.isHasMore == true

    override fun bindData(view: android.view.View) {
        super.bindData(view)
        adapter.setOnItemClickListener(recyclerView) { _, _, position ->
            val answer = adapter.getItem(position)?.getContent<Any>() as? AnswerBean ?: return@setOnItemClickListener
            ARouter.getInstance().build("/home/answer/detail").withString("aid", answer.id)
                .withParcelable("answer_detail", answer).navigation(requireActivity())
        }
    }

    override fun onDataLoaded(data: ApiResponse<PageResult<FeedItem>>) {
        // Read before the base class handles the page, so the check below sees the state the
        // request was made in.
        val first = viewModel.refreshing
        super.onDataLoaded(data)
        val pinned = arguments?.getParcelable<AnswerBean>("issue_detail_answer") ?: return
        // Matches by id and gives -1 when the pinned answer is not in the list.
        val at = (adapter.items ?: return).indexOfFirst { (it.getContent<Any>() as? AnswerBean)?.id == pinned.id }
        // at > 0 leaves the list alone when the answer is already first (0) or absent (-1), and
        // later pages never move it. Example: the answer at index 4 of the first page is removed
        // there and inserted at 0, and rows 0 to 3 move down by one.
        if (first && at > 0) {
            val item = adapter.getItem(at)
            adapter.removeItemAt(at)
            adapter.insertItem(0, item)
            adapter.notifyDataSetChanged()
        }
    }
}
