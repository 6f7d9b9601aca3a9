/*
 * Shows a paged list of ask cards for one user, with the list type set by the digType argument
 * that newInstance stores in the fragment's arguments. createViewModel copies that type into the
 * view model's request, and bindData sets which user is loaded. Inside a parent fragment, the user
 * comes from the parent's UserDetailViewModel, and each new user clears the list and refreshes it.
 * Without a parent, the user is the userId argument or the logged-in member. Taps on a card open
 * the question or answer screen for the card's first answer through ARouter.
 */
package com.yixia.know.page.person

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.yixia.know.R
import com.yixia.know.library.bean.AnswerBean
import com.yixia.know.library.bean.AskBean
import com.yixia.know.page.common.BaseListVideoFragmeng
import com.yixia.know.page.person.detail.UserDetailViewModel
import com.yixia.know.page.person.viewmodel.MineInteractionViewModel
import app.model.ApiResponse
import app.helper.CollectionUtils
import app.ui.binding.FragmentFollowUserBinding
import app.ask.card.AskListAdapter
import app.feed.model.FeedItem
import app.base.FooterAdapter
import app.ui.holder.BaseViewHolder
import app.manager.Managers
import teenager.bean.UserAccount
import com.yixia.module.video.feed.adapter.PlayingFeedAdapter

class MineInteractionFragment: BaseListVideoFragmeng<MineInteractionViewModel, FragmentFollowUserBinding>() {
    companion object FACTORY {

        @JvmStatic
        fun newInstance(digType: Int, userId: String?): MineInteractionFragment {
            val fragment = MineInteractionFragment()
            val args = Bundle()
            // The key "ditType" must match the one read in digTypeLazy, or the type is lost.
            args.putInt("ditType", digType)
            args.putString("userId", userId)
            fragment.arguments = args
            return fragment
        }

    }

    /**
     * Read once, on first access, so the arguments must be set before then, as newInstance does.
     */
    private val userIdLazy: String? by lazy {
        arguments?.getString("userId")
    }
    /**
     * Bundle.getInt returns 0 for a missing key, so this is null only when arguments is null.
     */
    private val digTypeLazy: Int? by lazy {
        arguments?.getInt("ditType")
    }
    private val digType: Int?
        get() = digTypeLazy
    private val userId: String?
        get() = userIdLazy

    // Logged-in user viewing the own list of type 1006
    private val isOwnProfileView: Boolean
        get() = (Managers.getMemberManager().isLoggedIn
                && (Managers.getMemberManager().user.userId
                == viewModel.request.userId)) && this.digType == 1006


    /**
     * Both branches need a valid position and an AskBean with at least one answer, and they use
     * only the answer at index 0.
     */
    private fun onItemChildClick(fragment: MineInteractionFragment, which: Int, view: View, position: Int) {

        when (view.id) {
            R.id.card_title_constr -> {
                if (CollectionUtils.isValidIndex(position, fragment.adapter.items)) {
                    val answers: List<AnswerBean>? = (fragment.adapter.getItem(position).getContent<Any?>() as AskBean?)?.answers
                    if (!answers.isNullOrEmpty()) {
                        val answer: AnswerBean? = (fragment.adapter.getItem(position).getContent<Any?>() as AskBean?)?.answers?.get(0)
                        if (answer != null) {
                            // The own-profile case opens the home screen on its issue tab with the
                            // question id. Any other viewer opens the question detail page
                            // directly.
                            if (fragment.isOwnProfileView) {
                                ARouter.getInstance().build("/home/index").withString("home_path", "home_issue").withString("qid", answer.questionId.toString()).withParcelable("issue_detail_answer", answer)
                                    .navigation()
                            } else {
                                ARouter.getInstance().build("/home/question/detail").withString("qid", answer.questionId)
                                    .withParcelable("issue_detail_answer", answer)
                                    .navigation()
                            }
                        }
                    }
                }
            }

            R.id.constr_item_video_body -> {
                if (CollectionUtils.isValidIndex(position, fragment.adapter.items)) {
                    val answers: List<AnswerBean>? = (fragment.adapter.getItem(position).getContent<Any?>() as AskBean?)?.answers
                    if (!answers.isNullOrEmpty()) {
                        val answer: AnswerBean? = (fragment.adapter.getItem(position).getContent<Any?>() as AskBean?)?.answers?.get(0)
                        if (answer != null) {
                            // The position goes to the answer screen twice: as "position" and
                            // again inside a nested bundle under "original_position".
                            val bundle = Bundle()
                            bundle.putInt("original_position", position)
                            ARouter
                                .getInstance()
                                .build("/home/answer/detail")
                                .withString("aid", answer.id)
                                .withInt("position", position)
                                .withBundle("original_bundle", bundle)
                                .withBoolean("floating_window", fragment.isOwnProfileView)
                                .withString("page_key", fragment.PAGE_KEY)
                                .withParcelable("answer_detail", answer)
                                .navigation()
                        }
                    }
                }
            }
        }
    }


