/*
 * Shows the logged-in member's followed questions by putting FollowAskFragment, built with the
 * member's user id, into fragment_container_view.
 */
package com.yixia.know.page.person.follow

import android.view.View
import app.manager.Managers
import com.alibaba.android.arouter.facade.annotation.Route
import com.yixia.know.R
import com.yixia.module.common.core.BaseActivity

/**
 * The questions one follows (the Mine menu's entry): FollowAskFragment in activity_follow_answer.
 */
@Route(path = "/home/follow/question")
class FollowQuestionActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_follow_answer

    override fun initListener() {
    }

    /**
     * Readiness follows the member manager's login flag, because the fragment added below needs
     * the logged-in user's id.
     */
    override fun isReady(): Boolean = Managers.getMemberManager().isLoggedIn

    override fun initAfterReady() {
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container_view,
                FollowAskFragment.newInstance(Managers.getMemberManager().user.userId)).commit()
    }

    override fun loadData() {
    }

    override fun onDelayedStart() {
    }

    override fun onClick(v: View?) {
    }
}
