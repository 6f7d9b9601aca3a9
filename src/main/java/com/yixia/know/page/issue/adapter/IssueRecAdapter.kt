/*
 * Lays out one opened question as a list whose row type follows the content: an AskBean row uses
 * IssueSuggestBinding and any other row uses the answer layout with a video widget. Answer rows
 * report ACTION_ROW for a tap on the row and ACTION_ANSWER for a tap on the detail text. Each
 * holder fills itself in bind, and each answer row's video widget is tied to the lifecycle.
 */
package com.yixia.know.page.issue.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.feed.model.FeedItem
import app.ui.binding.IssueSuggestBinding
import app.ui.binding.VideoEndorseItemBinding
import app.ui.holder.BaseViewHolder
import com.yixia.know.R
import com.yixia.know.library.bean.AnswerBean
import com.yixia.know.library.bean.AskBean
import com.yixia.module.video.feed.adapter.PlayingFeedAdapter

/**
 * A question's card list: the question first (item 0), then its answer videos, which play muted
 * in their rows (card_video_widget).
 */
class IssueRecAdapter(lifecycle: Lifecycle) : PlayingFeedAdapter(lifecycle) {

    companion object {
        const val TYPE_QUESTION = 10
        const val TYPE_ANSWER = 11
        const val ACTION_ROW = 0
        const val ACTION_ANSWER = 1
    }

    /**
     * Anything that is not an AskBean, a missing item included, is given the answer type.
     */
    override fun getContentViewType(position: Int): Int =
        if (getItem(position)?.getContent<Any>() is AskBean) TYPE_QUESTION else TYPE_ANSWER

    override fun onCreateContentViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent!!.context)
        // Question rows get no click listener, so taps on them are not reported.
        if (viewType == TYPE_QUESTION) {
            return QuestionHolder(IssueSuggestBinding.inflate(inflater, parent, false))
        }
        val binding = VideoEndorseItemBinding(null, inflater.inflate(R.layout.play_card_debris_ask_normal, parent, false))
        val holder = AnswerHolder(binding)
        binding.root.setOnClickListener { dispatchItemClick(ACTION_ROW, holder, it) }
        binding.txtDetail.setOnClickListener { dispatchItemClick(ACTION_ANSWER, holder, it) }
        // The widget is bound to the lifecycle once, when the row is created, not on every bind.
        binding.cardVideoWidget.bindLifecycle(lifecycle)
        return holder
    }

    /** The question's description and how many answers it has. */
    class QuestionHolder(private val binding: IssueSuggestBinding) : BaseViewHolder(binding.root) {
        override fun bind(item: FeedItem, position: Int, payloads: MutableList<Any>) {
            val ask = item.getContent<AskBean>()
            binding.tvTitle.text = ask.description
            // An empty or null description hides the view instead of leaving a blank line.
            binding.tvTitle.visibility = if (ask.description.isNullOrEmpty()) View.GONE else View.VISIBLE
            val answers = ask.stats?.answerCount ?: 0L
            // With 3 answers, issue_answer_count is formatted with 3; with 0 answers or no stats,
            // issue_no_answer is shown.
            binding.tvAnswer.text = if (answers > 0) itemView.context.getString(R.string.issue_answer_count, answers)
            else itemView.context.getString(R.string.issue_no_answer)
        }
    }

    /** An answer: its author, title and counts over its muted video. */
    class AnswerHolder(private val binding: VideoEndorseItemBinding) : BaseViewHolder(binding.root) {
        override fun bind(item: FeedItem, position: Int, payloads: MutableList<Any>) {
            // A "play_stop" payload is a partial bind: it only toggles the widget's playback and
            // leaves the texts as they were.
            if (payloads.contains("play_stop")) {
                binding.cardVideoWidget.controlCallback.togglePlay()
                return
            }
            val media = item.getContent<AnswerBean>().media ?: return
            // this binding's setters fill other fields than their names say (see its executeBindings)
            binding.setTitle(media.mediaInfo?.title)
            binding.setNickname(media.user?.nickName)
            binding.setVideoUrl(media.user?.avatar?.url)
            binding.setShowDetail(false)
            binding.setShowVideo(true)
            binding.setDetail((media.stats?.likeNum ?: 0L).toString())
            binding.setAvatarUrl((media.stats?.commentNum ?: 0L).toString())
            // Pushes the values into the views now, before bindMedia runs, instead of waiting for
            // the next frame.
            binding.executePendingBindings()
            // A missing playNum is passed as 0.
            binding.cardVideoWidget.bindMedia(position, media, media.stats?.playNum ?: 0L, media.cover, 0, null, position)
        }
    }
}
