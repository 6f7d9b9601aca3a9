/*
 * Shows one group of messages in a refreshable list and lets the user follow or unfollow a
 * message's sender, or open the sender's profile. The group id and title come from the fragment
 * arguments in initViews: the id goes to MsgListViewModel and the title to the top bar. Follow
 * taps go through UserLIstViewModel, whose result LiveData feeds onFollowStateChanged. That method
 * flips the sender's state in place, posts a FollowState on the default EventBus and redraws that
 * row. FollowState events arriving through onEvent update the matching row the same way.
 */
package app.message.list

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.yixia.know.R
import com.yixia.know.page.message.model.MsgListViewModel
import com.yixia.know.page.person.follow.viewmodel.UserLIstViewModel
import app.model.ApiResponse
import app.message.model.Message
import app.ui.binding.MsgListBinding
import app.base.FooterAdapter
import app.feed.videocard.BaseViewHolder
import app.message.adapter.FollowMessageAdapter
import app.model2.FollowState
import app.log.LogDispatcher
import app.util.ToastUtils
import library.video.detail.BaseListFragment
import com.alibaba.android.arouter.launcher.ARouter as RouterHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MsgListFragment2 : BaseListFragment<Message, BaseViewHolder, MsgListViewModel, MsgListBinding>() {
    /**
     * Assigned in createViewModel; bindData attaches the follow-result observer only if this is
     * already non-null at that point.
     */
    private var userViewModel: UserLIstViewModel? = null
    private var groupId: String = ""
    private var title: String = ""

    private fun onBackClick(v: View?) {
        finishActivity()
    }

    /**
     * Type 0 is the follow button and sends the sender's current state and uid; any other type
     * routes to "/home/user" with the sender uid.
     */
    private fun onItemClick(type: Int, view: View?, pos: Int) {
        if (type == 0) {
            //关注按钮点击
            userViewModel?.followOrCancelUser(
                adapter.getItem(pos).senderUserInfo!!.followState,
                adapter.getItem(pos).senderUserInfo!!.uid
            )
        } else {
            //跳转到个人页
            RouterHelper.getInstance().build("/home/user")
                .withString("uid", adapter.getItem(pos).senderUserInfo!!.uid)
                .navigation()
        }
    }

    private fun onFollowStateChanged(model: ApiResponse<*>?) {
        if (model!!.isSuccess) {
            // The response carries no uid, so the row is found by matching each sender uid against
            // the key of the request that produced the response; the first match wins.
            val msgResult = adapter.items.find {
                it?.senderUserInfo?.uid == userViewModel?.followOrCancelSource?.requestData?.value?.key
            }
            // Toggle the sender's follow state after a successful request
            when (msgResult?.senderUserInfo?.followState) {
                0 -> {
                    msgResult?.senderUserInfo!!.followState = 1
                }
                1 -> {
                    msgResult?.senderUserInfo!!.followState = 0
                }
                2 -> {
                    msgResult?.senderUserInfo!!.followState = 3
                }
                3 -> {
                    msgResult?.senderUserInfo!!.followState = 2
                }
            }
            // Only the id is set here, so listeners get the uid with isFollow left as
            // FollowState's constructor sets it.
            val curentFollowState = FollowState()
            curentFollowState.id = msgResult?.senderUserInfo?.uid
            EventBus.getDefault().post(curentFollowState)
            adapter.notifyItemChanged(adapter.items.indexOf(msgResult))
        } else {
            ToastUtils.show(requireContext(), model.msg)
        }
    }

    override fun finishRefresh() {
        setLoadSir(binding!!.loadingView)
    }

    override fun createViewModel(): MsgListViewModel {
        userViewModel = ViewModelProvider(this).get(UserLIstViewModel::class.java)
        return ViewModelProvider(this).get(MsgListViewModel::class.java)
    }

    override fun initViews(v: View) {
        super.initViews(v)
        // A missing argument bundle and a missing key both give "", so groupLiveData is always
        // assigned, possibly with an empty id.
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
            onItemClick(
                type,
                view,
                i
            )
        }
        userViewModel?.followOrCancelSource?.liveData?.observe(this) { o: ApiResponse<*>? ->
            onFollowStateChanged(
                o
            )
        }
    }

    @Subscribe
    fun onEvent(followEvent: FollowState) {
        // The new state depends on isFollow alone: true gives 1 and false gives 0, even if the row
        // was at 2 or 3. Only the first row with that sender uid is updated.
        val msgResult = adapter?.items?.find {
            it?.senderUserInfo?.uid == followEvent.id
        }
        if (followEvent.isFollow) {
            msgResult?.senderUserInfo?.followState = 1
        } else {
            msgResult?.senderUserInfo?.followState = 0
        }

        adapter?.items?.indexOf(msgResult)?.let { adapter?.notifyItemChanged(it) }
    }

    override fun createAdapter(): FooterAdapter<Message, BaseViewHolder> {
        return FollowMessageAdapter(requireContext())
    }

    override fun onResume() {
        // Logged before super.onResume on every resume; this list sends source 5 and the photo
        // list sends 3.
        LogDispatcher.log(1, "message_show", mapOf("from" to 5))
        super.onResume()
    }

    override fun createRecyclerView(): RecyclerView {
        return binding!!.list
    }

    override fun createRefreshLayout(): SmartRefreshLayout {
        return binding!!.refreshLayout
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_msg_list
    }

    companion object {
        @JvmStatic
        fun create(): MsgListFragment2 {
            return MsgListFragment2()
        }
    }
}
