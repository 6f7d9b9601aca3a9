/*
 * Hosts IssueSearchQueryFragment in its container and does nothing else; this activity sets no
 * result itself.
 */
package com.yixia.know.page.issue

import android.view.View
import android.view.ViewGroup
import app.ui.binding.ActivityIssueSearchQueryBinding
import com.yixia.know.R
import com.yixia.know.page.issue.fragment.IssueSearchQueryFragment
import com.yixia.module.common.core.BaseActivity

/** Finding a tag for a question; the tag added comes back as extras tagId, tagName. */
class IssueSearchQueryActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_issue_search_query

    override fun initView() {
        super.initView()
        // The layout's root is the first child of android.R.id.content.
        val binding = ActivityIssueSearchQueryBinding.bind(findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
        // After a recreation the restored fragment is kept instead of adding another.
        if (supportFragmentManager.findFragmentById(binding.fragmentContainer.id) == null) {
            supportFragmentManager.beginTransaction().replace(binding.fragmentContainer.id, IssueSearchQueryFragment()).commitNow()
        }
    }

    override fun initListener() {
    }

    override fun isReady(): Boolean = true

    override fun initAfterReady() {
    }

    override fun loadData() {
    }

    override fun onDelayedStart() {
    }

    override fun onClick(v: View?) {
    }
}
