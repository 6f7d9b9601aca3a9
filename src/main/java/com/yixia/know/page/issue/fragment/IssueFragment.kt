package com.yixia.know.page.issue.fragment

import android.os.Parcelable
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.base.FooterAdapter
import app.feed.model.FeedItem
import app.feed.videocard.BaseViewHolder
import app.know.common.module.issue.entity.request.AskQuery
import app.manager.Managers
import app.model.ApiResponse
import app.model.PageResult
import app.ui.binding.IssueFragmentBinding
import app.util.ToastUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.yixia.know.R
import com.yixia.know.library.bean.AskBean
import com.yixia.know.page.index.IndexFragment
import com.yixia.know.page.issue.adapter.IssueCardAdapter
import com.yixia.know.page.issue.viewmodel.IssueDetailViewModel
import com.yixia.know.page.issue.viewmodel.IssueFragmentViewModel
import library.video.detail.BaseListFragment

/**
 * The Questions tab (page 1 of the main screen): the recommended questions, pulled to refresh and
 * paged at the end. A card opens its question over the list (IssueRecFragment); a "home_issue"
 * visit of the main screen hands the question to open (qid, issue_detail_answer).
 */
class IssueFragment : BaseListFragment<FeedItem, BaseViewHolder, IssueFragmentViewModel, IssueFragmentBinding>() {

    /** The question a "home_issue" visit asks for, and its answer. */
    var qid: String? = null
    var answer: Parcelable? = null

    /** The question of a "home_issue" visit, asked for as its page does. */
    private val question by lazy { ViewModelProvider(this)[IssueDetailViewModel::class.java] }

    /** The pull-to-refresh frame of the list, and whether a refresh waits for its page. */
    lateinit var refreshView: SmartRefreshLayout
    var shouldRefresh = false

    override fun getLayoutId(): Int = R.layout.fragment_issue

    override fun createViewModel(): IssueFragmentViewModel = ViewModelProvider(this)[IssueFragmentViewModel::class.java]

    override fun createRefreshLayout(): SmartRefreshLayout {
        refreshView = binding.root.findViewById<SmartRefreshLayout>(R.id.smart_refresh)!!
        return refreshView
    }

    override fun createRecyclerView(): RecyclerView = binding.recyclerView

    override fun createAdapter(): FooterAdapter<FeedItem, BaseViewHolder> = IssueCardAdapter()

    override fun canLoadMore(data: ApiResponse<PageResult<FeedItem>>): Boolean = data.data?.isHasMore == true

    /** The back key closes an open card first. */
    private val closeOnBack = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() = closeCard()
    }

    override fun onViewReady(view: View) {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, closeOnBack)
        parentFragmentManager.setFragmentResultListener(IndexFragment.HOME_ISSUE, viewLifecycleOwner) { _, result ->
            qid = result.getString("qid")
            answer = result.getParcelable("issue_detail_answer")
            qid?.let { question.questionSource.load(AskQuery(it)) }
        }
        question.questionSource.liveData.observe(viewLifecycleOwner) {
            if (it.isSuccess && it.data != null) openCard(it.data) else ToastUtils.show(context, it.msg)
        }
    }

    override fun bindData(view: View) {
        super.bindData(view)
        refreshView.setOnRefreshListener {
            shouldRefresh = true
            viewModel.refresh()
        }
        adapter.setOnItemClickListener(recyclerView) { action, _, position ->
            val ask = adapter.getItem(position)?.getContent<Any>() as? AskBean ?: return@setOnItemClickListener
            if (action == IssueCardAdapter.ACTION_CLOSE) {
                adapter.removeItemAt(position)
                adapter.notifyItemRemoved(position)
            } else {
                openCard(ask)
            }
        }
        view.findViewById<View>(R.id.tv_to_question)!!.setOnClickListener {
            ARouter.getInstance().build(if (Managers.getMemberManager().isLoggedIn) "/home/issue/submit" else "/home/login")
                .navigation(requireActivity())
        }
    }

    override fun onDataLoaded(data: ApiResponse<PageResult<FeedItem>>) {
        super.onDataLoaded(data)
        if (data.isSuccess) refreshAfterSwipe() else refreshIfNeeded()
    }

    fun setRefreshState(view: SmartRefreshLayout, state: Boolean) {
        if (state) {
            view.autoRefresh()
        } else {
            view.finishRefresh()
            shouldRefresh = false
        }
    }

    /** Opens the question's card over the list; closing it shows the list again. */
    private fun openCard(ask: AskBean) {
        refreshView.visibility = View.INVISIBLE
        closeOnBack.isEnabled = true
        childFragmentManager.beginTransaction()
            .replace(R.id.fragment_container_view, IssueRecFragment.newInstance(ask, answer), IssueRecFragment.TAG)
            .commitNow()
    }

    /** Called by the card when it closes. */
    fun closeCard() {
        childFragmentManager.findFragmentByTag(IssueRecFragment.TAG)?.let {
            childFragmentManager.beginTransaction().remove(it).commitNow()
        }
        refreshView.visibility = View.VISIBLE
        closeOnBack.isEnabled = false
    }
}
