/*
 * Lists the tags a tag search returns, one IssueSearchQueryBean per row. Only the add button
 * reports a click, with action 0 through dispatchItemClick, so a tap elsewhere on the row does
 * nothing.
 */
package com.yixia.know.page.issue.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.FooterAdapter
import app.ui.binding.ItemIssueSearchQueryBinding
import com.yixia.know.R
import com.yixia.know.page.issue.entity.response.IssueSearchQueryBean

/** The tags found: name, number of questions, and the button that adds the tag. */
class IssueSearchQueryAdapter : FooterAdapter<IssueSearchQueryBean, IssueSearchQueryAdapter.Holder>() {

    class Holder(val binding: ItemIssueSearchQueryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateContentViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val holder = Holder(ItemIssueSearchQueryBinding.inflate(LayoutInflater.from(parent!!.context), parent, false))
        holder.binding.tvAdd.setOnClickListener { dispatchItemClick(0, holder, it) }
        return holder
    }

    override fun onBindContentViewHolder(holder: Holder, viewType: Int, position: Int, payloads: MutableList<Any>) {
        // A missing item leaves the recycled row as it was.
        val tag = getItem(position) ?: return
        holder.binding.tvType.text = "#" + tag.tagName
        // questionCount defaults to 0 in the bean, so a tag without that field shows a zero count.
        holder.binding.tvAnswer.text = holder.itemView.context.getString(R.string.issue_question_count, tag.questionCount)
    }
}
