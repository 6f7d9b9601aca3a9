/*
 * Binds comment beans to rows on top of FooterAdapter, using a reply layout for row 0 when
 * isReplayMode is set. Each holder passes taps on the row, avatar, praise and reply views, plus
 * long presses, to the base dispatch methods along with the view that was touched. Binding fills
 * in the author, text, time, like state and counts. The like animation plays only on binds that
 * carry payloads.
 */
package app.ui.adapter.comment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.facebook.drawee.view.SimpleDraweeView
import com.yixia.know.R
import com.yixia.know.bean.comment.CommentBean
import com.yixia.module.common.ui.view.Button
import app.manager.Managers
import app.util.NumberFormatUtils
import app.base.FooterAdapter
import question.route.TimeFormatter
import java.util.Locale

class CommentAdapter : FooterAdapter<CommentBean, CommentAdapter.CommentViewHolder>() {

    /**
     * getContentViewType returns this for position 0 in reply mode, and onCreateContentViewHolder
     * checks it to pick the reply layout.
     */
    private val REPLY_TYPE: Int = 1000
    /**
     * getContentViewType reads this on every call, so toggling it only affects rows bound
     * afterwards.
     */
    var isReplayMode = false

    inner class CommentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                // All four listeners pass the same 0. Only the view passed last tells row, avatar,
                // praise and reply taps apart.
                dispatchItemClick(0, this, it)
            }

            itemView.setOnLongClickListener {
                dispatchItemLongClick(0, this, it)
                // Returning true consumes the long press, so the row's click listener does not
                // also fire.
                return@setOnLongClickListener true
            }

            // Both layouts must contain iv_avatar, tv_praise and btn_reply, because these !!
            // lookups throw when an id is missing.
            itemView.findViewById<SimpleDraweeView>(R.id.iv_avatar)!!.setOnClickListener {
                dispatchItemClick(0, this, it)
            }

            itemView.findViewById<Button>(R.id.tv_praise)!!.setOnClickListener {
                dispatchItemClick(0, this, it)
            }

            itemView.findViewById<Button>(R.id.btn_reply)!!.setOnClickListener {
                dispatchItemClick(0, this, it)
            }
        }
    }

    override fun getContentViewType(position: Int): Int {
        if (isReplayMode && position == 0) {
            return REPLY_TYPE
        }
        return super.getContentViewType(position)
    }

    override fun onCreateContentViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == REPLY_TYPE) {
            val view = LayoutInflater.from(parent?.context).inflate(R.layout.item_comment_reply, parent, false)
            return CommentViewHolder(view)
        }
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.item_comment_normal, parent, false)
        return CommentViewHolder(view)
    }

    override fun onBindContentViewHolder(holder: CommentViewHolder, viewType: Int, position: Int, payloads: MutableList<Any>) {
        val bean = getItem(position)

        holder.itemView.findViewById<SimpleDraweeView>(R.id.iv_avatar)!!.setImageURI(bean?.userInfo?.avatar?.bestMediumUrl)

        // The suffix is added only when a user is logged in and their userId matches the comment
        // author's.
        if (Managers.getMemberManager().isLoggedIn() && Managers.getMemberManager().getUser().userId == bean?.userInfo?.userId) {
            holder.itemView.findViewById<TextView>(R.id.tv_name)!!.text = bean?.userInfo?.nickName + " (我)"
        } else {
            holder.itemView.findViewById<TextView>(R.id.tv_name)!!.text = bean?.userInfo?.nickName
        }

        holder.itemView.findViewById<TextView>(R.id.tv_content)!!.text = bean.content
        holder.itemView.findViewById<TextView>(R.id.tv_date_time)!!.text = TimeFormatter.format(bean.createTime) + " · "

        val relation = bean.relation
        if (relation != null) {
            if (relation.isLiked) {
                holder.itemView.findViewById<Button>(R.id.tv_praise)!!.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.interaction_sdk_ic_praise_ok, 0, 0)
                holder.itemView.findViewById<Button>(R.id.tv_praise)!!.isSelected = true
                // Only a bind with a non-empty payload, such as a payload notifyItemChanged after
                // a like, shows and plays the like animation.
                if(payloads.isNotEmpty()){
                    holder.itemView.findViewById<LottieAnimationView>(R.id.lick_lottie_view)?.visibility = View.VISIBLE
                    holder.itemView.findViewById<LottieAnimationView>(R.id.lick_lottie_view)!!.setAnimation("anim/data_like.json")
                    holder.itemView.findViewById<LottieAnimationView>(R.id.lick_lottie_view)!!.playAnimation()
                }
            } else {
                holder.itemView.findViewById<Button>(R.id.tv_praise)!!.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.interaction_sdk_ic_praise_no, 0, 0)
                holder.itemView.findViewById<Button>(R.id.tv_praise)!!.isSelected = false
                holder.itemView.findViewById<LottieAnimationView>(R.id.lick_lottie_view)?.visibility = View.GONE
            }
            // The text color follows the same liked flag as the drawable and selection state set
            // above.
            holder.itemView.findViewById<Button>(R.id.tv_praise)!!.setTextColor(if (relation.isLiked) Color.parseColor("#FF3A48") else Color.parseColor("#CCFFFFFF"))
        } else {
            // A missing relation is shown the same way as a row that is not liked.
            holder.itemView.findViewById<Button>(R.id.tv_praise)!!.isSelected = false
            holder.itemView.findViewById<Button>(R.id.tv_praise)!!.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.interaction_sdk_ic_praise_no, 0, 0)
            holder.itemView.findViewById<Button>(R.id.tv_praise)!!.setTextColor(Color.parseColor("#CCFFFFFF"))
            holder.itemView.findViewById<LottieAnimationView>(R.id.lick_lottie_view)?.visibility = View.GONE
        }

        val stats = bean.stats
        if (stats != null) {
            // Example: likeNum 0 shows the plain like label, and any positive count goes through
            // NumberFormatUtils.formatCount. Missing stats also fall back to the label.
            holder.itemView.findViewById<Button>(R.id.tv_praise)!!.text = if (stats.likeNum > 0) {
                NumberFormatUtils.formatCount(stats.likeNum)
            } else {
                "赞"
            }
        } else {
            holder.itemView.findViewById<Button>(R.id.tv_praise)!!.text = "赞"
        }

        if (bean.rootReplyCount > 0) {
            // The text from formatCount fills %s with Locale.CHINA fixed, and zero replies show
            // the bare reply label.
            holder.itemView.findViewById<Button>(R.id.btn_reply)!!.text = String.format(Locale.CHINA, "%s 回复", NumberFormatUtils.formatCount(bean.rootReplyCount))
        } else {
            holder.itemView.findViewById<Button>(R.id.btn_reply)!!.text = "回复"
        }

    }
}
