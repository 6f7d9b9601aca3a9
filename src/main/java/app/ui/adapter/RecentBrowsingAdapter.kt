/*
 * Shows recent-browsing feed items on top of FooterAdapter, each with the first answer's cover and
 * title, and reports an exposure on every bind. When hasMore is set, the final position gets type
 * 999 and its own layout, and onBindContentViewHolder fills nothing in it.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.yixia.know.R
import com.yixia.know.library.bean.AskBean
import com.yixia.know.library.statistic.bean.NowFeedStatisticBean
import app.base.FooterAdapter
import app.core.main.common.statistic.StatisticTracker
import app.feed.model.FeedItem

class RecentBrowsingAdapter : FooterAdapter<FeedItem?, RecentBrowsingAdapter.RecentBrowsingViewHolder?>() {
    /**
     * getContentViewType reads this on every call, so a change only shows in rows that are bound
     * again.
     */
    var hasMore: Boolean = false

    inner class RecentBrowsingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                // Both view types share this holder, so the last row uses the same click dispatch
                // as content rows.
                dispatchItemClick(0, this, it)
            }
        }
    }

    // 999 is the view type of the trailing "last" item
    override fun getContentViewType(position: Int): Int {
        // Example: with hasMore true and itemCount 6, position 5 returns 999, and positions 0 to 4
        // fall through to the base type.
        if (hasMore && position == itemCount - 1) {
            return 999
        }
        return super.getContentViewType(position)
    }

    override fun onCreateContentViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        if (viewType == 999) {
            val view =
                LayoutInflater.from(parent?.context).inflate(R.layout.item_recent_browsing_last, parent, false)
            return RecentBrowsingViewHolder(view)
        }
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.item_recent_browsing, parent, false)
        return RecentBrowsingViewHolder(view)
    }

    override fun onBindContentViewHolder(holder: RecentBrowsingViewHolder, viewType: Int, position: Int, payloads: List<Any?>) {
        if (viewType != 999) {
            val bean = getItem(position)
            // Content must be an AskBean or null, because any other type makes this cast throw. A
            // null bean or content leaves the cover URI and title null.
            val contentBean: AskBean? = bean?.getContent<Any?>() as AskBean?
            val answerBean = contentBean?.answers?.get(0)
            holder.itemView.findViewById<SimpleDraweeView>(R.id.iv_cover)
                ?.setImageURI(answerBean?.media?.cover?.bestMediumUrl)
            holder.itemView.findViewById<TextView>(R.id.tv_title)?.text = answerBean?.media?.mediaInfo?.title

            //上报显示
            val pageName = ""
            // Every bind of a content row reports again, including rows scrolled back into view.
            val feedStatisticBean = NowFeedStatisticBean(bean?.statistic)
            StatisticTracker.reportExposure(
                position,
                contentBean?.id,
                answerBean,
                feedStatisticBean,
                pageName
            )
        }
    }
}
