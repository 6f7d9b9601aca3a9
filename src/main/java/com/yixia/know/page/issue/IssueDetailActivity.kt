/*
 * Hosts IssueDetailFragment, passing it the launch extras, and hides the progress bar when
 * onQuestionShown is called. A route that sends tagId instead of qid still opens the question,
 * because that id is copied into qid before the fragment is made.
 */
package com.yixia.know.page.issue

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.ui.binding.ActivityIssueDetailBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.yixia.know.R
import com.yixia.know.page.issue.fragment.IssueDetailFragment
import com.yixia.module.common.core.BaseActivity

/**
 * 问题详情: the question with extra qid (or tagId, as "/home/topic" names it) and, when it was
 * reached from one, the answer in issue_detail_answer.
 */
@Route(path = "/home/question/detail")
class IssueDetailActivity : BaseActivity() {

    lateinit var binding: ActivityIssueDetailBinding

    override fun getLayoutId(): Int = R.layout.activity_issue_detail

    override fun initView() {
        super.initView()
        // The layout's root is the first child of android.R.id.content.
        binding = ActivityIssueDetailBinding.bind(findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
        // After a recreation the fragment manager already holds the restored fragment, so no
        // second one is added.
        if (supportFragmentManager.findFragmentById(binding.fragmentContainer.id) == null) {
            // A launch without extras gets an empty Bundle, so the fragment still receives
            // arguments.
            val extras = intent.extras ?: Bundle()
            if (extras.getString("qid") == null) {
                // If tagId is also absent, qid stays null.
                extras.putString("qid", extras.getString("tagId"))
            }
            supportFragmentManager.beginTransaction()
                .replace(binding.fragmentContainer.id, IssueDetailFragment().apply { arguments = extras })
                .commitNow()
        }
    }

    /** The question has come (or failed): the spinner goes. */
    fun onQuestionShown() {
        binding.progressBar.visibility = View.GONE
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
