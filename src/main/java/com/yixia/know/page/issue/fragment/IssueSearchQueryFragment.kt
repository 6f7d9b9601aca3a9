/*
 * Lets the user pick a tag for the calling activity. Every edit to the search box writes the
 * trimmed text into the view model's page keyword and refreshes the list. A tapped row is returned
 * as RESULT_OK with tagId and tagName extras, and then the host activity finishes. The commit text
 * closes the host without setting any result.
 */
package com.yixia.know.page.issue.fragment

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.base.FooterAdapter
import app.model.PageResult
import app.model.ApiResponse
import app.ui.binding.FragmentIssueSearchQueryBinding
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.yixia.know.R
import com.yixia.know.page.issue.adapter.IssueSearchQueryAdapter
import com.yixia.know.page.issue.entity.response.IssueSearchQueryBean
import com.yixia.know.page.issue.viewmodel.IssueSearchQueryViewModel
import library.video.detail.BaseListFragment

/** The tags whose name holds what is typed (all of them at first); "添加" hands one back. */
class IssueSearchQueryFragment : BaseListFragment<IssueSearchQueryBean, IssueSearchQueryAdapter.Holder, IssueSearchQueryViewModel, FragmentIssueSearchQueryBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_issue_search_query

    override fun createViewModel(): IssueSearchQueryViewModel = ViewModelProvider(this)[IssueSearchQueryViewModel::class.java]

    override fun createRefreshLayout(): SmartRefreshLayout = binding.refreshLayout

    override fun createRecyclerView(): RecyclerView = binding.recyclerView

    override fun createAdapter(): FooterAdapter<IssueSearchQueryBean, IssueSearchQueryAdapter.Holder> = IssueSearchQueryAdapter()

    /**
     * Another page is requested only when the response's data reports isHasMore as true.
     */
    override fun canLoadMore(data: ApiResponse<PageResult<IssueSearchQueryBean>>): Boolean = data.data?.isHasMore == true

    override fun bindData(view: View) {
        super.bindData(view)
        binding.featureGroup.visibility = View.GONE
        // Finishing here sets no result, so the caller gets Activity's default RESULT_CANCELED.
        binding.commitText.setOnClickListener { requireActivity().finish() }
        // The EditText is looked up inside editIssueDesc; the !! throws if that view has no
        // edit_search child.
        binding.editIssueDesc.findViewById<EditText>(R.id.edit_search)!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // This runs on every change, including whitespace-only ones; typing " ab " sets
                // the keyword "ab" and reloads.
                viewModel.page.keyword = s.toString().trim()
                viewModel.refresh()
            }
        })
        adapter.setOnItemClickListener(recyclerView) { _, _, position ->
            val tag = adapter.getItem(position) ?: return@setOnItemClickListener
            // setResult comes before finish so that the extras reach the caller.
            requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra("tagId", tag.tagId).putExtra("tagName", tag.tagName))
            requireActivity().finish()
        }
    }
}
