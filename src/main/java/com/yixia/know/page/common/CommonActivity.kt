/*
 * Shows one of several list or profile screens, chosen by the integer "start" extra. isReady reads
 * start and userId from the intent and reports ready only when start is present. initAfterReady
 * then sets the top bar title and puts the matching fragment into frame_body. The back button
 * finishes the activity, and permission results are passed on to the first attached fragment.
 */
package com.yixia.know.page.common

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.yixia.core.page.mine.BlacklistFragment
import app.mine.PerfectUserInfoFragment
import com.yixia.know.R
import com.yixia.know.page.person.MineInteractionFragment
import com.yixia.know.page.person.follow.FollowUserFragment
import com.yixia.module.common.core.BaseNightActivity
import com.yixia.module.common.ui.widgets.TopNavigationWidgets

/**
 * 我喜欢的、收藏的、用户的 列表界面
 */
@Route(path = "/home/common", name = "common fragment")
class CommonActivity : BaseNightActivity() {
    /**
     * -1 means the extra is missing; isReady then returns false.
     */
    private var start = -1
    private var userId: String? = null
    override fun getLayoutId(): Int = R.layout.activity_common


    override fun initListener() {
    }

    /**
     * The fields are filled here, so initAfterReady depends on this running first.
     */
    override fun isReady(): Boolean {
        intent?.let {
            start = it.getIntExtra("start", -1)
            userId = it.getStringExtra("userId")
        }
        return start != -1
    }

    override fun loadData() {
    }

    override fun onDelayedStart() {
    }

    override fun initAfterReady() {
        // Only values 0 to 6 are handled. Case 0 hides the top bar and adds no fragment, and any
        // other value leaves the body empty.
        when (start) {
            //隐藏顶部栏
            0 -> {
                findViewById<TopNavigationWidgets>(R.id.common_top_bar)!!.visibility = View.GONE
            }

            //粉丝列表
            1 -> {
                findViewById<TopNavigationWidgets>(R.id.common_top_bar)!!.setTitle("粉丝")
                // The same fragment factory serves cases 1 and 2, told apart only by the number
                // passed in (10 or 12) along with userId.
                supportFragmentManager.beginTransaction().replace(R.id.frame_body,
                        FollowUserFragment.factory.newInstance(10, userId)).commit()
            }

            //可能感兴趣的人
            2 -> {
                findViewById<TopNavigationWidgets>(R.id.common_top_bar)!!.setTitle("可能感兴趣的人")
                supportFragmentManager.beginTransaction().replace(R.id.frame_body,
                        FollowUserFragment.factory.newInstance(12, userId)).commit()
            }

            //个人资料
            3 -> {
                findViewById<TopNavigationWidgets>(R.id.common_top_bar)!!.setTitle("个人资料")
                supportFragmentManager.beginTransaction().replace(R.id.frame_body,
                        PerfectUserInfoFragment()).commit()
            }

            //我喜欢的
            4 -> {
                findViewById<TopNavigationWidgets>(R.id.common_top_bar)!!.setTitle("我喜欢的")
                // Cases 4 and 5 differ only in the number passed in (1004 or 1005).
                supportFragmentManager.beginTransaction().replace(R.id.frame_body,
                        MineInteractionFragment.FACTORY.newInstance(1004, userId)).commit()
            }

            //我的收藏
            5 -> {
                findViewById<TopNavigationWidgets>(R.id.common_top_bar)!!.setTitle("我的收藏")
                supportFragmentManager.beginTransaction().replace(R.id.frame_body,
                        MineInteractionFragment.FACTORY.newInstance(1005, userId)).commit()
            }

            //黑名单
            6 -> {
                findViewById<TopNavigationWidgets>(R.id.common_top_bar)!!.setTitle("黑名单")
                supportFragmentManager.beginTransaction().replace(R.id.frame_body,
                        BlacklistFragment()).commit()
            }
        }
    }


    override fun onClick(v: View?) {
        // Only the back button is handled; other clicks are ignored.
        if (v?.id == R.id.btn_back) {
            finish()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 转发给当前的第一个Fragment
        (supportFragmentManager.fragments[0] as Fragment).onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
