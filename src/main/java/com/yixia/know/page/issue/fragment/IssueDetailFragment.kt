/*
 * Builds a question's page from the "qid" argument: loadData asks IssueDetailViewModel for the
 * question, and its reply fills the header, author, tab title and subscribe button through show,
 * which also keeps the question in ask. One tab holds IssueAnswerFragment with the same qid and
 * the pinned answer, and a child container holds IssueRecommendAnswerFragment. Subscribing and
 * answering need a login and a loaded question; a subscribe request that succeeds reloads the
 * whole question. The app bar title switches to the question title when the bar collapses.
 */
package com.yixia.know.page.issue.fragment

import android.content.Intent
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.helper.TimeFormatUtils
import app.know.common.module.issue.entity.request.AskQuery
import app.know.common.module.issue.entity.request.SubscribeRequest
import app.manager.Managers
import app.ui.binding.IssueDetailBinding
import app.ui.binding.ItemIssueTagBinding
import app.util.ToastUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.appbar.AppBarLayout
import com.yixia.know.R
import com.yixia.know.library.bean.AskBean
import com.yixia.know.page.issue.IssueDetailActivity
import com.yixia.know.page.issue.IssueTagActivity
import com.yixia.know.page.issue.listener.AppBarStateChangeListener
import com.yixia.know.page.issue.showTabs
import com.yixia.know.page.issue.viewmodel.IssueDetailViewModel

/**
 * A question's page: the question (title, what it adds, its tag, who asked), what is recommended
 * beside it, its answers, and subscribing and answering at the bottom.
 */
class IssueDetailFragment : BaseFragment() {

    private lateinit var binding: IssueDetailBinding
    private lateinit var viewModel: IssueDetailViewModel
    /**
     * Read once, on first use; null when there are no arguments.
     */
    private val qid: String? by lazy { arguments?.getString("qid") }
    /**
     * Null until the first question reply arrives; the button handlers and the tab title check it.
     */
    private var ask: AskBean? = null

    override fun getLayoutId(): Int = R.layout.fragment_issue_detail

    override fun onViewReady(view: View) {
        binding = IssueDetailBinding.bind(view)
        viewModel = ViewModelProvider(this)[IssueDetailViewModel::class.java]
    }

    override fun initViews(view: View) {
        binding.includeView.tagRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = 1

            // The tab gets the same qid and the answer to pin, taken from this fragment's own
            // arguments.
            override fun getItem(position: Int): Fragment = IssueAnswerFragment.newInstance(qid,
                arguments?.getParcelable<Parcelable>("issue_detail_answer"))
        }
        // The lambda reads ask each time the tabs are drawn, so the count shows 0 until show
        // redraws the tabs.
        binding.magicIndicator.showTabs(binding.viewPager) {
            listOf(getString(R.string.issue_answers, ask?.stats?.answerCount ?: 0L))
        }
        // The fragment is added only when the container is empty, so a restored child fragment is
        // not stacked with a second one.
        if (childFragmentManager.findFragmentById(binding.recommendContainer.id) == null) {
            childFragmentManager.beginTransaction()
                .replace(binding.recommendContainer.id, IssueRecommendAnswerFragment.newInstance(qid)).commitNow()
        }
    }

    override fun bindData(view: View) {
        viewModel.questionSource.liveData.observe(viewLifecycleOwner) {
            (activity as? IssueDetailActivity)?.onQuestionShown()
            if (it.isSuccess && it.data != null) {
                show(it.data)
            } else {
                ToastUtils.show(context, it.msg)
            }
        }
        viewModel.subscribeSource.liveData.observe(viewLifecycleOwner) {
            // The loading state ends on success and on failure alike.
            binding.subscribeButton.stopLoading()
            if (it.isSuccess) {
                // On success the question is fetched again instead of flipping isSubscribe
                // locally, so the button and counts come from the server.
                loadData()
            } else {
                ToastUtils.show(context, it.msg)
            }
        }
        binding.subscribeButton.setOnClickListener {
            val shown = ask ?: return@setOnClickListener
            if (loggedIn()) {
                binding.subscribeButton.startLoading()
                // Sends 2 when isSubscribe is true and 1 otherwise; for example, a subscribed
                // question sends SubscribeRequest(id, 2).
                viewModel.subscribeSource.load(SubscribeRequest(shown.id, if (shown.isSubscribe) 2 else 1))
            }
        }
        binding.responseButton.setOnClickListener {
            val shown = ask ?: return@setOnClickListener
            if (loggedIn()) {
                // The record screen gets a new AskBean with only the id and title copied over.
                val bean = AskBean()
                bean.id = shown.id
                bean.title = shown.title
                ARouter.getInstance().build("/publish/record").withParcelable("bean", bean)
                    .withBoolean("isFromIssueDetail", true).navigation(requireActivity())
            }
        }
        binding.appBar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
                // Any state other than COLLAPSED, or no loaded question yet, shows the generic
                // page title.
                binding.topBar.setTitle(if (state == State.COLLAPSED && ask != null) ask!!.title
                else getString(R.string.issue_detail_title))
            }
        })
    }

    override fun loadData() {
        viewModel.questionSource.load(AskQuery(qid))
    }

    /**
     * Sends a signed-out user to login and returns false, so callers simply skip their action.
     */
    private fun loggedIn(): Boolean {
        if (!Managers.getMemberManager().isLoggedIn) {
            ARouter.getInstance().build("/home/login").navigation(requireActivity())
            return false
        }
        return true
    }

    private fun show(ask: AskBean) {
        this.ask = ask
        val header = binding.includeView
        header.titleText.text = ask.title
        header.descText.text = ask.description
        header.descText.visibility = if (ask.description.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Each reply gets a new adapter, so a reloaded question replaces the tag row.
        header.tagRecycler.adapter = TagAdapter(ask)
        binding.ivHead.setImageURI(ask.user?.avatar?.url)
        binding.nickNameText.text = ask.user?.nickName
        binding.assistText.text = TimeFormatUtils.formatDate(ask.createTime)
        // Redraws the tab labels so the answer count from the new ask replaces the old one.
        binding.magicIndicator.navigator.adapter.notifyDataSetChanged()
        binding.subscribeButton.submitButton.text =
            getString(if (ask.isSubscribe) R.string.issue_subscribed else R.string.issue_subscribe)
        binding.subscribeButton.isSelected = ask.isSubscribe
        binding.includeView.attentionText.text = getString(R.string.issue_counts,
            ask.stats?.answerCount ?: 0L, ask.stats?.followCount ?: 0L)
    }

    /** The question's tag; it opens the tag's questions. */
    private class TagAdapter(private val ask: AskBean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * A question with no category name has no tag row.
         */
        override fun getItemCount(): Int = if (ask.categoryName.isNullOrEmpty()) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(ItemIssueTagBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The click listener is set on each bind and opens IssueTagActivity, passing the
            // category id and name as tagId and tagName.
            ItemIssueTagBinding.bind(holder.itemView).tvTag.text = "#" + ask.categoryName
            holder.itemView.setOnClickListener {
                it.context.startActivity(Intent(it.context, IssueTagActivity::class.java)
                    .putExtra("tagId", ask.categoryId).putExtra("tagName", ask.categoryName))
            }
        }
    }
}
