package com.yixia.know.page.message

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.feed.videocard.BaseViewHolder
import app.message.list.MessageGroupFragment
import app.message.list.MsgListFragment
import app.message.list.MsgListFragment2
import app.message.list.MsgPhotoListFragment
import app.message.model.Message
import app.model.ApiResponse
import app.ui.dialog.ActionSheetDialog
import app.ui.dialog.DialogText
import app.util.ToastUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.yixia.know.R
import com.yixia.know.page.message.model.MsgOptViewModel
import com.yixia.module.common.core.BaseActivity
import library.video.detail.BaseListFragment
import lib.module.common.msg.request.param.MessageOptRequest

/**
 * One group's messages (the routes /home/message/{system,question,praise,comment,follow}, the
 * groups of MessageRouter): the group's list page in activity_msg_list's content_frame, given the
 * route's extras (groupId, title). Opening the group clears its unread (/message/clearNoRead); a
 * long press on a message offers to delete it (/message/userDeleteMessage).
 */
abstract class MsgListActivity : BaseActivity() {

    private lateinit var list: BaseListFragment<Message, BaseViewHolder, *, *>
    private lateinit var optViewModel: MsgOptViewModel
    private var deleting: Message? = null

    abstract fun createList(): BaseListFragment<Message, BaseViewHolder, *, *>

    override fun getLayoutId(): Int = R.layout.activity_msg_list

    @Suppress("UNCHECKED_CAST")
    override fun initView() {
        super.initView()
        list = supportFragmentManager.findFragmentById(R.id.content_frame) as? BaseListFragment<Message, BaseViewHolder, *, *>
            ?: createList().also {
                it.arguments = intent.extras
                supportFragmentManager.beginTransaction().replace(R.id.content_frame, it).commitNow()
            }
        optViewModel = ViewModelProvider(this)[MsgOptViewModel::class.java]
        optViewModel.deleteMessageSource.liveData.observe(this) { onDeleted(it) }
        optViewModel.clearNoReadSource.load(MessageOptRequest(intent.getStringExtra("groupId"), null))
    }

    override fun onStart() {
        super.onStart()
        // the list's rows exist once its page has started
        list.adapter.setOnItemLongClickListener(list.recyclerView) { _, _, position ->
            confirmDelete(list.adapter.getItem(position))
        }
    }

    private fun confirmDelete(message: Message) {
        ActionSheetDialog.Builder(this)
            .setItems(arrayOf(DialogText(getString(R.string.message_delete))))
            .setCancelText(DialogText(getString(R.string.message_cancel)))
            .setItemClickListener { _, which ->
                if (which == 0) {
                    deleting = message
                    optViewModel.deleteMessageSource.load(MessageOptRequest(null, message.msgId))
                }
            }
            .create().show()
    }

    private fun onDeleted(response: ApiResponse<ApiResponse<String>>) {
        val message = deleting ?: return
        deleting = null
        if (response.isSuccess) {
            val index = list.adapter.items.indexOf(message)
            list.adapter.removeItemAt(index)
            list.adapter.notifyItemRemoved(index)
        } else {
            ToastUtils.show(this, response.msg)
        }
    }

    override fun initListener() {}

    override fun isReady(): Boolean = true

    override fun initAfterReady() {}

    override fun loadData() {}

    override fun onDelayedStart() {}

    override fun onClick(v: View) {}
}

/** System messages. */
@Route(path = "/home/message/system")
class SysMsgActivity : MsgListActivity() {
    override fun createList() = MessageGroupFragment.newInstance()
}

/** Question messages. */
@Route(path = "/home/message/question")
class QuestionMsgActivity : MsgListActivity() {
    override fun createList() = MessageGroupFragment.newInstance()
}

/** Likes of the user's answers and comments. */
@Route(path = "/home/message/praise")
class PraiseMsgActivity : MsgListActivity() {
    override fun createList() = MsgPhotoListFragment.create()
}

/** Comments on the user's answers and replies. */
@Route(path = "/home/message/comment")
class CommentMsgActivity : MsgListActivity() {
    override fun createList() = MsgListFragment.newInstance()
}

/** New followers, each with a follow-back button. */
@Route(path = "/home/message/follow")
class FollowMsgActivity : MsgListActivity() {
    override fun createList() = MsgListFragment2.create()
}
