/*
 * Loads a paged feed into a video-playing adapter and keeps one visible item playing. loadData
 * shows loading and observes a fresh page loader, whose results reach onDataLoaded. onDataLoaded
 * stores the cursor, appends the items, refreshes the list and asks the view model to auto-play.
 * The adapter's position field and the view model's isShow flag are shared with the view model.
 * onResume and onPause set isShow, and onResume also restarts playback or triggers a refresh. Taps
 * on a card's title or video body open routes for the item's first answer.
 */
package com.yixia.know.page.common

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.OrientationHelper
import app.model.ApiResponse
import app.model.PageResult
import app.answer.adapter.FeedListFragment
import app.helper.CollectionUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.yixia.core.util.CenterChildFinder
import com.yixia.know.R
import com.yixia.know.library.bean.AskBean
import app.feed.model.FeedItem
import com.yixia.module.video.feed.adapter.PlayingFeedAdapter as FeedPlayAdapter

/**
 * 说明：支持自动播放
 */
abstract class BaseListVideoFragmeng<VM : VideoAutoPlayViewModel, ViewBinding : ViewDataBinding> : FeedListFragment<VM, ViewBinding>() {
    /**
     * Created lazily so layoutManager is read only on first use in autoPlayCurrent; the vertical
     * helper measures children along the y axis.
     */
    private val orientationHelper: OrientationHelper by lazy { OrientationHelper.createVerticalHelper(layoutManager) }
    override fun onDataLoaded(result: ApiResponse<PageResult<FeedItem>?>?) {
        // -1 marks no item as playing, so a refreshed list is not matched against the old playing
        // row; onResume later treats -1 as position 0.
        if (viewModel.refreshing) (adapter as FeedPlayAdapter).position = -1
        // Runs before the success check below, so failed and null responses reach handleResult
        // too.
        handleResult(result)
        val data = result?.data
        val list = data?.list
        // The adapter is changed only when code is 1 and both data and its list are non-null;
        // otherwise the existing items stay as they are.
        if (result != null && result.code == 1 && data != null && list != null) {
            // Read before addAllItems, so it is where the new rows start: with 20 rows loaded and
            // 10 arriving, rows 20 to 29 are reported as inserted.
            val itemCount = adapter.getDataCount()
            viewModel.setCursor(data.cursor)
            adapter.addAllItems(list)
            if (viewModel.refreshing) {
                adapter.notifyDataSetChanged()
            } else {
                try {
                    adapter.notifyItemRangeInserted(itemCount, list.size)
                } catch (e: Exception) {
                    adapter.notifyDataSetChanged()
                }
            }
        }
        // Auto-play depends on isSuccess, which is checked separately from the code == 1 test
        // above.
        if (result?.isSuccess == true) {
            viewModel.autoPlayer(recyclerView)
        }
    }

    override fun onVideoPageReset() {}
    override fun loadData() {
        showLoading()
        // Each call creates a new page loader and a new observer, tied to the view lifecycle.
        viewModel.createPageLoader().liveData.observe(viewLifecycleOwner) { value: ApiResponse<PageResult<FeedItem>?>? -> onDataLoaded(value) }
    }

    // 自动播放当前用户可见的item
    fun autoPlayCurrent() {
        if (isVisible) {
            // Finds the child nearest the centre of the list, measured with the vertical helper.
            val centerView = CenterChildFinder.findCenterChild(requireContext(), layoutManager, orientationHelper)
            if (centerView != null) {
                // The row stores its position in this tag. Nothing is played when the tag is
                // missing, is -1, or equals the adapter's current position. The cast assumes the
                // tag holds an Int.
                val video_postion: Any? = centerView.getTag(R.id.video_postion)
                video_postion?.let {
                    if (video_postion != -1 && video_postion != ((adapter as FeedPlayAdapter).position)) {
                        viewModel.playVideo(recyclerView, (video_postion as Int))
                    }
                }

            }
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.isShow = false
    }

    override fun onResume() {
        super.onResume()
        viewModel.isShow = true
        // When the list is empty the view model refreshes instead of playing; otherwise the last
        // playing row resumes.
        if (adapter.getDataCount() == 0) {
            viewModel.refresh()
        } else {
            var autoPlayPosition: Int = (adapter as FeedPlayAdapter).position
            // A position of -1 means nothing was playing, so the first row is played.
            if (autoPlayPosition == -1) {
                autoPlayPosition = 0
            }
            viewModel.playVideo(recyclerView, autoPlayPosition)
        }
    }

    /** A card's title opens its question, its video body the answer (Home channels). */
    protected fun onItemChildClick(which: Int, view: View, position: Int) {
        when (view.getId()) {
            // The item's content is treated as an AskBean, and only its first answer is used; a
            // bad index or an empty answer list does nothing.
            R.id.card_title_constr -> if (CollectionUtils.isValidIndex(position, adapter.items)) {
                val answerList = (adapter.getItem(position).getContent<Any?>() as AskBean?)?.answers
                if (answerList?.isNotEmpty() == true) {
                    val answerBean = (adapter.getItem(position).getContent<Any?>() as AskBean?)?.answers?.let {
                        it[0]
                    }
                    if (null != answerBean) {
                        // Opens the home route in issue mode with the question id and the answer
                        // attached.
                        ARouter
                            .getInstance()
                            .build("/home/index")
                            .withString("home_path", "home_issue")
                            .withString("qid", answerBean.questionId.toString())
                            .withParcelable("issue_detail_answer", answerBean)
                            .navigation()
                    }
                }
            }

            R.id.constr_item_video_body -> {
                if (CollectionUtils.isValidIndex(position, adapter.items)) {
                    val answerList = (adapter.getItem(position).getContent<Any?>() as AskBean?)?.answers
                    if (answerList?.isNotEmpty() == true) {
                        val answerBean = (adapter.getItem(position).getContent<Any?>() as AskBean?)?.answers?.let {
                            it[0]
                        }
                        if (null != answerBean) {
                            // The tapped position is sent twice: once as "position" and once
                            // inside this bundle.
                            val originalBundle = Bundle().apply {
                                putInt("original_position", position)
                            }
                            ARouter
                                .getInstance()
                                .build("/home/answer/detail")
                                .withString("aid", answerBean.id)
                                .withInt("position", position)
                                .withBundle("original_bundle", originalBundle)
                                .withBoolean("floating_window", true)
                                .withString("page_key", PAGE_KEY)
                                .withParcelable("answer_detail", answerBean)
                                .navigation()
                        }
                    }
                }
            }
        }
    }
}
