/*
 * Shows one question opened from the Questions tab. Its card fills the tab, and the list below
 * starts with the question and continues with its answers from IssueRecViewModel. The view model
 * gets the question as its feed at creation; loadData then starts the list load and asks
 * audioDataSource for the audio, whose reply goes to prepareVideo. The player follows the
 * fragment: it plays on resume only when both videoReady and videoPlaying are set, stops on pause
 * and is released with the view. Taps go to the question page, the answer page or an action
 * service.
 */
package com.yixia.know.page.issue.fragment

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.base.FooterAdapter
import app.feed.model.FeedItem
import app.know.common.module.issue.entity.request.AudioQuery
import app.model.ApiResponse
import app.model.PageResult
import app.ui.binding.IssueRecBinding
import app.ui.holder.BaseViewHolder
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.exoplayer2.SimpleExoPlayer
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.yixia.know.R
import com.yixia.know.library.bean.AnswerBean
import com.yixia.know.library.bean.AskBean
import com.yixia.know.page.issue.adapter.IssueRecAdapter
import com.yixia.know.page.issue.adapter.bindAsk
import com.yixia.know.page.issue.viewmodel.IssueRecViewModel
import com.yixia.module.common.core.interfaces.ActionService
import com.yixia.module.video.feed.adapter.PlayingFeedAdapter
import library.video.detail.BaseListFragment

/**
 * One question opened from the Questions tab: its card, the sound of its answers (played by
 * [player]) and its answer videos, which play muted in the list below. The card opens the
 * question's page; the close button goes back to the list.
 */
class IssueRecFragment : BaseListFragment<FeedItem, BaseViewHolder, IssueRecViewModel, IssueRecBinding>() {

    companion object {
        const val TAG = "issue_rec"

        /**
         * The answer may be null; it is only passed on to the question page.
         */
        fun newInstance(ask: AskBean, answer: Parcelable?) = IssueRecFragment().apply {
            arguments = Bundle().apply {
                putParcelable("bean", ask)
                putParcelable("issue_detail_answer", answer)
            }
        }
    }

    /** Plays the question's sound. */
    lateinit var player: SimpleExoPlayer

    /** The answer videos' list, whose playing row it stops. */
    val videoWidget: PlayingFeedAdapter?
        get() = adapter as? PlayingFeedAdapter

    /** The row that plays (-1: none). */
    val currentItem: Int
        get() = videoWidget?.position ?: -1

    private var videoReady = false
    private var videoPlaying = false
    private var autoPlay = false

    /**
     * Lazy and !!, so the fragment must be made through newInstance or the first read throws.
     */
    private val ask: AskBean by lazy { requireArguments().getParcelable<AskBean>("bean")!! }

    override fun getLayoutId(): Int = R.layout.issue_rec_layout

    override fun createViewModel(): IssueRecViewModel = ViewModelProvider(this)[IssueRecViewModel::class.java].also {
        // The view model gets the question before any load starts.
        it.bindFeed(FeedItem().apply { setContent(ask) })
    }

    /**
     * There is no refresh layout, so the list cannot be pulled to refresh.
     */
    override fun createRefreshLayout(): SmartRefreshLayout? = null

    override fun createRecyclerView(): RecyclerView = binding.recyclerView

    /**
     * Built from viewLifecycleOwner, so the video widgets follow the view; the view must therefore
     * exist when the adapter is created.
     */
    override fun createAdapter(): FooterAdapter<FeedItem, BaseViewHolder> = IssueRecAdapter(viewLifecycleOwner.lifecycle)

    override fun canLoadMore(data: ApiResponse<PageResult<FeedItem>>): Boolean = data.data?.isHasMore == true

    override fun onViewReady(view: View) {
        // Made with each view and released in onDestroyView, so each view has its own player.
        player = SimpleExoPlayer.Builder(requireContext()).build()
        // the card fills the tab: its list takes the room under the card
        (binding.root as ViewGroup).getChildAt(0).layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        binding.recyclerView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f)
        binding.root.setBackgroundColor(0xFFF5F5F5.toInt())
    }

    override fun initViews(view: View) {
        super.initViews(view)
        bindAsk(binding.cardBody, ask)
        binding.cardBody.setOnClickListener {
            ARouter.getInstance().build("/home/question/detail").withString("qid", ask.id)
                .withParcelable("issue_detail_answer", arguments?.getParcelable<Parcelable>("issue_detail_answer"))
                .navigation(requireActivity())
        }
        // The tap does nothing unless the parent is an IssueFragment.
        binding.closeButton.setOnClickListener { (parentFragment as? IssueFragment)?.closeCard() }
        adapter.setOnItemClickListener(recyclerView) { action, _, position ->
            val answer = adapter.getItem(position)?.getContent<Any>() as? AnswerBean ?: return@setOnItemClickListener
            // ACTION_ANSWER comes from the detail text. Any other action, a tap on the row, goes
            // to the ActionService with the position, if that service is found.
            if (action == IssueRecAdapter.ACTION_ANSWER) {
                ARouter.getInstance().build("/home/answer/detail").withString("aid", answer.id)
                    .withParcelable("answer_detail", answer).navigation(requireActivity())
            } else {
                ARouter.getInstance().navigation(ActionService::class.java)?.let { ItemClickHandler(it, this)(position) }
            }
        }
    }

    override fun loadData() {
        super.loadData()
        // Registered before the load starts, so the audio reply reaches prepareVideo.
        viewModel.audioDataSource!!.liveData.observe(viewLifecycleOwner) { prepareVideo(it) }
        // The !! requires the view model to have its audio source by this point.
        viewModel.audioDataSource!!.load(AudioQuery(ask.id))
    }

    override fun onDataLoaded(data: ApiResponse<PageResult<FeedItem>>) {
        val first = viewModel.refreshing
        super.onDataLoaded(data)
        // Only a refresh's first page gets the question put in front, so later pages do not repeat
        // it. Example: 5 answers become 6 rows, with the question at 0.
        if (first) {
            adapter.insertItem(0, FeedItem().apply { setContent(ask) })
            adapter.notifyDataSetChanged()
        }
    }

    fun setVideoReady(ready: Boolean) {
        videoReady = ready
    }

    /** Whether the card's sound plays; false stops it. */
    fun setVideoPlaying(playing: Boolean) {
        videoPlaying = playing
        if (!playing) {
            // Only stopping takes effect at once; playing waits for onResume, which also needs
            // videoReady.
            player.playWhenReady = false
        }
    }

    fun setAutoPlay(autoPlay: Boolean) {
        this.autoPlay = autoPlay
    }

    /** Plays the row at [position], stopping the one that played ([currentItem]). */
    fun playItem(position: Int, currentItem: Int) {
        // Moving to a different row stops the current one first; the same row is not interrupted.
        if (currentItem != position) {
            videoWidget?.stopPlayback()
        }
        // Without autoPlay the old row is stopped but nothing new starts.
        if (autoPlay) {
            viewModel.playVideo(recyclerView, position)
        }
    }

    override fun onResume() {
        super.onResume()
        // isShow is set before the sound can resume.
        viewModel.isShow = true
        if (videoReady && videoPlaying) {
            player.playWhenReady = true
        }
    }

    override fun onPause() {
        viewModel.isShow = false
        // The sound always pauses when the fragment leaves; onResume starts it again only if it is
        // still ready and playing.
        player.playWhenReady = false
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the base call; the player is lateinit and was made in onViewReady.
        player.release()
    }
}
