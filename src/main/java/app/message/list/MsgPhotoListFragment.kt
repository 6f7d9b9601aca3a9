/*
 * Shows one group of messages with PraiseMessageAdapter and opens the URI stored in a message's
 * jumpUrl when its row is tapped. It reads the group id and title from the arguments the same way
 * the follow list does. The id goes into MsgListViewModel.groupLiveData and the title goes to the
 * top bar. It keeps no other state.
 */
package app.message.list

import androidx.lifecycle.ViewModelProvider
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.yixia.know.R
import com.yixia.know.page.message.model.MsgListViewModel
import app.message.model.Message
import app.ui.binding.MsgListBinding
import app.base.FooterAdapter
import app.feed.videocard.BaseViewHolder
import app.message.adapter.PraiseMessageAdapter
import app.log.LogDispatcher
import library.video.detail.BaseListFragment
import question.route.UriRouter

class MsgPhotoListFragment : BaseListFragment<Message, BaseViewHolder, MsgListViewModel, MsgListBinding>() {
    private var groupId: String = ""
    private var title: String = ""

    private fun onBackClick(v: View?) {
        finishActivity()
    }

    /**
     * The tap type and view are ignored, so any click on a row routes by that row's jumpUrl after
     * it is parsed with Uri.parse.
     */
    private fun onPhotoClick(type: Int, view: View?, pos: Int) {
        UriRouter.openUriWithoutActivity(Uri.parse(adapter.items[pos]!!.jumpUrl))
    }

    override fun finishRefresh() {
        setLoadSir(binding!!.loadingView)
    }

    override fun createViewModel(): MsgListViewModel {
        return ViewModelProvider(this).get(MsgListViewModel::class.java)
    }

    override fun initViews(v: View) {
        super.initViews(v)
        // A missing argument bundle and a missing key both give "", and the value is still passed
        // to groupLiveData.
        groupId = arguments?.getString("groupId", "") ?: ""
        title = arguments?.getString("title", "") ?: ""
        viewModel.groupLiveData.value = groupId
        binding!!.topBar.titleView.text = title
    }

    override fun bindData(v: View) {
        super.bindData(v)
        binding!!.topBar.backButton.setOnClickListener { view: View? -> onBackClick(view) }
        adapter.setOnItemClickListener(
            binding!!.list!!
        ) { type: Int, view: View?, i: Int ->
            onPhotoClick(
                type,
                view,
                i
            )
        }
    }

    override fun createAdapter(): FooterAdapter<Message, BaseViewHolder> {
        return PraiseMessageAdapter(requireContext())
    }

    override fun onResume() {
        // Same event as in the follow list, but with source 3, logged before super.onResume.
        LogDispatcher.log(1, "message_show", mapOf("from" to 3))
        super.onResume()
    }

    override fun createRecyclerView(): RecyclerView {
        return binding!!.list
    }

    override fun createRefreshLayout(): SmartRefreshLayout {
        return binding!!.refreshLayout
    }

    override fun getLayoutId(): Int = R.layout.fragment_msg_list

    companion object {
        @JvmStatic
        fun create(): MsgPhotoListFragment {
            return MsgPhotoListFragment()
        }
    }
}
