/*
 * Shows short two-line rows for mixed FeedItem lists and picks the text by content type. A
 * question shows its title and answer count; an answer shows its video title and author name.
 * Every row reports a tap with action 0. The width passed in, full width by default, is set on
 * each row, so a caller can give a fixed pixel width instead.
 */
package com.yixia.know.page.issue.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.FooterAdapter
import app.feed.model.FeedItem
import app.ui.binding.IssueSuggestBinding
import com.yixia.know.R
import com.yixia.know.library.bean.AnswerBean
import com.yixia.know.library.bean.AskBean

/**
 * Short rows of questions (title, number of answers) or answers (title, author): the questions
 * that match a title being asked, the questions of a tag, what a question page recommends.
 */
class IssueSuggestAdapter(private val width: Int = ViewGroup.LayoutParams.MATCH_PARENT) :
    FooterAdapter<FeedItem, IssueSuggestAdapter.Holder>() {

    class Holder(val binding: IssueSuggestBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateContentViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val holder = Holder(IssueSuggestBinding.inflate(LayoutInflater.from(parent!!.context), parent, false))
        /**
         * Replaces the inflated width on each new row and keeps the layout's height.
         */
        holder.itemView.layoutParams.width = width
        holder.itemView.setOnClickListener { dispatchItemClick(0, holder, it) }
        return holder
    }

    override fun onBindContentViewHolder(holder: Holder, viewType: Int, position: Int, payloads: MutableList<Any>) {
        // Content of any other type, or none, leaves the row's earlier texts in place.
        when (val content = getItem(position)?.getContent<Any>()) {
            is AskBean -> {
                holder.binding.tvTitle.text = content.title
                holder.binding.tvAnswer.text = holder.itemView.context.getString(R.string.issue_answer_count,
                    content.stats?.answerCount ?: 0L)
            }
            is AnswerBean -> {
                holder.binding.tvTitle.text = content.media?.mediaInfo?.title
                holder.binding.tvAnswer.text = content.media?.user?.nickName
            }
        }
    }
}
