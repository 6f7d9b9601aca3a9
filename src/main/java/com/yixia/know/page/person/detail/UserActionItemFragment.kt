package com.yixia.know.page.person.detail

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.yixia.know.R
import com.yixia.know.library.bean.AskBean
import com.yixia.know.page.common.BaseAskCardListFragment
import com.yixia.know.page.person.detail.viewmodel.UserActionItemFragmentViewModel
import shared.core.app.adapter.base.BaseCardAdapter
import app.ui.binding.FragmentQuestionsItemBinding
import shared.core.app.ui.card.user.FollowCardAdapter
import shared.core.app.ui.card.user.QuestionCardAdapter
import shared.core.app.ui.card.user.ReplyCardAdapter
import shared.core.app.ui.card.user.item.AskCardItem
import shared.core.library.data.model.ListData

class UserActionItemFragment :
        BaseAskCardListFragment<AskCardItem, UserActionItemFragmentViewModel, FragmentQuestionsItemBinding>() {

    /**
     * Only the first answer of the clicked item is used; a null item or one with no answers does
     * nothing.
     */
    private fun setOnItemClickListener(which: Int, view: View, position: Int) {
        when (view.id) {
            R.id.card_title_constr -> {
                // The title opens the question detail, keyed by that answer's question id.
                val ask = cardHelper.getItem(position).getData() as AskBean?
                ask?.getAnswers()?.firstOrNull()?.let { anw ->
                    ARouter.getInstance()
                            .build("/home/question/detail")
                            .withString("qid", anw.getQuestionId().toString())
                            .withParcelable("issue_detail_answer", anw)
                            .navigation()
                }

            }
            // The body opens the answer detail, keyed by the answer id.
            R.id.constrain_ask_body -> {
                //click the ask body
                val ask = cardHelper.getItem(position).getData() as AskBean?
                ask?.getAnswers()?.firstOrNull()?.let { anw ->
                    ARouter.getInstance()
                            .build("/home/answer/detail")
                            .withString("aid", anw.getAnswerId())
                            .withParcelable("answer_detail", anw)
                            .navigation()
                }

            }
            else -> {
            }
        }
    }

    override fun initViews(v: View) {
        super.initViews(v)
        cardHelper.attachItemClickListener(
                mBinding.recyclerView,
                { which, view, position -> setOnItemClickListener(which, view, position) })
    }

    /**
     * Any tab other than "0", "1" or "2" reports 0.
     */
    override fun getStatId(): Int {
        return when (viewModel.tabId.value) {
            "0" -> 118009
            "1" -> 118011
            "2" -> 118010
            else -> 0
        }
    }

    override fun getRecyclerView(): RecyclerView = mBinding.recyclerView

    override fun getRefreshLayout(): SmartRefreshLayout = mBinding.smartRefresh

    override fun initEmptyView() {
        setEmptyView(mBinding.viewEmpty)
    }

    override fun getLayoutId(): Int = R.layout.fragment_questions_item

    /**
     * tabId is filled from the arguments here, so createAdapter and getStatId read it only after
     * this view model exists. With no arguments tabId is left unset, and a missing "tab_id" gives
     * an empty string; both end in the else branches.
     */
    override fun createViewModel(): UserActionItemFragmentViewModel =
            ViewModelProvider(this)[UserActionItemFragmentViewModel::class.java].apply {
                arguments?.let { bundle ->
                    userIdHolder.setUserId(bundle.getString("user_id", ""))
                    tabId.value = bundle.getString("tab_id", "")
                }
            }

    /**
     * Tab "0" shows questions, "1" replies and "2" follows; any other tab, including an empty one,
     * falls back to replies.
     */
    override fun createAdapter(): BaseCardAdapter<ListData, AskCardItem> =
            when (viewModel.tabId.value) {
                "0" -> QuestionCardAdapter(requireContext())
                "1" -> ReplyCardAdapter(requireContext())
                "2" -> FollowCardAdapter(requireContext())
                else -> ReplyCardAdapter(requireContext())
            }
}
