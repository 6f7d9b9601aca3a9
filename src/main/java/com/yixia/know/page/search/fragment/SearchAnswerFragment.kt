/*
 * Shows search results for one keyword as a list of question cards, opens the first answer of a
 * tapped card, and posts a search event each time a page of data arrives. The keyword is placed in
 * the arguments by newInstance and is read in createViewModel, which sets the view model's search
 * type, page size and keyword. Loaded data flows from the view model's live data through
 * onDataLoaded, which passes the keyword to the adapter and posts the event before the base class
 * handles the list. updateSearch changes the keyword and filter on the existing view model instead
 * of creating a new one.
 */
package com.yixia.know.page.search.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.app.route.util.RouteHelper
import com.base.lib.data.PageResult
import com.base.lib.data.Resource
import com.base.lib.event.EventDispatcher
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.yixia.feed.core.item.AskItem
import com.yixia.know.R
import com.yixia.know.common.adapter.AskCardAdapter
import app.ui.binding.FragmentIssueAnswerBinding
import com.yixia.know.library.bean.AskBean
import com.yixia.know.library.loadsir.SearchEmptyCallback
import com.yixia.know.model.event.SearchEventBean
import com.yixia.know.page.common.BaseAskCardListFragment
import com.yixia.know.page.home.adapter.RecItemAdapter
import com.yixia.know.page.home.adapter.holder.AskCardHolder
import com.yixia.know.page.search.viewmodel.SearchResultViewModel
import com.yixia.know.utils.StringUtil

class SearchAnswerFragment :
    BaseAskCardListFragment<AskCardHolder, SearchResultViewModel, FragmentIssueAnswerBinding>() {

    private var searchContent: String? = null
    /**
     * Starts as "default" but reaches the view model only through updateSearch, since
     * createViewModel sets no filter type.
     */
    private var filterType: String? = "default"

    override fun getLayoutId(): Int {
        return R.layout.fragment_issue_answer
    }

    override fun getPageId(): Int {
        return 118020
    }

    override fun observeViewModel() {
        mViewModel.dataSource().liveData().observe(viewLifecycleOwner) { data ->
            onDataLoaded(data)
        }
    }

    override fun initViews(v: View) {
        super.initViews(v)

        adapter.bindItemClick(mBinding.recyclerView) { which, itemView, position ->
            val itemId = itemView.id
            if (itemId == R.id.card_title_constr || itemId == R.id.constrain_ask_body) {
                // A null bean or an empty answer list makes the click do nothing.
                val askBean = adapter.getItem(position).getBean() as AskBean?
                // opens the first answer of the clicked question
                val answerBean = askBean?.getAnswerList()?.firstOrNull()
                if (answerBean != null) {
                    ARouter.getInstance().build("/home/question/detail")
                        .withString("qid", answerBean.getQuestionId().toString())
                        .withParcelable("issue_detail_answer", answerBean).navigation()
                }
            }
        }
    }

    override fun onDataLoaded(data: Resource<PageResult<AskItem>>?) {
        // The cast depends on createAdapter returning a RecItemAdapter.
        val recItemAdapter = adapter as RecItemAdapter
        recItemAdapter.setSearchContent(searchContent)
        // When the resource or its page is null, eventBean stays null and the event is still
        // posted with null.
        val eventBean = data?.getData()?.let {
            SearchEventBean(
                getSearchTabIndex(), StringUtil.encode(
                    searchContent
                ), searchContent, 1, it.getCount()
            )
        }
        // Posted before super.onDataLoaded, so listeners get the event before the base class
        // handles the new data.
        EventDispatcher.post(10, "search_get_event", eventBean)
        super.onDataLoaded(data)
    }

    override fun showEmptyState() {
        mLoadService?.showCallback(SearchEmptyCallback::class.java)
    }

    override fun onViewClick(view: View?) {
        // Clicks on any other view id are ignored here.
        when {
            view?.id == R.id.tv_to_question -> {
                // logged-in users go to the question form, others to login
                if (RouteHelper.isUserLoggedIn("CurrentData.user()")) {
                    ARouter.getInstance().build("/home/issue/submit").navigation()
                } else {
                    RouteHelper.openWithInt("/home/login", "from", 118020)
                }
            }
            view?.id == R.id.tv_time_out -> {
                super.onViewClick(view)
            }
        }
    }

    override fun getRecyclerView(): RecyclerView {
        return mBinding.recyclerView
    }

    override fun getSmartRefreshLayout(): SmartRefreshLayout {
        return mBinding.smartRefresh
    }

    override fun refreshIfEmpty() {
        super.refreshIfEmpty()
        // Runs after the base refresh logic and reloads only when the list still has no items.
        if (adapter.itemCount == 0) {
            mViewModel.loadData()
        }
    }

    override fun createAdapter(): AskCardAdapter<AskItem, AskCardHolder> {
        return RecItemAdapter(requireContext())
    }

    override fun createViewModel(): SearchResultViewModel {
        // The keyword is read here so that it is set before being passed to setKeyword below.
        arguments?.let { args ->
            searchContent = args.getString("search")
        }

        return ViewModelProvider(this).get(SearchResultViewModel::class.java).apply {
            params().setSearchType(7)
            params().setPageSize(10)
            params().setKeyword(searchContent)
        }
    }

    fun getSearchTabIndex(): Int {
        val parent = parentFragment
        // Outside a SearchResultFragment parent, the tab index in the event falls back to 0.
        return if (parent is SearchResultFragment) {
            parent.getTabIndex()
        } else {
            0
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(searchContent: String?): SearchAnswerFragment =
            SearchAnswerFragment().apply {
                // Inside the inner apply, this is the Bundle, while arguments resolves to the
                // fragment's property, so the Bundle becomes the fragment's arguments.
                Bundle().apply {
                    putString("search", searchContent)
                    arguments = this
                }
            }
    }

    /**
     * For example, updateSearch("cat", null) sets the keyword to "cat" and replaces the "default"
     * filter with null, then calls C() on the refresh layout.
     */
    fun updateSearch(searchKey: String?, newFilterType: String?) {
        this.searchContent = searchKey
        this.filterType = newFilterType
        mViewModel.params().setKeyword(searchContent)
        mViewModel.params().setFilterType(filterType)
        mBinding.smartRefresh.C()
    }
}
