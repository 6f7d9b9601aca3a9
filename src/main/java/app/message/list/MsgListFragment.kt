/*
 * Shows a refreshable list of messages for one group, inside a base list fragment that gets its
 * view model, adapter, recycler view and refresh layout from the create overrides. initViews reads
 * the group id and title from the fragment arguments, gives the trimmed id to the view model's
 * group live data and shows the title in the top bar. bindData then wires the back button and
 * opens the jump URL of each tapped message through the URI router.
 */
package app.message.list

import android.net.Uri
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.base.FooterAdapter
import app.feed.videocard.BaseViewHolder
import app.log.LogDispatcher
import app.message.adapter.CommentMessageAdapter
import app.message.model.Message
import app.ui.binding.MsgListBinding
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.yixia.know.R
import com.yixia.know.page.message.model.MsgListViewModel
import library.video.detail.BaseListFragment
import question.route.UriRouter

class MsgListFragment :
    BaseListFragment<Message, BaseViewHolder, MsgListViewModel, MsgListBinding>() {

    private var groupId: String = ""
    private var title: String = ""

    override fun initViews(v: View) {
        super.initViews(v)
        // A missing arguments bundle or key becomes an empty string, so groupId and title are
        // never null.
        groupId = arguments?.getString("groupId","") ?: ""
        title = arguments?.getString("title","") ?: ""

        // Trimming turns an id such as " 12 " into "12" before the view model sees it.
        viewModel.groupLiveData.value = this@MsgListFragment.groupId.trim()
        binding.topBar.getTitleView().text = title
    }

    override fun bindData(v: View) {
        super.bindData(v)
        binding.topBar.backButton.setOnClickListener {
            finishActivity()
        }
        adapter.setOnItemClickListener(binding.list) { _, _, position ->
            val msg = adapter.items[position] as Message
            UriRouter.openUriWithoutActivity(Uri.parse(msg.jumpUrl))

        }
    }

    override fun finishRefresh() {
        setLoadSir(binding.loadingView)
    }



    override fun createViewModel(): MsgListViewModel {
        return ViewModelProvider(this)[MsgListViewModel::class.java]
    }

    override fun createAdapter(): FooterAdapter<Message, BaseViewHolder> {
        return CommentMessageAdapter(requireContext())
    }

    override fun onResume() {
        // The show event is logged on every resume, before the base onResume runs.
        LogDispatcher.log(1, "message_show", mapOf("from" to 4))
        super.onResume()
    }

    override fun createRecyclerView(): RecyclerView {
        return binding.list
    }

    override fun createRefreshLayout(): SmartRefreshLayout {
        return binding.refreshLayout
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_msg_list
    }


    fun onLoadEmpty() {
    }

    companion object {
        @JvmStatic
        fun newInstance(): MsgListFragment {
            return MsgListFragment()
        }
    }
}
