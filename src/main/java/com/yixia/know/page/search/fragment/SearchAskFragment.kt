/*
 * Shows question search results as cards in a pull-to-refresh list. createViewModel copies the
 * "search" argument written by create into the view model's params, and observeData passes each
 * loaded page to onDataLoaded, which sets the adapter keyword and reports a search event before
 * the base class handles it. onResume starts a load only while the list is empty, and
 * refreshSearch swaps the query and filter, then triggers a refresh. Card clicks open the first
 * answer's detail page, and empty-state clicks lead to question submission, login or the base
 * handler.
 */
package com.yixia.know.page.search.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.yixia.basic.analytics.Tracker
import com.yixia.basic.net.PageData
import com.yixia.basic.net.Resource
import com.yixia.know.R
import app.ui.binding.FragmentIssueAnswerBinding
import com.yixia.know.library.adapter.BaseCardAdapter
import com.yixia.know.library.bean.AskBean
import com.yixia.know.library.bean.AskListItem
import com.yixia.know.library.loadsir.SearchEmptyCallback
import app.manager.Managers
import com.yixia.know.library.util.SearchEvent
import com.yixia.know.library.util.SearchUtils
import com.yixia.know.page.common.BaseAskCardListFragment
import com.yixia.know.page.common.CardItem
import com.yixia.know.page.home.adapter.RecItemAdapter
import com.yixia.know.page.search.viewmodel.SearchResultViewModel

class SearchAskFragment : BaseAskCardListFragment<CardItem, SearchResultViewModel, FragmentIssueAnswerBinding>()  {
    /**
     * Query text, null until createViewModel reads the arguments or refreshSearch sets it; used
     * for params, adapter highlighting and tracking.
     */
    private var searchContent:String? = null
    /**
     * Starts as "default" and is copied into params by createViewModel; refreshSearch replaces it.
     */
    private var filterType:String? = "default"

    override fun getLayoutId(): Int {
        return R.layout.fragment_issue_answer
    }

    override fun setupHeader(v: View) {

    }

    override fun getStatId(): Int {
        return 118020
    }

    override fun observeData() {
        // Bound to viewLifecycleOwner, so results stop arriving once the view is destroyed.
        mViewModel.getSearchResult().liveData.observe(viewLifecycleOwner) { askListItemPageData: Resource<PageData<AskListItem>>? -> onDataLoaded(askListItemPageData) }
    }

    override fun initView(root: View) {
        super.initView(root)
        mAdapter.setItemClickListener(mBinding.recyclerView, ::setOnItemClickListener)
    }

    /**
     * Only title or body clicks navigate; if answers is null or empty, getOrNull(0) yields null
     * and nothing happens.
     */
    private fun setOnItemClickListener(which:Int, v:View, position:Int) {
        when (v.id) {
            R.id.card_title_constr, R.id.constrain_ask_body -> {
                val item = mAdapter.getItem(position)
                // This cast gives null only when data is null; data of another type would throw
                // here.
                val askBean: AskBean? = item.data as AskBean?
                if(askBean != null) {
                    askBean.answers?.let {
                        val answer = it.getOrNull(0)
                        answer?.let {
                            ARouter.getInstance().build("/home/question/detail")
                                .withString("qid", it.id.toString())
                                .withParcelable("issue_detail_answer", it)
                                .navigation()
                        }
                    }
                }
            }
        }
    }

    /**
     * Clicks on any other view id are ignored.
     */
    override fun onStateViewClick(v: View) {
        if (v.id == R.id.tv_to_question) {
            if (LoginHelper.isLoggedIn("CurrentData.user()")) {
                //已登陆
                ARouter.getInstance().build("/home/issue/submit").navigation()
            } else {
                // Not logged in, so the login route is opened with this fragment's statId under
                // the "from" key.
                LoginHelper.gotoLogin("/home/login", "from",
                    statId)
            }
        } else if(v.id == R.id.tv_time_out) {
            super.onStateViewClick(v)
        }
    }

    override fun getRecyclerView(): RecyclerView {
        return mBinding.recyclerView
    }

    override fun getRefreshLayout(): SmartRefreshLayout {
        return mBinding.smartRefresh
    }

    /**
     * The safe call means nothing is shown while loadService is null.
     */
    override fun resetState() {
        loadService?.showCallback(SearchEmptyCallback::class.java)
    }

    override fun onResume() {
        super.onResume()
        // Loading only when the adapter is empty avoids refetching when returning to a fragment
        // that already has results.
        if(mAdapter.itemCount == 0) {
            mViewModel.loadData()
        }
    }

    override fun onDataLoaded(data: Resource<PageData<AskListItem>>?) {
        (mAdapter as RecItemAdapter).setKeyword(searchContent)
        // Null when the resource or its page is null, and Tracker then gets null as the event.
        val searchEvent = data?.data?.let {SearchEvent(getTabIndex(), SearchUtils.format(searchContent), searchContent, 1, it.total)}
        Tracker.report(10, "search_get_event", searchEvent)
        super.onDataLoaded(data)
    }

    override fun createAdapter(): BaseCardAdapter<AskListItem, CardItem> {
        return RecItemAdapter(requireContext())
    }

    fun getTabIndex(): Int{
        val parentFragment = parentFragment
        // Falls back to tab 0 when there is no parent or the parent is another fragment type.
        return if(parentFragment is SearchResultFragment) {
            parentFragment.currentIndex()
        } else {
            0
        }
    }

    override fun createViewModel(): SearchResultViewModel {
        // Arguments must be read before params are set, or the first query would be null.
        arguments?.let {
            searchContent = it.getString("search")
        }
        // Scoped to this fragment, so each instance keeps its own params.
        val viewModel = ViewModelProvider(this).get(SearchResultViewModel::class.java)
        viewModel.params.setSearchType(6)
        viewModel.params.setPageSize(10)
        viewModel.params.setSearchContent(searchContent)
        viewModel.params.setFilterType(filterType)
        return viewModel
    }

    companion object {
        @JvmStatic
        fun create(searchContent:String?):SearchAskFragment {
            val fragment = SearchAskFragment()
            val args: Bundle = Bundle()
            args.putString("search", searchContent)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Fields and params are both updated so later keyword highlighting and tracking match the new
     * query; autoRefresh then reloads through the refresh layout.
     */
    fun refreshSearch(searchContent:String?, filerType:String?) {
        this.searchContent = searchContent
        this.filterType = filerType
        mViewModel.params.setSearchContent(searchContent)
        mViewModel.params.setFilterType(filterType)
        mBinding.smartRefresh.autoRefresh()
    }
}
