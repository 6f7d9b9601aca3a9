/*
 * Shows comment messages in a list built on FooterAdapter, one Message per row inflated from
 * item_msg_list_comment. Binding sets the message as the layout's comment variable. Row taps go to
 * dispatchItemClick with the bound position. Avatar taps route to the user page for that row's
 * sender. A click listener is also registered on the holder when it is created, so a row can reach
 * dispatchItemClick both from that listener and from the root listener set at bind time.
 */
package app.message.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import app.base.FooterAdapter
import app.message.model.Message
import app.ui.binding.ItemMsgListCommentBinding
import app.feed.videocard.BaseViewHolder
import com.yixia.know.R

/**
 * 评论消息列表的 Adapter
 */
class CommentMessageAdapter(val context: Context) : FooterAdapter<Message, BaseViewHolder>() {

    override fun onCreateContentViewHolder(group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(group?.context),
                R.layout.item_msg_list_comment, group, false
        )
        return MessageViewHolder(binding).apply {
            setOnItemClickListener { position, holder, view ->
                dispatchItemClick(position, holder, view)
            }
        }
    }

    override fun onBindContentViewHolder(holder: BaseViewHolder, viewType: Int, position: Int, payloads: MutableList<Any>) {
        // Only a binding of this layout is filled. Any other holder is left unchanged, as is a
        // position where getItem returns null.
        if (holder.binding is ItemMsgListCommentBinding) {
            getItem(position)?.let { message ->
                holder.binding.apply {
                    comment = message
                    root.setOnClickListener { view ->
                        dispatchItemClick(position, holder, view)
                    }
                    // The avatar opens the sender's user page. The message bound to this row
                    // supplies the sender, so it matches what the row shows.
                    userAvatarIv.setOnClickListener {
                        ARouter.getInstance().build("/home/user")
                                .withString("uid", message.senderUserInfo.userId)
                                .navigation()
                    }
                    // Applies the new comment and listeners right away rather than on the next
                    // frame, so a recycled row is measured with this message's data and not the
                    // previous one's.
                    executePendingBindings()
                }
            }
        }
    }
}
