/*
 * Binds feed items holding an AskBean into a staggered-grid list, showing the first answer's video
 * cover, sized by the video's aspect ratio, and a like/comment count line. Content holders are
 * built in onCreateContentViewHolder and filled in onBindContentViewHolder. The no-more footer and
 * view type 3 are stretched across every grid column. A tap on a holder's root view goes through
 * dispatchClick to the listener set at creation, which calls the adapter's onItemClick.
 */
package app.profile.tabs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.base.FooterAdapter
import app.feed.model.FeedItem
import app.feed.videocard.BaseViewHolder
import app.helper.CollectionUtils
import app.ui.binding.ItemPersonDetailImageBinding
import app.util.NumberFormatUtils
import com.yixia.know.R
import com.yixia.know.library.bean.AskBean
import com.yixia.module.common.bean.ContentMediaVideoBean
import com.yixia.module.common.bean.MediaStatsBean
import com.yixia.module.common.bean.VideoSourceBean

class AnswerVideoAdapter : FooterAdapter<FeedItem, BaseViewHolder>() {
    protected override fun onCreateContentViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding: ItemPersonDetailImageBinding = ItemPersonDetailImageBinding.inflate(
            LayoutInflater.from(parent?.context), parent, false
        )
        val holder = AnswerVideoHolder(itemBinding)
        // Route the holder's clicks to the adapter's onItemClick so taps reach the adapter's item
        // click handling.
        holder.setItemClickListener { p1, p2, p3 -> onItemClick(p1, p2, p3) }
        return holder
    }

    protected override fun createNoMoreView(parent: ViewGroup): View? {
        // With a null root, LayoutInflater ignores attachToRoot and returns the inflated view
        // without layout params, so they are set by hand below.
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.view_adapter_item_more, null, true)

        val layoutParams: StaggeredGridLayoutManager.LayoutParams = StaggeredGridLayoutManager.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setFullSpan(true)
        view.setLayoutParams(layoutParams)
        return view
    }

    protected override fun onBindContentViewHolder(holder: BaseViewHolder, viewType: Int, position: Int, payloads: MutableList<Any>) {
        if (holder is AnswerVideoHolder) {
            val feedItemData: FeedItem = getItem(position)
            // Content must be an AskBean; any other type makes this cast throw.
            val dailyAnswerBean: AskBean = feedItemData.content as AskBean

            // Only the first answer is shown, so a null or empty answer list leaves the holder
            // unbound.
            if (CollectionUtils.isEmpty(dailyAnswerBean.answers)) {
                return
            }

            //获取答案视频
            val contentMediaVideoBean: ContentMediaVideoBean? = dailyAnswerBean.answers?.get(0)?.contentMedia

            if (contentMediaVideoBean == null) {
                return
            }

            val coverBean = contentMediaVideoBean.cover
            if (coverBean != null) {
                holder.binding.cover.setImageURI(coverBean.bestLargeUrl)
            }
            if (!CollectionUtils.isEmpty(contentMediaVideoBean.mediaVideo.videoSources)) {
                val mediaVideoSource: VideoSourceBean? = contentMediaVideoBean.mediaVideo.videoSources?.get(0)

                if (mediaVideoSource != null) {
                    // Clone the root's current constraints so that applyTo changes only the
                    // cover's ratio.
                    val constraintSet: ConstraintSet = ConstraintSet()
                    constraintSet.clone(holder.rootView)
                    if (mediaVideoSource.width != 0 && mediaVideoSource.height != 0) {
                        // The ratio is clamped between 3:4 and 4:3: 540x960 gives 0.5625, so 3:4;
                        // 1920x1080 gives about 1.78, so 4:3; 1000x1000 gives 1.0 and keeps
                        // "1000:1000". Converting width to float keeps the division from
                        // truncating.
                        if ((mediaVideoSource.width.toFloat() / mediaVideoSource.height) < 0.75) {
                            constraintSet.setDimensionRatio(com.yixia.knowvideos.R.id.iv_cover, "3:4")
                        } else if ((mediaVideoSource.width.toFloat() / mediaVideoSource.height) > 1.34) {
                            constraintSet.setDimensionRatio(com.yixia.knowvideos.R.id.iv_cover, "4:3")
                        } else {
                            constraintSet.setDimensionRatio(com.yixia.knowvideos.R.id.iv_cover, String.format("%d:%d", mediaVideoSource.width, mediaVideoSource.height))
                        }
                    } else {
                        // A zero width or height gives no usable ratio, so the cover falls back to
                        // a square.
                        constraintSet.setDimensionRatio(com.yixia.knowvideos.R.id.iv_cover, "1:1")
                    }
                    constraintSet.applyTo(holder.rootView)
                }
            }

            val statsBean = contentMediaVideoBean.stats
            if (statsBean != null) {
                holder.binding.info.setText(formatStats(statsBean))
            }
        }
    }

    /**
     * Returns "" for null stats or when both counts are zero. When only one count is non-zero, the
     * result starts with a space. For example, upNum 1200 and commentNum 0 give " " +
     * formatCount(1200) + " 赞同".
     */
    private fun formatStats(statsBean: MediaStatsBean?): String {
        if (statsBean == null) {
            return ""
        }
        return if (statsBean.upNum != 0L && statsBean.commentNum != 0L) {
            String.format("%s 赞同 · %s 评论", NumberFormatUtils.formatCount(statsBean.upNum), NumberFormatUtils.formatCount(statsBean.commentNum))
        } else if (statsBean.upNum != 0L) {
            String.format(" %s 赞同", NumberFormatUtils.formatCount(statsBean.upNum))
        } else if (statsBean.commentNum != 0L) {
            String.format(" %s 评论", NumberFormatUtils.formatCount(statsBean.commentNum))
        } else {
            ""
        }
    }

    /**
     * The holder comes from the base adapter, and only its layout params are adjusted here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder = super.onCreateViewHolder(parent, viewType)

        //刻意设置FullSpan
        if (viewType == 3) {
            // The params are only StaggeredGridLayoutManager.LayoutParams under that layout
            // manager, so the check stops a failing cast under any other one.
            if (viewHolder.itemView.layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                (viewHolder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams).setFullSpan(true)
            }
        }
        return viewHolder
    }

    /**
     * The holder keeps the binding for the bind step and its root as a ConstraintLayout for the
     * ConstraintSet calls. The binding's root must be a ConstraintLayout, or the constructor's
     * cast throws.
     */
    class AnswerVideoHolder : BaseViewHolder {
        val rootView: ConstraintLayout
        val binding: ItemPersonDetailImageBinding

        constructor(binding: ItemPersonDetailImageBinding) : super(binding) {
            this.binding = binding
            this.rootView = binding.root as ConstraintLayout
            this.rootView.setOnClickListener(View.OnClickListener { v -> onRootClick(v) })
        }

        private fun onRootClick(v: View?) {
            // Passes index 0, this holder and the root view to the listener set in
            // onCreateContentViewHolder.
            dispatchClick(0, this, rootView)
        }
    }
}
