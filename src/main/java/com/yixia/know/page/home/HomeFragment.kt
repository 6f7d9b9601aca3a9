package com.yixia.know.page.home

import android.view.View
import app.base.BaseFragment
import app.ui.binding.FragmentHomeBinding
import app.ui.binding.HomeFragmentBinding
import com.yixia.know.R

/**
 * The Home tab (page 0 of the main screen): the channel strip and its pages of question cards.
 */
class HomeFragment : BaseFragment() {

    var binding: FragmentHomeBinding? = null

    override fun getLayoutId(): Int = R.layout.fragment_home

    override fun onViewReady(view: View) {
        binding = HomeFragmentBinding(null, view).also { it.lifecycleOwner = viewLifecycleOwner }
    }

    override fun initViews(view: View) {
    }

    override fun bindData(view: View) {
    }

    override fun loadData() {
    }
}
