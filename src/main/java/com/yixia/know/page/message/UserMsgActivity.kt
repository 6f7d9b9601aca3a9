package com.yixia.know.page.message

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.message.list.UserMessageFragment
import app.util.ToastUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.yixia.know.R
import com.yixia.know.page.message.model.MsgOptViewModel
import com.yixia.module.common.core.BaseActivity
import lib.module.common.msg.request.param.MessageOptRequest

/**
 * The messages page (/home/message, opened by the Home top bar): the groups with their unread
 * counts (UserMessageFragment in activity_user_msg's content_frame); its 全部已读 clears the unread
 * of every group (/message/clearAllNoRead) and reloads the groups.
 */
@Route(path = "/home/message")
class UserMsgActivity : BaseActivity() {

    private lateinit var groups: UserMessageFragment
    private lateinit var optViewModel: MsgOptViewModel

    override fun getLayoutId(): Int = R.layout.activity_user_msg

    override fun initView() {
        super.initView()
        groups = supportFragmentManager.findFragmentById(R.id.content_frame) as? UserMessageFragment
            ?: UserMessageFragment.newInstance().also {
                supportFragmentManager.beginTransaction().replace(R.id.content_frame, it).commitNow()
            }
        optViewModel = ViewModelProvider(this)[MsgOptViewModel::class.java]
        optViewModel.clearAllNoReadSource.liveData.observe(this) { response ->
            if (response.isSuccess) {
                groups.viewModel.refresh()
            } else {
                ToastUtils.show(this, response.msg)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // the button is on the groups' page, which has its views once started
        findViewById<View>(R.id.tv_clear_all)?.setOnClickListener {
            optViewModel.clearAllNoReadSource.load(MessageOptRequest(null, null))
        }
    }

    override fun initListener() {}

    override fun isReady(): Boolean = true

    override fun initAfterReady() {}

    override fun loadData() {}

    override fun onDelayedStart() {}

    override fun onClick(v: View) {}
}
