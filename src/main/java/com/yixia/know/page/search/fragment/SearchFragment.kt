/*
 * Hosts a search box, a suggestion list and a child content area, which starts with
 * SearchIndexFragment and switches to SearchResultFragment once a search runs. Typed text loads
 * suggestions through the view model, and the observed results refill the adapter. Searches from
 * the view model's searchData, a suggestion tap or the search box all reach onSearch as a
 * JSONObject whose first key is the keyword and whose int value is the search type. onSearch saves
 * history and then shows or updates the result fragment; clearing the text restores the index
 * fragment.
 */
package com.yixia.know.page.search.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.SearchFragmentBinding
import app.shared.common.search.param.SuggestParam
import app.common.core.page.home.viewmodel.IndexBackViewModel
import app.common.core.page.search.adapter.SuggestAdapter
import app.search.fragment.SearchIndexFragment
import app.common.core.storage.SearchHistoryStore
import app.common.core.ui.OnSearchClickListener
import com.ixrorel.basic.recycler.LinearLayoutManager
import com.yixia.know.R
import com.yixia.know.library.mvvm.view.BaseMvvmFragment
import com.yixia.know.page.search.viewmodel.SearchIndexViewModel
import org.json.JSONObject

class SearchFragment : BaseMvvmFragment<SearchIndexViewModel, SearchFragmentBinding>(), View.OnClickListener,
    OnSearchClickListener {

    companion object {

        @JvmStatic
        fun newInstance(searchContent: String? = ""): SearchFragment {
            val fragment = SearchFragment()
            val argument  = Bundle()
            argument.putString("searchText", searchContent)
            fragment.arguments = argument
            return fragment
        }
    }

    /**
     * Holds the argument text first, then the latest non-empty typed text, which the suggestion
     * adapter uses as its keyword.
     */
    private var searchText = ""

    /**
     * 返回
     */
    private val indexBackViewModel: IndexBackViewModel by lazy {
        ViewModelProvider(requireActivity()).get(IndexBackViewModel::class.java)
    }

    /**
     * 联想词
     */
    private val suggestAdapter: SuggestAdapter by lazy { SuggestAdapter() }

    override fun initViews(view: View) {
        searchText = arguments?.getString("searchText").toString()
        binding.searchEdit.hint = searchText
        // The placeholder text is only shown as a hint; any other argument is also filled into the
        // box.
        if (searchText != "搜索感兴趣的人") {
            binding.searchEdit.setSearchContent(searchText)
        }

        binding.searchList.layoutManager = LinearLayoutManager(requireContext())
        binding.searchList.adapter = suggestAdapter

        childFragmentManager.beginTransaction().replace(R.id.content_frame, SearchIndexFragment()).commit()

    }

    override fun onViewReady(view: View) {

    }

    override fun loadData() {

    }

    /**
     * Listeners are cleared before the views are released, so the views no longer call back into
     * this fragment.
     */
    override fun onDestroyView() {
        binding?.cancelButton?.setOnClickListener(null)
        binding?.searchEdit?.setOnSearchClick(null)
        super.onDestroyView()
    }

    override fun bindData(view: View) {
        // An empty listener makes the body clickable, so taps on it are consumed.
        view.findViewById<View>(R.id.constrain_body)!!.setOnClickListener { }
        binding.cancelButton.setOnClickListener(this)

        binding.searchEdit.setOnSearchClick(this)

        // Only the first key is kept, and optInt gives 0 when its value is not an int, e.g.
        // {"cat":1} becomes {"cat":1} and {"cat":"x"} becomes {"cat":0}; an emitted object with no
        // keys makes next() throw.
        viewModel.searchData.observe(this) {
            val jsonObject = JSONObject()
            val keyList = it.keys().iterator()
            val keyString = keyList.next()
            jsonObject.put(keyString, it.optInt(keyString))

            onSearch(jsonObject)
        }

        // If suggestRequest is null, no observer is attached and the list never fills; an empty
        // result hides the list.
        viewModel.suggestRequest?.liveData?.observe(this) {
            binding.searchList.visibility = if (it.data.isEmpty()) View.GONE else View.VISIBLE
            suggestAdapter.clearItems()
            suggestAdapter.addAllItems(it.data)
            suggestAdapter.keyword = searchText
            suggestAdapter.notifyDataSetChanged()
        }

        suggestAdapter.setOnItemClickListener(binding.searchList) { parent, itemView, position ->
            val jSONObject = JSONObject()
            // 3 marks a search started from a suggestion
            jSONObject.put(suggestAdapter.getItem(position), 3)
            onSearch(jSONObject)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.bt_search_cancel -> {
                // The !! throws if backState has no value yet; true is written back to re-notify
                // its observers, while false closes the activity.
                val value = indexBackViewModel.backState().value!!
                if (value) {
                    indexBackViewModel.backState().value = true
                } else {
                    finishActivity()
                }
            }
        }
    }

    override fun createViewModel(): SearchIndexViewModel {
        return ViewModelProvider(this).get(SearchIndexViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_search
    }

    override fun onSearch(jsonObject: JSONObject) {
        val keyWord = jsonObject.keys().next()
        // An empty keyword returns before history, results or the list are touched.
        if (keyWord.isEmpty()) {
            return
        }
        binding.searchEdit.setText(keyWord)

        // 保存记录
        val searchHistory = SearchHistoryStore.get()
        // The keyword is removed and put first, e.g. history [a, b, c] with keyword b becomes [b,
        // a, c]; a null store passes null to save.
        val searchList = searchHistory?.searchList ?: listOf()
        val cacheList: MutableList<String> = ArrayList()
        for (value in searchList) {
            if (value != keyWord) {
                cacheList.add(value)
            }
        }
        cacheList.add(0, keyWord)
        searchHistory?.searchList = cacheList
        SearchHistoryStore.save(searchHistory)

        // The tag lets later searches reuse the result fragment; getInt throws if the keyword's
        // value is not an int.
        val fragment = childFragmentManager.findFragmentByTag("searchResult")
        if (fragment == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.content_frame, SearchResultFragment.newInstance(keyWord, jsonObject.getInt(keyWord)), "searchResult")
                .commit()
        } else {
            fragment.isVisible
            if (fragment is SearchResultFragment) {
                fragment.updateSearch(keyWord, jsonObject.getInt(keyWord))
            }
        }

        // Suggestions are hidden once a search has run.
        binding.searchList.visibility = View.GONE
    }

    override fun onTextChanged(text: String) {
        // Empty text puts the index fragment back in place of any results.
        if (text.isEmpty()) {
            binding.searchList.visibility = View.GONE
            childFragmentManager.beginTransaction().replace(R.id.content_frame, SearchIndexFragment()).commit()
        } else {
            searchText = text
            viewModel.suggestRequest?.load(SuggestParam(text))
        }
    }
}
