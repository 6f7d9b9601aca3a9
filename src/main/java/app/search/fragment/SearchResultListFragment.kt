/*
 * Shows a paged list of search results as ask cards, backed by a SearchResultViewModel owned by
 * this fragment. The keyword comes from the "search" argument set in newInstance and is copied
 * into the ViewModel params in createViewModel. updateSearchParams later replaces the keyword and
 * filter type and triggers a refresh. Each loaded page passes the keyword to the adapter, logs a
 * search event and is then handed to the base class. Tapping a card title or body opens the first
 * answer's question detail, and the empty view offers question publishing or login.
 */
package app.search.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.answer.adapter.AnswerMediaAdapter
import app.ask.card.AskCardAdapter
import app.feed.model.FeedItem
import app.feed.videocard.BaseViewHolder
import app.base.FooterAdapter
import app.log.LogDispatcher
import app.manager.Managers
import app.model.ApiResponse
import app.model.PageResult
import app.report.event.SearchEvent
import app.share.links.RequestUtils
import app.ui.binding.FragmentIssueAnswerBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.yixia.know.R
import com.yixia.know.library.bean.AskBean
import com.yixia.know.library.loadsir.SearchEmptyCallback
import com.yixia.know.page.search.fragment.SearchResultFragment
import com.yixia.know.page.search.viewmodel.SearchResultViewModel

class SearchResultListFragment : AnswerMediaAdapter<BaseViewHolder, SearchResultViewModel, FragmentIssueAnswerBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(searchContent: String?): SearchResultListFragment {
            val instance = SearchResultListFragment()
            val args = Bundle()
            args.putString("search", searchContent)
            instance.arguments = args
            return instance
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_issue_answer

    /**
     * The same value is passed as "from" when onReload routes to login.
     */
    override fun getPageSource(): Int = 118020

    private var searchKeyword: String? = null
    /**
     * Starts as "default" but reaches the ViewModel params only through updateSearchParams,
     * because createViewModel never sets a filter type.
     */
    private var filterType: String? = "default"

    override fun createViewModel(): SearchResultViewModel {
        // The argument is read before the ViewModel is built so that setKeyword below receives it.
        arguments?.let {
            searchKeyword = it.getString("search")
        }
        // ViewModelProvider(this) gives each result fragment its own ViewModel, unlike the
        // parent-scoped one in SearchIndexFragment.
        return ViewModelProvider(this).get(SearchResultViewModel::class.java)
            .apply {
                params.setSearchType(7)
                params.setPageSize(10)
                params.setKeyword(searchKeyword)
            }
    }

    override fun createAdapter(): FooterAdapter<FeedItem, BaseViewHolder> = AskCardAdapter(requireContext())

    /**
     * 父页面为 SearchResultFragment 时返回其当前索引，否则返回 0
     */
    fun getParentPageIndex(): Int {
        // This value becomes the first SearchEvent field logged in onDataLoaded.
        return (parentFragment as? SearchResultFragment)?.searchType ?: 0
    }

    /**
     * Touches viewModel and binding, so it should only be called once the view exists; autoRefresh
     * on the refresh layout starts a reload with the new params.
     */
    fun updateSearchParams(searchContent: String?, filerType: String?) {
        this.searchKeyword = searchContent
        this.filterType = filerType
        // 更新 ViewModel 中的搜索参数（关键词和筛选类型）
        viewModel.params.setKeyword(searchKeyword)
        viewModel.params.setFilterType(filterType)
        binding.smartRefresh.autoRefresh()
    }

    private fun onItemChildClick(which: Int, childView: View, position: Int) {
        when(childView.id) {
            R.id.card_title_constr, R.id.constrain_ask_body -> {
                // Only the first answer is opened; content that is not an AskBean throws, and an
                // empty or null answerList does nothing.
                val feedItem = adapter.getItem(position)
                feedItem.getContent<AskBean?>()?.answers?.firstOrNull()?.let {
                    ARouter.getInstance().build("/home/question/detail")
                        .withString("qid", it.questionId.toString())
                        .withParcelable("issue_detail_answer", it)
                        .navigation()

                }
            }
            else -> {
            }
        }
    }

    override fun loadData() {
        // The loading state is shown first, and the observer then feeds each result through
        // onResultLoaded into onDataLoaded.
        showLoading()
        viewModel.dataSource.liveData.observe(viewLifecycleOwner) {
            onResultLoaded(it)
        }
    }

    override fun onDataLoaded(response: ApiResponse<PageResult<FeedItem>>?) {
        (adapter as AskCardAdapter).updateSearchContent(searchKeyword)
        // A SearchEvent is built only when response data is present; otherwise null is logged, and
        // the count comes from the page result.
        LogDispatcher.log(10, "search_get_event", response?.data?.let {
            SearchEvent(getParentPageIndex(), RequestUtils.createRequestId(searchKeyword), searchKeyword, 1, it.count)
        })
        // The adapter has the current keyword before the base class processes the page.
        super.onDataLoaded(response)
    }

    override fun bindData(view: View) {
        super.bindData(view)
        // Only the clicked child's id decides the action; which is passed along but not used.
        adapter.setOnItemClickListener(binding.recyclerView) { which, childView, position ->
            onItemChildClick(which, childView, position)
        }
    }

    override fun onReload(view: View?) {
        // A timeout view retries through the base class, a "to question" view opens publishing or
        // login, and any other view, including null, does nothing.
        if (view?.id == R.id.tv_time_out) {
            super.onReload(view)
            return
        }
        if (view?.id != R.id.tv_to_question) {
            return
        }
        if (Managers.getMemberManager().isLoggedIn) {
            ARouter.getInstance().build("/home/publish/question")
                .navigation(requireActivity())
        } else {
            ARouter.getInstance().build("/home/login")
                .withInt("from", 118020)
                .navigation(requireActivity())
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on resume when the list is empty, for example after returning from an earlier
        // load that produced no items.
        if (adapter.dataCount == 0) {
            viewModel.refresh()
        }
    }

    private fun onResultLoaded(response: ApiResponse<PageResult<FeedItem>>?) {
        onDataLoaded(response)
    }

    override fun createRecyclerView(): RecyclerView = binding.recyclerView

    override fun createRefreshLayout(): SmartRefreshLayout = binding.smartRefresh

    fun onPreload() {
    }

    override fun showEmpty() {
        // Shows the search-specific empty state; nothing happens if loadService is null.
        loadService?.showCallback(SearchEmptyCallback::class.java)
    }
}
