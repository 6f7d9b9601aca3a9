/*
 * Runs the search landing page: a history section shown only when the stored search list is
 * non-empty, and a recommendation list filled from the hot-list request. The ViewModel belongs to
 * the parent fragment, so a click in either list writes its JSONObject into the shared searchData
 * for the parent to observe. Listeners are attached in bindData and detached in onDestroyView.
 */
package app.search.fragment

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.config3.SearchHistoryClickListener
import data.content.HotBean
import app.model.ApiResponse
import app.shared.common.search.param.HotListParam
import app.common.core.storage.SearchHistoryStore
import app.ui.binding.FragmentSearchIndexBinding
import com.yixia.know.R
import com.yixia.know.library.mvvm.view.BaseMvvmFragment
import com.yixia.know.page.search.viewmodel.SearchIndexViewModel
import org.json.JSONObject

class SearchIndexFragment : BaseMvvmFragment<SearchIndexViewModel, FragmentSearchIndexBinding>(), SearchHistoryClickListener {

    override fun getLayoutId(): Int = R.layout.fragment_search_index

    override fun createViewModel(): SearchIndexViewModel {
        // Scoped to the parent fragment so both share one SearchIndexViewModel;
        // requireParentFragment throws if this fragment has no parent fragment.
        return ViewModelProvider(requireParentFragment()).get(SearchIndexViewModel::class.java)
    }

    override fun initViews(view: View)  {
        binding.searchHistory.visibility = if (SearchHistoryStore.get()?.searchList.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (binding.searchHistory.visibility == View.VISIBLE) {
            binding.searchHistory.refresh()
        }
    }

    override fun loadData() {
        // hotListRequest is nullable; when it is null no hot list loads and the observer in
        // bindData never fires.
        viewModel.hotListRequest?.load(HotListParam(2))
    }

    override fun bindData(view: View) {
        viewModel.hotListRequest?.liveData?.observe(viewLifecycleOwner) {
            populateHistory(it)
        }
        binding.recommendSearch.setOnSearchHistoryClickListener(this)
        binding.searchHistory.setOnSearchHistoryClickListener(this)
    }

    override fun onViewReady(view: View) {
    }

    private fun populateHistory(response: ApiResponse<*>?) {
        // Expects a non-null response whose data is a list of HotBean; a null response throws at
        // the !! operator.
        @Suppress("UNCHECKED_CAST")
        binding.recommendSearch.setData(response!!.data as ArrayList<HotBean>)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches both listeners so the views stop calling this fragment after its view is gone.
        binding.recommendSearch.setOnSearchHistoryClickListener(null)
        binding.searchHistory.setOnSearchHistoryClickListener(null)
    }

    fun refreshHistory() {
    }

    override fun onHistoryClear() {
    }

    override fun onHistoryItemClick(jsonObject: JSONObject?) {
        viewModel.searchData.value = jsonObject
    }

}
