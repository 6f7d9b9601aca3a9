/*
 * Shows the messages of a single group in a refreshable list, built on BaseListFragment, which
 * calls back here for the layout, view model, adapter, recycler view and refresh layout. initViews
 * reads the group id and title from the fragment arguments, passes the id to the view model
 * through groupLiveData and shows the title in the top bar. bindData then wires the back button to
 * close the activity and item taps to open the tapped message's jumpUrl.
 */
package app.message.list

import android.net.Uri
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.yixia.know.R
import com.yixia.know.page.message.model.MsgListViewModel
import app.base.FooterAdapter
import app.feed.videocard.BaseViewHolder
import app.log.LogDispatcher
import app.message.adapter.GroupMessageAdapter
import app.message.model.Message
import app.ui.binding.MsgListBinding
import library.video.detail.BaseListFragment
import question.route.UriRouter

class MessageGroupFragment : BaseListFragment<Message, BaseViewHolder, MsgListViewModel, MsgListBinding>() {
    private var groupId: String = ""
    private var title: String = ""

    override fun getLayoutId(): Int {
        return R.layout.fragment_msg_list
    }

    override fun finishRefresh() {
        setLoadSir(binding.loadingView)
    }

    override fun createViewModel(): MsgListViewModel {
        return ViewModelProvider(this)[MsgListViewModel::class.java]
    }

    override fun initViews(v: View) {
        super.initViews(v)
        // A missing argument bundle or key gives an empty string, and newInstance attaches no
        // arguments, so a caller must set "groupId" and "title" itself.
        groupId = arguments?.getString("groupId", "") ?: ""
        title = arguments?.getString("title", "") ?: ""
        // The id is set after super.initViews and before any load, so the view model sees which
        // group to fetch.
        viewModel.groupLiveData.value = groupId
        binding.topBar.titleView.text = title
    }

    override fun bindData(v: View) {
        super.bindData(v)
        binding.topBar.backButton.setOnClickListener(this::onNavClick)
        // Listeners are attached after super.bindData so that the adapter and the list are already
        // set up.
        adapter.setOnItemClickListener(binding.list, this::onItemClick)
    }

    override fun createAdapter(): FooterAdapter<Message, BaseViewHolder> {
        return GroupMessageAdapter(requireContext())
    }

    override fun onResume() {
        // Logs message_show with from 1 on every resume, before the base onResume runs.
        LogDispatcher.log(1, "message_show", mapOf("from" to 1))
        super.onResume()
    }

    override fun createRecyclerView(): RecyclerView {
        return binding.list
    }

    override fun createRefreshLayout(): SmartRefreshLayout {
        return binding.refreshLayout
    }

    private fun onNavClick(v: View) {
        finishActivity()
    }

    // Opens the link carried by the tapped message.
    private fun onItemClick(type: Int, v: View, position: Int) {
        // The position indexes adapter.items directly, so it must lie inside the current list.
        val message = adapter.items[position]
        UriRouter.openUriWithoutActivity(Uri.parse(message.jumpUrl))
    }

    companion object {
        @JvmStatic
        fun newInstance(): MessageGroupFragment {
            return MessageGroupFragment()
        }
    }
}
