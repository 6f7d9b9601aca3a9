package app.search.fragment

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.config3.SearchHistoryClickListener
import app.entity.SearchWord
import app.model.ApiResponse
import app.request.HistoryRequest
import app.startup.SearchHistoryCache
import app.ui.binding.FragmentSearchIndexBinding
import com.yixia.know.R
import com.yixia.know.library.mvvm.view.BaseMvvmFragment
import com.yixia.know.page.search.viewmodel.SearchIndexViewModel
import org.json.JSONObject

class SearchIndexFragment : BaseMvvmFragment<SearchIndexViewModel, FragmentSearchIndexBinding>(), SearchHistoryClickListener {

    override fun getLayoutId(): Int = R.layout.fragment_search_index

    override fun createViewModel(): SearchIndexViewModel {
        // Scoped to the parent fragment, so both share one instance; throws when there is no
        // parent fragment.
        return ViewModelProvider(requireParentFragment()).get(SearchIndexViewModel::class.java)
    }

    override fun initViews(view: View)  {
        // Hidden when the cache holds no history or returns null.
        mBinding.searchHistoryWidget.visibility = if (SearchHistoryCache.getHistory()?.searchList.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (mBinding.searchHistoryWidget.visibility == View.VISIBLE) {
            mBinding.searchHistoryWidget.refresh()
        }
    }

    override fun loadData() {
        // Nothing is requested when historyTask returns null.
        viewModel.historyTask()?.request(HistoryRequest(2))
    }

    override fun bindData(view: View) {
        viewModel.historyTask()?.liveData()?.observe(this) {
            populateHistory(it)
        }
        mBinding.recommendSearch.setHistoryClick(this)
        mBinding.searchHistoryWidget.setHistoryClick(this)
    }

    override fun onViewReady(view: View) {
    }

    private fun populateHistory(response: ApiResponse<*>?) {
        // Requires a non-null response whose data is a SearchWord list; a null response throws.
        @Suppress("UNCHECKED_CAST")
        mBinding.recommendSearch.setData(response!!.data as ArrayList<SearchWord>)
    }

    override fun g1() {
        super.g1()
        mBinding.recommendSearch.setOnSearchHistoryClickListener(null)
        mBinding.searchHistoryWidget.setOnSearchHistoryClickListener(null)
    }

    fun refreshHistory() {
    }

    override fun onHistoryClear() {
    }

    override fun onHistoryItemClick(jsonObject: JSONObject?) {
        // Clicked items go to the ViewModel shared with the parent fragment.
        viewModel.selectedHistory().q(jsonObject)
    }

}
