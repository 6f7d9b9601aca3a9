/*
 * Shows one tab of a user's activity as a refreshable feed list, driven by the fragment arguments.
 * createViewModel copies user_id and tab_id into the view model, and the tab id then picks both
 * the page-source code and the adapter variant. initViews routes item clicks to a handler that
 * opens question or answer detail for the clicked card's first answer.
 */
package com.yixia.know.page.person.detail

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.yixia.know.R
import com.yixia.know.library.bean.AskBean
import app.answer.adapter.FeedListFragment
import com.yixia.know.page.person.detail.viewmodel.UserActionItemFragmentViewModel
import app.base.FooterAdapter
import app.ui.binding.FragmentQuestionsItemBinding
import app.ask.card.AskListAdapter
import app.feed.model.FeedItem
import app.ui.holder.BaseViewHolder

class UserActionItemFragment :
        FeedListFragment<UserActionItemFragmentViewModel, FragmentQuestionsItemBinding>() {

    /**
     * Reads the clicked item's content as an AskBean and uses only its first answer, so a null
     * content or an empty answer list makes the click do nothing.
     */
    private fun setOnItemClickListener(which: Int, view: View, position: Int) {
        when (view.id) {
            // A title click opens question detail keyed by that answer's question id, passing the
            // answer along as well.
            R.id.card_title_constr -> {
                val ask = adapter.getItem(position).getContent<Any?>() as AskBean?
                ask?.getAnswers()?.firstOrNull()?.let { anw ->
                    ARouter.getInstance()
                            .build("/home/question/detail")
                            .withString("qid", anw.getQuestionId().toString())
                            .withParcelable("issue_detail_answer", anw)
                            .navigation()
                }

            }
            // The body route is keyed by the answer's own id rather than its question id.
            R.id.constr_item_video_body -> {
                //click the ask body
                val ask = adapter.getItem(position).getContent<Any?>() as AskBean?
                ask?.getAnswers()?.firstOrNull()?.let { anw ->
                    ARouter.getInstance()
                            .build("/home/answer/detail")
                            .withString("aid", anw.getId())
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
        // Registered after super.initViews, so adapter and recyclerView are already set up.
        adapter.setOnItemClickListener(
                mBinding.recyclerView,
                { which, view, position -> setOnItemClickListener(which, view, position) })
    }

    override fun getPageSource(): Int {
        // Tab "0" gives 118009, "1" gives 118011, "2" gives 118010; an empty or unknown tab id
        // gives 0.
        return when (viewModel.tabId.value) {
            "0" -> 118009
            "1" -> 118011
            "2" -> 118010
            else -> 0
        }
    }

    override fun createRecyclerView(): RecyclerView = mBinding.recyclerView

    override fun createRefreshLayout(): SmartRefreshLayout = mBinding.smartRefresh

    /**
     * On refresh end this only attaches the load-state display to the empty view.
     */
    override fun finishRefresh() {
        setLoadSir(mBinding.viewEmpty)
    }

    override fun getLayoutId(): Int = R.layout.fragment_questions_item

    override fun createViewModel(): UserActionItemFragmentViewModel =
            ViewModelProvider(this)[UserActionItemFragmentViewModel::class.java].apply {
                // Without arguments, tabId keeps its current value; missing keys default to an
                // empty string, which falls to the else branches.
                arguments?.let { bundle ->
                    userIdHolder.setUserId(bundle.getString("user_id", ""))
                    tabId.value = bundle.getString("tab_id", "")
                }
            }

    /**
     * Only tab "0" passes true as the third argument; every other tab gets the same two-argument
     * adapter.
     */
    override fun createAdapter(): FooterAdapter<FeedItem, BaseViewHolder> =
            when (viewModel.tabId.value) {
                "0" -> AskListAdapter(lifecycle, null, true)
                "1" -> AskListAdapter(lifecycle, null)
                "2" -> AskListAdapter(lifecycle, null)
                else -> AskListAdapter(lifecycle, null)
            }
}
