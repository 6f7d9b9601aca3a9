/*
 * Starts muted feed videos in a RecyclerView automatically while the page is visible. autoPlayer
 * waits briefly and hands position 0 to playVideo. playVideo checks the adapter type, the index,
 * the global auto-play setting and whether that item's video widget is already playing. It then
 * waits again, stores the position on the adapter and taps the item's play button. isShow is read
 * after each delay, so a page hidden in the meantime never starts playback.
 */
package com.yixia.know.page.common

import android.app.Application
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.helper.CollectionUtils
import com.yixia.know.R
import com.yixia.know.library.constant.Global
import com.yixia.know.library.mvvm.viewmodel.BaseListViewModel
import com.yixia.know.widgets.SimpleMutePlayWidget
import app.feed.model.FeedItem
import com.yixia.module.video.feed.adapter.PlayingFeedAdapter as FeedPlayAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Suppress("Unused")
abstract class VideoAutoPlayViewModel(application: Application) : BaseListViewModel<FeedItem>(application) {

    /**
     * Callers must keep this true only while the page is visible; both delayed paths read it after
     * waiting, not when called.
     */
    var isShow = false

    private var defaultPlay = true

    // Plays the first item after a short delay while the page is shown.
    fun autoPlayer(recyclerView: RecyclerView) {
        viewModelScope.launch {
            delay(300)
            if (isShow) {
                playVideo(recyclerView, 0)
            }
        }
    }

    // Starts the video at the given position unless it is already playing.
    fun playVideo(recyclerView: RecyclerView?, postion: Int) {
        val mRecyclerView = recyclerView ?: return
        val viewModel = this

        // The lookups are queued on the view's message queue instead of running right away, so
        // they see the RecyclerView as it is at that later time.
        mRecyclerView.post {
            val adapter = mRecyclerView.adapter
            if (adapter !is FeedPlayAdapter) return@post
            val dataList = adapter.items
            if (!CollectionUtils.isValidIndex(postion, dataList)) return@post
            if (Global.get().isAutoPlayDisabled()) return@post
            // findViewByPosition gives null for an item that is not laid out, such as one scrolled
            // offscreen, which ends the call at the return below.
            val viewHolder = mRecyclerView.layoutManager?.findViewByPosition(postion)
            val videoPlayView = viewHolder?.findViewById<SimpleMutePlayWidget>(R.id.card_video_widget)
            val controlCallback = videoPlayView?.controlCallback ?: return@post

            if (!controlCallback.isPlaying()) {
                viewModel.viewModelScope.launch {
                    delay(300)
                    val adapterItem = mRecyclerView.adapter as FeedPlayAdapter
                    adapterItem.position = postion
                    if (viewModel.isShow) {
                        // The view is looked up again after the delay because the one found
                        // earlier may have been recycled or moved off screen.
                        val itemView = mRecyclerView.layoutManager?.findViewByPosition(postion)
                        // Playback is started by simulating a tap, so it goes through the play
                        // button's own click listener.
                        itemView?.findViewById<View>(R.id.btn_play)?.callOnClick()
                    }
                }
            }
        }
    }
}
