/*
 * Builds and sends a new question. The title field drives a delayed search whose results fill the
 * suggestion list, and tapping a suggestion opens that question. The tag comes from the launch
 * extras or from IssueSearchQueryActivity through onActivityResult, and is drawn as a single chip.
 * Publishing sends title, supplement and tagId through createTopicSource; the button's loading
 * state blocks a second send until the response arrives.
 */
package com.yixia.know.page.issue

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.feed.model.FeedItem
import app.know.common.module.issue.entity.request.SearchInfoRequest
import app.know.common.module.issue.entity.request.TopicCreateRequest
import app.ui.binding.IssueSubmitBinding
import app.ui.binding.IssueSubmitTypeBinding
import app.util.ToastUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.yixia.know.R
import com.yixia.know.library.bean.AskBean
import com.yixia.know.page.issue.adapter.IssueSuggestAdapter
import com.yixia.know.page.issue.viewmodel.IssueSubmitViewModel
import com.yixia.module.common.core.BaseActivity

/**
 * 提问: the title (the questions that already hold it show below while it is typed), what it adds,
 * its tag (extras tagId, tagName, and a title to start from), then publishing it; the new
 * question's page opens.
 */
@Route(path = "/home/issue/submit")
class IssueSubmitActivity : BaseActivity() {

    companion object {
        /**
         * The request code for the tag search; onActivityResult accepts a result only under this
         * code.
         */
        const val REQUEST_TAG = 1101
        /**
         * Used here only as the maximum shown in the counters; nothing in this class cuts the text
         * to it.
         */
        const val TITLE_MAX = 50
        const val SUPPLEMENT_MAX = 200
    }

    private lateinit var binding: IssueSubmitBinding
    private lateinit var viewModel: IssueSubmitViewModel
    private val suggestions = IssueSuggestAdapter()
    /**
     * A null tagId is sent as is when publishing; tagName alone decides which chip showTag draws.
     */
    private var tagId: String? = null
    private var tagName: String? = null
    /**
     * Runs 300 ms after the last title change. A blank or whitespace-only title clears the
     * suggestions without a request; otherwise the trimmed title is searched.
     */
    private val search = Runnable {
        val keyword = binding.editIssueDesc.text.toString().trim()
        if (keyword.isEmpty()) {
            suggestions.clearItems()
            suggestions.notifyDataSetChanged()
        } else {
            viewModel.searchInfoSource.load(SearchInfoRequest(keyword))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_issue_submit

    override fun initView() {
        super.initView()
        binding = IssueSubmitBinding.bind(findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
        viewModel = ViewModelProvider(this)[IssueSubmitViewModel::class.java]
        tagId = intent.getStringExtra("tagId")
        tagName = intent.getStringExtra("tagName")
        binding.editIssueDesc.setText(intent.getStringExtra("title"))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = suggestions
        // The title counter starts from the length of the prefilled title, the supplement counter
        // from zero.
        showCount(binding.tvDescCount, binding.editIssueDesc.length(), TITLE_MAX)
        showCount(binding.tvSupplementCount, 0, SUPPLEMENT_MAX)
        showTag()
    }

    override fun initListener() {
        binding.editIssueDesc.addTextChangedListener(Watcher {
            showCount(binding.tvDescCount, it.length, TITLE_MAX)
            // Each change cancels the pending search and posts it again, so typing "abc" with less
            // than 300 ms between keys sends one search, for "abc".
            binding.editIssueDesc.removeCallbacks(search)
            binding.editIssueDesc.postDelayed(search, 300)
        })
        binding.editIssueSupplement.addTextChangedListener(Watcher {
            showCount(binding.tvSupplementCount, it.length, SUPPLEMENT_MAX)
        })
        viewModel.searchInfoSource.liveData.observe(this) {
            suggestions.clearItems()
            // The list is emptied on every response and filled only on success while the title is
            // not empty, so a result that arrives after the field was cleared shows nothing.
            if (it.isSuccess && binding.editIssueDesc.length() > 0) {
                suggestions.addAllItems(it.data?.list)
            }
            suggestions.notifyDataSetChanged()
        }
        suggestions.setOnItemClickListener(binding.recyclerView) { _, _, position ->
            val ask = suggestions.getItem(position)?.getContent<Any>() as? AskBean ?: return@setOnItemClickListener
            ARouter.getInstance().build("/home/question/detail").withString("qid", ask.id).navigation(this)
        }
        binding.tvCancel.setOnClickListener { finish() }
        binding.tvSubmit.setOnClickListener {
            // While the button is loading a tap does nothing, so only one publish is in flight at
            // a time.
            if (binding.tvSubmit.isLoading) return@setOnClickListener
            binding.tvSubmit.onConfirm()
            viewModel.createTopicSource.load(TopicCreateRequest(binding.editIssueDesc.text.toString(),
                binding.editIssueSupplement.text.toString(), tagId))
        }
        viewModel.createTopicSource.liveData.observe(this) {
            // The button leaves its loading state on every response, so a failed publish can be
            // tried again.
            binding.tvSubmit.onCancel()
            if (it.isSuccess && it.data != null) {
                ToastUtils.show(this, getString(R.string.issue_asked))
                // The new question opens by its mediaId and this screen closes; a failure keeps
                // the screen open and shows the server's msg.
                ARouter.getInstance().build("/home/question/detail").withString("qid", it.data.mediaId).navigation(this)
                finish()
            } else {
                ToastUtils.show(this, it.msg)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancel, another request code or missing data leaves the tag unchanged; an OK result
        // without the extras clears it.
        if (requestCode == REQUEST_TAG && resultCode == Activity.RESULT_OK && data != null) {
            tagId = data.getStringExtra("tagId")
            tagName = data.getStringExtra("tagName")
            showTag()
        }
    }

    /** The chosen tag (a tap on its cross drops it), else the chip that adds one. */
    private fun showTag() {
        // Removing the old chip first keeps exactly one chip in the layout.
        binding.flowLayout.removeAllViews()
        val chip = IssueSubmitTypeBinding.inflate(LayoutInflater.from(this), binding.flowLayout, false)
        if (tagName != null) {
            chip.tvType.text = "#$tagName"
            chip.ivRemove.setOnClickListener {
                tagId = null
                tagName = null
                showTag()
            }
        } else {
            chip.tvType.setText(R.string.issue_add_tag)
            chip.ivRemove.visibility = View.GONE
            chip.root.setOnClickListener {
                startActivityForResult(Intent(this, IssueSearchQueryActivity::class.java), REQUEST_TAG)
            }
        }
        binding.flowLayout.addView(chip.root)
    }

    private fun showCount(view: TextView, count: Int, max: Int) {
        view.text = getString(R.string.issue_count, count, max)
    }

    private class Watcher(private val changed: (Editable) -> Unit) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        /**
         * Only the finished text is passed on; the other two callbacks do nothing.
         */
        override fun afterTextChanged(s: Editable) = changed(s)
    }

    override fun isReady(): Boolean = true

    override fun initAfterReady() {
    }

    override fun loadData() {
    }

    override fun onDelayedStart() {
    }

    override fun onClick(v: View?) {
    }
}
