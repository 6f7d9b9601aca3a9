/*
 * Shows the questions filed under one tag, read from the tagId and tagName extras, in a one-page
 * pager with one titled tab. It also offers a button to ask a new question in that tag. The tag id
 * goes to IssueTagListFragment for the list, and the id and name go to the submit route; a visitor
 * who is not logged in is sent to login instead.
 */
package com.yixia.know.page.issue

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.manager.Managers
import app.ui.binding.IssueTagBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.yixia.know.R
import com.yixia.know.page.issue.fragment.IssueTagListFragment
import com.yixia.module.common.core.BaseActivity

/** A tag's questions (extras tagId, tagName), and asking a question in it. */
class IssueTagActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_issue_tag

    override fun initView() {
        super.initView()
        // Binds to the view set as the activity's content, which is the first child of
        // android.R.id.content, so the layout must already be in place when this runs.
        val binding = IssueTagBinding.bind(findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
        val tagId = intent.getStringExtra("tagId")
        val tagName = intent.getStringExtra("tagName")
        // A missing tagName gives a title of "#" alone.
        binding.topNavigation.setTitle("#" + (tagName ?: ""))
        binding.viewPage.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = 1

            override fun getItem(position: Int): Fragment = IssueTagListFragment.newInstance(tagId)
        }
        binding.magicIndicator.showTabs(binding.viewPage) { listOf(getString(R.string.issue_tag_questions)) }
        binding.btnAskQuestion.setOnClickListener {
            if (Managers.getMemberManager().isLoggedIn) {
                // Hands both extras on unchanged, so the new question starts in this tag.
                ARouter.getInstance().build("/home/issue/submit").withString("tagId", tagId)
                    .withString("tagName", tagName).navigation(this)
            } else {
                ARouter.getInstance().build("/home/login").navigation(this)
            }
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
