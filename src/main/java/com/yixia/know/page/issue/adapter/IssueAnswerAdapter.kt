/*
 * Lists a question's answers as rows, each bound from the AnswerBean inside a FeedItem. A tap
 * anywhere on a row is reported through dispatchItemClick with action 0, so the owning fragment
 * decides what opens. Counts are shortened by NumberFormatUtils before their unit labels are
 * added.
 */
package com.yixia.know.page.issue.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.FooterAdapter
import app.feed.model.FeedItem
import app.helper.TimeFormatUtils
import app.ui.binding.IssueAnswerItemBinding
import app.util.NumberFormatUtils
import com.yixia.know.library.bean.AnswerBean

/** The answers of a question page: author, title, cover and counts; a row opens the answer's video. */
class IssueAnswerAdapter : FooterAdapter<FeedItem, IssueAnswerAdapter.Holder>() {

    class Holder(val binding: IssueAnswerItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateContentViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val holder = Holder(IssueAnswerItemBinding.inflate(LayoutInflater.from(parent!!.context), parent, false))
        holder.itemView.setOnClickListener { dispatchItemClick(0, holder, it) }
        return holder
    }

    override fun onBindContentViewHolder(holder: Holder, viewType: Int, position: Int, payloads: MutableList<Any>) {
        // Items whose content is not an AnswerBean, or whose media is null, are not bound, so a
        // recycled row keeps what it showed last.
        val media = (getItem(position)?.getContent<Any>() as? AnswerBean)?.media ?: return
        val b = holder.binding
        b.cardAvatarTitle.updateCard(media.user?.avatar?.url, media.user?.nickName,
            media.mediaInfo?.let { TimeFormatUtils.formatDate(it.addTime) }, true, false)
        b.tvDesc.text = media.mediaInfo?.title
        b.ivCover.setImageURI(media.cover?.url)
        // A missing stats object counts as 0 for all three counts.
        b.tvPlayCount.text = "${NumberFormatUtils.formatCount(media.stats?.playNum ?: 0L)}次播放"
        b.tvLike.text = "${NumberFormatUtils.formatCount(media.stats?.likeNum ?: 0L)} 赞"
        b.tvComment.text = "${NumberFormatUtils.formatCount(media.stats?.commentNum ?: 0L)} 评论"
    }
}
