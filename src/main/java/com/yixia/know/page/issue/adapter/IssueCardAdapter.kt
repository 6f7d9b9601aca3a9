/*
 * Shows each recommended question as a card built from the issue_rec_layout layout with its nested
 * list hidden. The card body reports ACTION_OPEN and the close button reports ACTION_CLOSE through
 * dispatchItemClick. bindAsk fills the title and counts, and IssueRecFragment also uses it for the
 * same layout when one question is open.
 */
package com.yixia.know.page.issue.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.FooterAdapter
import app.feed.model.FeedItem
import app.feed.videocard.BaseViewHolder
import app.ui.binding.IssueCardBinding
import com.yixia.know.R
import com.yixia.know.library.bean.AskBean

/**
 * The question cards of the Questions tab (issue_rec_layout): the card opens the question,
 * the close button drops the card.
 */
class IssueCardAdapter : FooterAdapter<FeedItem, BaseViewHolder>() {

    companion object {
        const val ACTION_OPEN = 0
        const val ACTION_CLOSE = 1
    }

    override fun onCreateContentViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val binding = IssueCardBinding(null, LayoutInflater.from(parent!!.context).inflate(R.layout.issue_rec_layout, parent, false))
        val holder = BaseViewHolder(binding)
        // This layout holds the answer list when a question is open; on a plain card the list
        // stays hidden.
        binding.recyclerView.visibility = View.GONE
        binding.cardBody.setOnClickListener { dispatchItemClick(ACTION_OPEN, holder, it) }
        binding.closeButton.setOnClickListener { dispatchItemClick(ACTION_CLOSE, holder, it) }
        return holder
    }

    override fun onBindContentViewHolder(holder: BaseViewHolder, viewType: Int, position: Int, payloads: MutableList<Any>) {
        // Items that are not AskBean are skipped and keep their old texts.
        val ask = getItem(position)?.getContent<Any>() as? AskBean ?: return
        bindAsk(holder.itemView, ask)
    }
}

/** The question's title and its counts, as a card shows them. */
fun bindAsk(card: View, ask: AskBean) {
    // Both views are looked up by id, so the view passed in must contain tv_title and txt_desc or
    // the !! throws.
    card.findViewById<TextView>(R.id.tv_title)!!.text = ask.title
    // Answers come first and follows second in the format; each is 0 when stats is missing.
    card.findViewById<TextView>(R.id.txt_desc)!!.text = card.context.getString(R.string.issue_counts,
        ask.stats?.answerCount ?: 0L, ask.stats?.followCount ?: 0L)
}
