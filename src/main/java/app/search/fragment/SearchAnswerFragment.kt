/*
 * Shows answer search results as a paged, refreshable list inside a search screen. newInstance
 * stores the keyword, createViewModel reads it and sets the view model's query, and loadData sends
 * each response through onDataLoaded to the base class. updateSearch changes keyword and filter on
 * the same view model, then asks the refresh layout to reload. Tapping a card's title or body
 * opens the question detail for its first answer.
 */
package app.search.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.yixia.know.R
import com.yixia.know.library.bean.AskBean
import com.yixia.know.library.loadsir.SearchEmptyCallback
import com.yixia.know.page.search.fragment.SearchResultFragment
import com.yixia.know.page.search.viewmodel.SearchResultViewModel
import app.ask.card.AskCardAdapter
import app.answer.adapter.AnswerMediaAdapter
import app.feed.model.FeedItem
import app.feed.videocard.BaseViewHolder
import app.base.FooterAdapter
import app.manager.Managers
import app.model.ApiResponse
import app.model.PageResult
import app.log.LogDispatcher
import app.report.event.SearchEvent
import app.share.links.RequestUtils
import app.ui.binding.FragmentIssueAnswerBinding

class SearchAnswerFragment : AnswerMediaAdapter<BaseViewHolder, SearchResultViewModel, FragmentIssueAnswerBinding>() {

    /**
     * Set from the "search" argument in createViewModel and replaced by updateSearch; stays null
     * when no argument was given.
     */
    private var searchContent: String? = null
    /**
     * Sent as params.filterType; stays "default" until updateSearch replaces it.
     */
    private var searchBy: String? = "default"

    override fun getPageSource(): Int =
            118020

    val searchType: Int
        get() {
            // Gives 0 when the parent is not a SearchResultFragment, including when there is no
            // parent.
            val parent = parentFragment
            return if (parent is SearchResultFragment) {
                parent.searchType
            } else {
                0
            }
        }

    override fun getLayoutId(): Int =
            R.layout.fragment_issue_answer

    override fun onViewReady(view: View) =
            Unit

    fun onPreload() =
            Unit

    /**
     * The cast holds because createAdapter returns an AskCardAdapter, and the adapter gets the
     * keyword before the base class handles the page.
     */
    override fun onDataLoaded(baseResponseModel: ApiResponse<PageResult<FeedItem>>?) {
        (adapter as AskCardAdapter).updateSearchContent(searchContent)

        var searchEvent: SearchEvent? = null
        // Without response data the event stays null, yet the log call below still runs.
        baseResponseModel?.data?.let {
            searchEvent = SearchEvent(searchType, RequestUtils.createRequestId(searchContent), searchContent, 1, it.count)
        }
        LogDispatcher.log(10, "search_get_event", searchEvent)
        super.onDataLoaded(baseResponseModel)
    }

    override fun showEmpty() {
        // If loadService is null, no empty view is shown.
        loadService?.showCallback(SearchEmptyCallback::class.java)
    }

    override fun createAdapter(): FooterAdapter<FeedItem, BaseViewHolder> =
            AskCardAdapter(requireContext())

    override fun createViewModel(): SearchResultViewModel {
        // Arguments are read before the params are built, so the keyword comes from newInstance.
        arguments?.let {
            searchContent = it.getString("search")
        }
        return ViewModelProvider(this)[SearchResultViewModel::class.java].apply {
            // Search type 6 and page size 10 are fixed; only keyword and filter change later,
            // through updateSearch.
            params.setSearchType(6)
            params.setPageSize(10)
            params.keyword = searchContent
            params.filterType = searchBy
        }
    }

    override fun createRecyclerView(): RecyclerView =
            binding.recyclerView

    override fun createRefreshLayout(): SmartRefreshLayout =
            binding.smartRefresh

    override fun loadData() {
        showLoading()
        viewModel.dataSource.liveData.observe(viewLifecycleOwner) { baseResponseModel: ApiResponse<PageResult<FeedItem>>? -> onDataLoaded(baseResponseModel) }
    }

    override fun bindData(view: View) {
        super.bindData(view)
        adapter.setOnItemClickListener(binding.recyclerView) { _: Int, view: View, position: Int ->
            when (view.id) {
                R.id.card_title_constr, R.id.constrain_ask_body -> {
                    // A null bean, null answers or an empty answer list ends the click with no
                    // navigation.
                    adapter.getItem(position).getContent<AskBean?>()
                            ?.answers
                            ?.run {
                                firstOrNull()?.let {
                                    // The first answer goes along as a parcelable, with its
                                    // question id as a string.
                                    ARouter.getInstance().build("/home/question/detail")
                                            .withString("qid", it.questionId.toString())
                                            .withParcelable("issue_detail_answer", it)
                                            .navigation()
                                }
                            }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refetches only while the list is empty, so existing results are kept on resume.
        if (adapter.dataCount == 0) {
            viewModel.refresh()
        }
    }

    override fun onReload(view: View) {
        // Logged-in users go to publish a question; others go to login, with the page source value
        // as "from".
        if (view.id == R.id.tv_to_question) { //去提问
            if (Managers.getMemberManager().isLoggedIn) {
                ARouter.getInstance().build("/home/publish/question").navigation(requireActivity())
            } else {
                ARouter.getInstance().build("/home/login").withInt("from", 118020).navigation(requireActivity())
            }
        } else if (view.id == R.id.tv_time_out) {
            super.onReload(view)
        }
    }

    /**
     * Needs the view and view model to exist, because it writes to viewModel.params and uses
     * binding.smartRefresh.
     */
    fun updateSearch(search: String?, searchBy: String?) {
        searchContent = search
        this.searchBy = searchBy
        viewModel.params.keyword = searchContent
        viewModel.params.filterType = this.searchBy
        binding.smartRefresh.autoRefresh()
    }

    companion object {

        @JvmStatic
        fun newInstance(searchContent: String?): SearchAnswerFragment {
            val fragment = SearchAnswerFragment()
            val bundle = Bundle()
            // Stored under "search", the key createViewModel reads.
            bundle.putString("search", searchContent)
            fragment.arguments = bundle
            return fragment
        }
    }
}
