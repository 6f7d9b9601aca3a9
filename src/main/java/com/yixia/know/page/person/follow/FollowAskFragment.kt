/*
 * Lists asks followed by a user and opens their question or answer detail pages when a card is
 * tapped. newInstance stores the user id in the arguments. createViewModel reads that id into the
 * view model's request and falls back to the logged-in user when it is absent. Item clicks go
 * through handleItemChildClick, which routes by the id of the tapped child view. A scroll listener
 * starts autoplay of the current video once scrolling comes to rest.
 */
package com.yixia.know.page.person.follow

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FragmentIssueAnswerBinding
import app.ask.card.AskListAdapter
import app.base.FooterAdapter
import app.ui.holder.BaseViewHolder
import app.manager.Managers
import app.feed.model.FeedItem
import com.yixia.module.video.feed.adapter.PlayingFeedAdapter
import app.helper.CollectionUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.yixia.know.R
import com.yixia.know.library.bean.AskBean
import com.yixia.know.page.common.BaseListVideoFragmeng
import com.yixia.know.page.person.follow.viewmodel.FollowAskViewModel

class FollowAskFragment :
    BaseListVideoFragmeng<FollowAskViewModel, FragmentIssueAnswerBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(userId: String?): FollowAskFragment =
            FollowAskFragment().apply {
                arguments = Bundle().apply {
                    putString("userId", userId)
                }
            }
    }

    /**
     * Reads the argument once, on first access, and is null when no arguments or no "userId" were
     * set.
     */
    private val userId by lazy {
        arguments?.getString("userId")
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_issue_answer
    }

    override fun createViewModel(): FollowAskViewModel {
        return ViewModelProvider(this)[FollowAskViewModel::class.java].also {
            // An id that is null or empty falls back to the logged-in user. For example,
            // newInstance(null) loads the current user's followed asks.
            it.getRequest().setUserId(if (userId.isNullOrEmpty()) Managers.getMemberManager().getUser().getUserId() else userId)
        }
    }

    override fun getPageSource(): Int {
        return 118022
    }

    override fun createAdapter(): FooterAdapter<FeedItem, BaseViewHolder> {
        return AskListAdapter(lifecycle, null)
    }

    override fun createRecyclerView(): RecyclerView {
        return mBinding.recyclerView
    }

    override fun createRefreshLayout(): SmartRefreshLayout {
        return mBinding.smartRefresh
    }

    override fun bindData(view: View) {
        super.bindData(view)
        // Child clicks inside a card are passed on with their adapter position.
        adapter.setOnItemClickListener(mBinding.recyclerView) { _: Int, view: View, position: Int ->
            handleItemChildClick(view, position)
        }
        this.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // SETTLING passes this check but returns just below, so only IDLE goes on, and
                // only when the adapter is a PlayingFeedAdapter.
                if (adapter is PlayingFeedAdapter && (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_SETTLING)) {
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                        return
                    }
                    // Autoplay is skipped when the list holds zero or one items.
                    if (adapter.getDataCount() <= 1) {
                        return
                    }
                    // 滑动停止后自动播放
                    autoPlayCurrent()
                }
            }
        })

    }

    /**
     * Both branches check the position against the items and require at least one answer, then act
     * only on the first answer.
     */
    private fun handleItemChildClick(view: View, position: Int) {
        if (view.id == R.id.card_title_constr) {
            if (CollectionUtils.isValidIndex(position, adapter.items)) {
                val item = adapter.getItem(position).getContent<Any?>() as AskBean?
                if (!item?.getAnswers().isNullOrEmpty()) {
                    item?.getAnswers()?.get(0)?.let {
                        // The title area opens question detail, keyed by the first answer's
                        // question id.
                        ARouter.getInstance().build("/home/question/detail")
                            .withString("qid", it.getQuestionId())
                            .navigation()
                    }
                }
            }
        } else if (view.id == R.id.constr_item_video_body) {
            if (CollectionUtils.isValidIndex(position, adapter.items)) {
                val item = adapter.getItem(position).getContent<Any?>() as AskBean?
                if (!item?.getAnswers().isNullOrEmpty()) {
                    item?.getAnswers()?.get(0)?.let {
                        // The position is sent both as a plain extra and inside this nested bundle
                        // under "original_position".
                        val bundle = Bundle().apply {
                            putInt("original_position", position)
                        }
                        // The video body opens answer detail for the first answer. It passes the
                        // answer's id, the list position, this page's PAGE_KEY and the answer
                        // itself as a parcelable, with the floating window turned off.
                        ARouter.getInstance().build("/home/answer/detail")
                            .withString("aid", it.getId())
                            .withInt("position", position)
                            .withBundle("original_bundle", bundle)
                            .withBoolean("floating_window", false)
                            .withString("page_key", PAGE_KEY)
                            .withParcelable("answer_detail", it)
                            .navigation()
                    }
                }
            }
        }

    }

    /**
     * Nothing happens when the video page is reset.
     */
    override fun onVideoPageReset() {}

    override fun onViewReady(view: View) {}
}
