/*
 * Builds a three-page ViewPager of result tabs with a MagicIndicator title strip, both sized by
 * TITLES. The arguments give the keyword and searchType. Later searches arrive through
 * updateSearch, which pushes the keyword into each tab fragment already created instead of
 * rebuilding the pager.
 */
package com.yixia.know.page.search.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.base.BaseFragment
import app.helper.DensityUtils
import app.search.fragment.SearchAnswerFragment
import app.search.fragment.SearchResultListFragment
import app.ui.binding.FragmentSearchResultBinding
import com.yixia.know.R
import com.yixia.module.common.ui.view.TableTextView
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * The results of a search in tabs: questions, answers and users. searchType is where the search
 * started (1 typed, 2 history, 3 suggestion, 4 hot list); a new search updates every tab.
 */
class SearchResultFragment : BaseFragment() {

    companion object {

        /**
         * Both adapters take their count from this array, so adding a tab means adding a title
         * here and a case in getItem.
         */
        private val TITLES = arrayOf("问题", "回答", "用户")

        @JvmStatic
        fun newInstance(search: String, searchType: Int): SearchResultFragment {
            val fragment = SearchResultFragment()
            val argument = Bundle()
            argument.putString("search", search)
            argument.putInt("searchType", searchType)
            fragment.arguments = argument
            return fragment
        }
    }

    /**
     * Readable from outside but set only here: from the arguments in initViews and again by
     * updateSearch.
     */
    var searchType = 0
        private set

    /**
     * Set in onViewReady; initViews dereferences it with !!, so it expects onViewReady to have run
     * first.
     */
    private var binding: FragmentSearchResultBinding? = null

    override fun getLayoutId(): Int = R.layout.fragment_search_result

    override fun onViewReady(view: View) {
        binding = DataBindingUtil.bind(view)
    }

    override fun initViews(view: View) {
        val search = requireArguments().getString("search")
        searchType = requireArguments().getInt("searchType")
        val pager = binding!!.searchResultPager
        // With three tabs this is 2, so every tab is created whichever tab is current, which lets
        // updateSearch find all three among the child fragments.
        pager.offscreenPageLimit = TITLES.size - 1
        // Only the visible tab reaches RESUMED; the others are held at STARTED.
        pager.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = TITLES.size

            // Called only when the pager has no fragment for that position: position 0 is
            // SearchAnswerFragment, 1 is SearchResultListFragment, and anything else is the users
            // tab.
            override fun getItem(position: Int): Fragment = when (position) {
                0 -> SearchAnswerFragment.newInstance(search)
                1 -> SearchResultListFragment.newInstance(search)
                else -> SearchUserFragment.newInstance(search)
            }
        }
        val navigator = CommonNavigator(requireContext())
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = TITLES.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val title = TableTextView.Builder(context).setText(TITLES[index])
                    .setNormalColor(Color.parseColor("#999999")).setSelectedColor(Color.parseColor("#333333"))
                    .setNormalSize(14f).setSelectedSize(16f).setSelectedBold(true)
                    .setPadding(DensityUtils.dpToPx(context, 12f)).build()
                // A title tap moves the pager, and ViewPagerHelper.bind below forwards pager
                // scrolls back to the strip, so the two stay in step both ways.
                title.setOnClickListener { pager.currentItem = index }
                return title
            }

            // Returning null draws no indicator line under the titles.
            override fun getIndicator(context: Context): IPagerIndicator? = null
        }
        binding!!.searchIndicator.navigator = navigator
        ViewPagerHelper.bind(binding!!.searchIndicator, pager)
    }

    override fun bindData(view: View) {
    }

    override fun loadData() {
    }

    /**
     * A new search in place: each tab takes the keyword and loads again.
     */
    fun updateSearch(search: String, searchType: Int) {
        this.searchType = searchType
        // Only fragments the child manager holds are updated, and each one gets the fixed filter
        // "default"; searchType is stored but not passed on.
        for (tab in childFragmentManager.fragments) {
            when (tab) {
                is SearchAnswerFragment -> tab.updateSearch(search, "default")
                is SearchResultListFragment -> tab.updateSearchParams(search, "default")
                is SearchUserFragment -> tab.updateSearch(search)
            }
        }
    }
}
