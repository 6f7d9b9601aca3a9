/*
 * Shows one question's recommendations as a single horizontal row and opens an answer's detail
 * page when a tapped row holds an AnswerBean. The qid goes from newInstance into the fragment
 * arguments, and createViewModel copies it into the view model's page. The overrides give
 * BaseListFragment its layout, views, adapter and paging rule. After each load the fragment hides
 * its own view while the adapter is empty.
 */
package com.yixia.know.page.issue.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.FooterAdapter
import app.feed.model.FeedItem
import app.helper.DensityUtils
import app.model.ApiResponse
import app.model.PageResult
import app.ui.binding.FragmentRecommendIssueBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.yixia.know.R
import com.yixia.know.library.bean.AnswerBean
import com.yixia.know.page.issue.adapter.IssueSuggestAdapter
import com.yixia.know.page.issue.viewmodel.IssueRecommendAnswerViewModel
import library.video.detail.BaseListFragment

/** What a question's page recommends beside it (similarQuestionsRecommendList), in a row across. */
class IssueRecommendAnswerFragment : BaseListFragment<FeedItem, IssueSuggestAdapter.Holder, IssueRecommendAnswerViewModel, FragmentRecommendIssueBinding>() {

    companion object {
        /**
         * The qid may be null; it is stored under the key "qid", which is the key createViewModel
         * reads back.
         */
        fun newInstance(qid: String?) = IssueRecommendAnswerFragment().apply {
            arguments = Bundle().apply { putString("qid", qid) }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_recommend_issue

    /**
     * The view model is scoped to this fragment, and the question id from the arguments is written
     * into its page request here; without the argument, setQid gets null.
     */
    override fun createViewModel(): IssueRecommendAnswerViewModel =
        ViewModelProvider(this)[IssueRecommendAnswerViewModel::class.java].also { it.page.setQid(arguments?.getString("qid")) }

    override fun createRefreshLayout(): SmartRefreshLayout = binding.smartRefreshLayout

    override fun createRecyclerView(): RecyclerView = binding.recyclerView

    /**
     * The adapter gets 200dp converted to pixels for this screen, for example 600 px at a density
     * of 3.0.
     */
    override fun createAdapter(): FooterAdapter<FeedItem, IssueSuggestAdapter.Holder> =
        IssueSuggestAdapter(DensityUtils.dpToPx(requireContext(), 200f))

    /**
     * Paging goes on only while the response's data reports isHasMore as true; a response without
     * data ends it.
     */
    override fun canLoadMore(data: ApiResponse<PageResult<FeedItem>>): Boolean = data.data?.isHasMore == true

    override fun initRecyclerView() {
        super.initRecyclerView()
        // Set after super so this horizontal manager replaces any that the base set up; it is
        // stored in the layoutManager field as well as on the list.
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView.layoutManager = layoutManager
    }

    override fun bindData(view: View) {
        super.bindData(view)
        // A tap on a position with no item, or on an item whose content is not an AnswerBean, does
        // nothing.
        adapter.setOnItemClickListener(recyclerView) { _, _, position ->
            val answer = adapter.getItem(position)?.getContent<Any>() as? AnswerBean ?: return@setOnItemClickListener
            // Both the answer id and the whole AnswerBean go to the detail route.
            ARouter.getInstance().build("/home/answer/detail").withString("aid", answer.id)
                .withParcelable("answer_detail", answer).navigation(requireActivity())
        }
    }

    override fun onDataLoaded(data: ApiResponse<PageResult<FeedItem>>) {
        // The empty check runs after super has handled the loaded page.
        super.onDataLoaded(data)
        // nothing to recommend: the row takes no room
        view?.visibility = if (adapter.dataCount == 0) View.GONE else View.VISIBLE
    }
}
