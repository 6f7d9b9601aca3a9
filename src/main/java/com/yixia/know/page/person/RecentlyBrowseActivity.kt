/*
 * Hosts the recently browsed list by placing one RecentlyBrowseFragment into the frame_body
 * container when initAfterReady runs.
 */
package com.yixia.know.page.person

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.yixia.know.R
import com.yixia.module.common.core.BaseActivity

/**
 * 最近浏览 (the Mine menu's entry): RecentlyBrowseFragment in activity_recently_browse.
 */
@Route(path = "/home/recently")
class RecentlyBrowseActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_recently_browse

    override fun initListener() {
    }

    /**
     * Returns true with no condition, so nothing is checked before the fragment is added.
     */
    override fun isReady(): Boolean = true

    override fun initAfterReady() {
        supportFragmentManager.beginTransaction().replace(R.id.frame_body, RecentlyBrowseFragment()).commit()
    }

    override fun loadData() {
    }

    override fun onDelayedStart() {
    }

    override fun onClick(v: View?) {
    }
}
