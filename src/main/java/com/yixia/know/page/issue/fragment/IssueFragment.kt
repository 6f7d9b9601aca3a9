package com.yixia.know.page.issue.fragment

import android.os.Parcelable
import android.view.View
import app.base.BaseFragment
import app.ui.binding.IssueFragmentBinding
import app.ui.binding.NavigationListBinding
import com.yixia.know.R
import com.yixia.know.page.index.IndexFragment

/**
 * The Questions tab (page 1 of the main screen): questions to answer. A "home_issue" visit of the
 * main screen hands it the question to show (qid, issue_detail_answer).
 */
class IssueFragment : BaseFragment() {

    var binding: IssueFragmentBinding? = null

    /** The question a "home_issue" visit asks for, and its answer. */
    var qid: String? = null
    var answer: Parcelable? = null

    override fun getLayoutId(): Int = R.layout.fragment_issue

    override fun onViewReady(view: View) {
        binding = NavigationListBinding(null, view).also { it.lifecycleOwner = viewLifecycleOwner }
        parentFragmentManager.setFragmentResultListener(IndexFragment.HOME_ISSUE, viewLifecycleOwner) { _, result ->
            qid = result.getString("qid")
            answer = result.getParcelable("issue_detail_answer")
        }
    }

    override fun initViews(view: View) {
    }

    override fun bindData(view: View) {
    }

    override fun loadData() {
    }
}
