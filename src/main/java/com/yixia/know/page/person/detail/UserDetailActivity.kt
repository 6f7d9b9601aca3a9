/*
 * Opens another user's page by handing the "uid" intent extra to OtherFragment inside
 * layout_container.
 */
package com.yixia.know.page.person.detail

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.yixia.know.R
import com.yixia.module.common.core.BaseActivity

/**
 * Another user's page: OtherFragment for the "uid" extra.
 */
@Route(path = "/home/user")
class UserDetailActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_user_detial

    override fun initListener() {
    }

    /**
     * The page counts as ready only when the uid extra is present; the !! in initAfterReady
     * assumes this check passed.
     */
    override fun isReady(): Boolean = intent.getStringExtra("uid") != null

    override fun initAfterReady() {
        supportFragmentManager.beginTransaction()
                .replace(R.id.layout_container, OtherFragment.newInstance(intent.getStringExtra("uid")!!)).commit()
    }

    override fun loadData() {
    }

    override fun onDelayedStart() {
    }

    override fun onClick(v: View?) {
    }
}
