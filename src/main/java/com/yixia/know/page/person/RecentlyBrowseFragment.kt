/*
 * Shows a paged history list from RecentBrowseViewModel and switches between browsing and a manage
 * mode. In browse mode a row tap opens the row's first answer by route. In manage mode taps toggle
 * rows in picked, and showPicked redraws the marks and the delete count. Deleting posts the picked
 * answer ids to removeHistorySource, and only the observed success removes those rows from the
 * adapter and leaves manage mode.
 */
package com.yixia.know.page.person

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.base.FooterAdapter
import app.feed.model.FeedItem
import app.model.ApiResponse
import app.ui.adapter.RecentBrowsingAdapter
import app.ui.binding.FragmentRecentlyBrowseBinding
import app.util.ToastUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.yixia.know.R
import com.yixia.know.library.bean.AskBean
import com.yixia.know.page.person.viewmodel.RecentBrowseViewModel
import library.video.detail.BaseListFragment
import lib.module.common.interaction.param.RemoveHistoryRequest

/**
 * 最近浏览: the answers one opened, the last first; a tap opens the answer. 管理 lets rows be
 * picked (or 全选) and 删除 takes them out of the history.
 */
class RecentlyBrowseFragment :
    BaseListFragment<FeedItem?, RecentBrowsingAdapter.RecentBrowsingViewHolder?, RecentBrowseViewModel, FragmentRecentlyBrowseBinding>() {

    /**
     * True from a tap on 管理 until a second tap or a successful delete; it decides what a row tap
     * does.
     */
    private var managing = false

    /** The rows picked while managing. */
    private val picked = LinkedHashSet<FeedItem>()

    override fun getLayoutId(): Int = R.layout.fragment_recently_browse

    override fun createViewModel(): RecentBrowseViewModel = ViewModelProvider(this)[RecentBrowseViewModel::class.java]

    override fun createAdapter(): FooterAdapter<FeedItem?, RecentBrowsingAdapter.RecentBrowsingViewHolder?> = RecentBrowsingAdapter()

    override fun createRecyclerView(): RecyclerView = binding.recyclerView

    override fun createRefreshLayout(): SmartRefreshLayout = binding.smartRef

    override fun bindData(view: View) {
        super.bindData(view)
        binding.recentlyTopBar.setTitle("最近浏览")
        binding.recentlyTopBar.backButton.setOnClickListener { finishActivity() }
        binding.manageListButton.setOnClickListener { manage(!managing) }
        binding.selectAllText.setOnClickListener {
            // Adds every non-null item the adapter holds, so rows on pages not loaded yet are not
            // picked, and tapping again does not unpick anything.
            adapter.items.filterNotNull().forEach { picked.add(it) }
            showPicked()
        }
        binding.deleteButton.setOnClickListener { removePicked() }
        adapter.setOnItemClickListener(binding.recyclerView) { _, itemView, position -> onRowClick(itemView, position) }
        viewModel.removeHistorySource.liveData.observe(viewLifecycleOwner) { onRemoved(it) }
    }

    private fun manage(on: Boolean) {
        managing = on
        // Clearing both on entry and on exit means picks never carry over between manage sessions.
        picked.clear()
        binding.manageListButton.text = if (on) "完成" else "管理"
        binding.bottomDeleteLayout.visibility = if (on) View.VISIBLE else View.GONE
        showPicked()
    }

    private fun onRowClick(itemView: View, position: Int) {
        val item = adapter.getItem(position) ?: return
        if (managing) {
            // remove returns false when the row was not picked, so this one line toggles it either
            // way.
            if (!picked.remove(item)) picked.add(item)
            showPicked()
            return
        }
        // Rows whose content is not an AskBean with at least one answer ignore the tap.
        val answer = item.getContent<AskBean?>()?.answers?.firstOrNull() ?: return
        ARouter.getInstance().build("/home/answer/detail").withString("aid", answer.id)
            .withParcelable("answer_detail", answer).navigation()
    }

    /** Marks the picked rows on screen and counts them on the delete button. */
    private fun showPicked() {
        for (i in 0 until binding.recyclerView.childCount) {
            val row = binding.recyclerView.getChildAt(i)
            val position = binding.recyclerView.getChildAdapterPosition(row)
            // Only rows currently attached are updated. The range check skips a child with no
            // adapter position (-1) or one past the data, such as a footer row.
            row.isSelected = position in 0 until adapter.dataCount && adapter.getItem(position) in picked
        }
        binding.deleteButton.text = if (picked.isEmpty()) "删除" else "删除(${picked.size})"
    }

    private fun removePicked() {
        if (picked.isEmpty()) return
        // Ids come from each picked row's first answer and are joined in picking order, so ids a1
        // then b2 give "a1,b2". Rows without an answer id are left out of the request.
        val ids = picked.mapNotNull { it.getContent<AskBean?>()?.answers?.firstOrNull()?.id }
        viewModel.removeHistorySource.requestData.value = RemoveHistoryRequest(ids.joinToString(","))
    }

    private fun onRemoved(response: ApiResponse<Boolean>) {
        if (!response.isSuccess) {
            ToastUtils.show(requireContext(), response.msg)
            return
        }
        // Runs before manage(false), which clears picked; swapping the two steps would remove
        // nothing.
        picked.forEach { adapter.removeItem(it) }
        adapter.notifyDataSetChanged()
        manage(false)
        // If that delete took the last loaded row, the list switches to its empty state.
        if (adapter.dataCount == 0) {
            showEmpty()
        }
    }
}