    /**
     * Reloads the list for the user delivered by the parent's UserDetailViewModel.
     */
    private fun onUserDetailChanged(fragment: MineInteractionFragment, response: ApiResponse<UserAccount>?) {
        // Responses with no user id are ignored, so a failed load leaves the current list in
        // place.
        val user = response?.data?.user
        val userId = user?.userId
        if (userId != null) {
            (fragment.viewModel.request
                .setUserId(userId))
            // Old items are cleared and the view is notified before autoRefresh, so the previous
            // user's cards are not shown while the new user's page loads.
            fragment.adapter.clearItems()
            fragment.adapter.notifyDataSetChanged()
            fragment.mBinding.smartRefresh.autoRefresh()
        }
    }

    override fun createViewModel(): MineInteractionViewModel {
        val viewModel = ViewModelProvider(this)[MineInteractionViewModel::class.java]
        // Paging starts at page 1, and the type is held both in the request and on the view model.
        viewModel.request.digType = digType
        viewModel.request.pageIndex = 1
        viewModel.digType = digType
        return viewModel
    }

    override fun createAdapter(): FooterAdapter<FeedItem, BaseViewHolder> {
        // Only type 1006 passes the third constructor argument as true.
        return if (digType == 1006) AskListAdapter(lifecycle, null, true) else AskListAdapter(lifecycle, null)
    }

    override fun createRecyclerView(): RecyclerView {
        return mBinding.recyclerView
    }

    override fun createRefreshLayout(): SmartRefreshLayout {
        return mBinding.smartRefresh
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_follow_user_layout
    }

    override fun onViewReady(view: View) {
    }

    override fun getPageSource(): Int {
        // Types 1004, 1005 and 1006 report their own page source values. Any other type uses the
        // base class value.
        return when (digType) {
            1004 -> 118017
            1005 -> 118018
            1006 -> 118009
            else -> super.getPageSource()
        }
    }

    override fun finishRefresh() {
        when (digType) {
            // For type 1006 the load view is attached through setLoadSir, and the base refresh
            // finish is skipped.
            1006 -> setLoadSir(mBinding.viewLoad)
            else -> super.finishRefresh()
        }
    }


    override fun onVideoPageReset() {

    }

    override fun bindData(view: View) {
        super.bindData(view)

        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Auto-play runs only when the adapter is a PlayingFeedAdapter. Of the scroll
                // states, only IDLE has an effect. SETTLING matches the outer branch but then does
                // nothing.
                if (this@MineInteractionFragment.adapter is PlayingFeedAdapter) {
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE,
                        RecyclerView.SCROLL_STATE_SETTLING -> {

                            when (newState) {
                                RecyclerView.SCROLL_STATE_IDLE -> {
                                    // With one item or none, return leaves the listener without
                                    // auto-playing.
                                    if (this@MineInteractionFragment.adapter.dataCount <= 1) {
                                        return
                                    }
                                    this@MineInteractionFragment.autoPlayCurrent()
                                }

                                else -> {}
                            }
                        }

                        else -> {}
                    }
                }
            }
        })


        // Every item click goes to onItemChildClick, which acts only on the title and video body
        // ids.
        adapter.setOnItemClickListener(mBinding.recyclerView) { which, view, position ->
            onItemChildClick(this, which, view, position)
        }



        val fragment: Fragment? = parentFragment

        fragment?.let {
            // The view model is scoped to the parent, so this gets the parent's instance.
            // Observing with viewLifecycleOwner stops the updates when this view is destroyed.
            ViewModelProvider(it)[UserDetailViewModel::class.java]
                .resultHolder
                ?.liveData
                ?.observe(this.viewLifecycleOwner
                ) { response ->
                    onUserDetailChanged(this, response)
                }
        } ?: run {
            // Set only once, when there is no parent fragment. A null or empty argument falls back
            // to the logged-in member's id.
            viewModel.request.userId = if (userId.isNullOrEmpty()) Managers.getMemberManager().user.userId else userId
        }
    }

}
