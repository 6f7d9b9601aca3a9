/*
 * Shows the user's message groups as a refreshable list of AnswerInfo items, each with a link and
 * an unread count, built on BaseListFragment. The fragment keeps its own typed MessageGroupAdapter
 * reference, set when the base class calls createAdapter, and the tap handler goes through it. A
 * tap zeroes that group's unread count and redraws the row. It then logs message_click with a type
 * that MessageRouter derives from the link and opens the link through UriRouter in the hosting
 * activity.
 */
package app.message.list

import android.net.Uri
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.yixia.know.R
import com.yixia.know.page.message.model.UserMsgViewModel
import app.base.FooterAdapter
import app.feed.videocard.BaseViewHolder
import app.log.LogDispatcher
import app.message.adapter.MessageGroupAdapter
import app.message.model.AnswerInfo
import app.message.route.MessageRouter
import app.ui.binding.UserMsgBinding2
import library.video.detail.BaseListFragment
import question.route.UriRouter

class UserMessageFragment : BaseListFragment<AnswerInfo, BaseViewHolder, UserMsgViewModel, UserMsgBinding2>() {
    private var adapter: MessageGroupAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_user_msg
    }

    override fun finishRefresh() {
        setLoadSir(binding.loadingView)
    }

    override fun createViewModel(): UserMsgViewModel {
        return ViewModelProvider(this)[UserMsgViewModel::class.java]
    }

    override fun bindData(v: View) {
        super.bindData(v)
        binding.topBar.backButton.setOnClickListener(this::onNavClick)
    }

    override fun createAdapter(): FooterAdapter<AnswerInfo, BaseViewHolder> {
        // The click listener is attached while the adapter is created, so binding.listView must
        // already exist when the base class calls createAdapter.
        adapter = MessageGroupAdapter(requireContext())
        adapter?.setOnItemClickListener(binding.listView, this::onItemClick)
        return adapter as MessageGroupAdapter
    }

    override fun createRecyclerView(): RecyclerView {
        return binding.listView
    }

    override fun createRefreshLayout(): SmartRefreshLayout {
        return binding.refreshLayout
    }

    // Clears the unread mark of the tapped group, logs the click and opens its link.
    private fun onItemClick(type: Int, v: View, position: Int) {
        // Zeroing unreadCount changes the item itself, and notifyItemChanged redraws only that row
        // instead of the whole list.
        adapter?.items?.get(position)?.unreadCount = 0
        adapter?.notifyItemChanged(position)
        // The click is logged only when the item has a non-null link.
        adapter?.getItem(position)?.link?.let {
            LogDispatcher.log(1, "message_click", mapOf(
                "from" to MessageRouter.getTypeByUrl(it)
            ))
        }
        // Unlike the group list, this opens the link with the hosting activity, so it needs the
        // fragment to be attached.
        UriRouter.openUri(requireActivity(), Uri.parse(adapter?.getItem(position)?.link))
    }

    override fun onResume() {
        // Logs from 0 here, where the single-group list logs from 1.
        LogDispatcher.log(1, "message_show", mapOf("from" to 0))
        super.onResume()
    }

    private fun onNavClick(v: View) {
        finishActivity()
    }

    companion object {
        @JvmStatic
        fun newInstance(): UserMessageFragment {
            return UserMessageFragment()
        }
    }
}
