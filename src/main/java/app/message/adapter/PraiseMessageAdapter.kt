/*
 * Shows praise messages, one Message per row inflated from item_msg_list_praise and set as the
 * layout's praise variable. Row taps go to dispatchItemClick with the position captured at bind
 * time. Avatar taps open the sender's user page through ARouter. A click listener is also
 * registered on the holder when it is created, so clicks can reach dispatchItemClick from that
 * listener and from the root listener added at bind.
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
import app.ui.binding.ItemMsgListPraiseBinding
import app.feed.videocard.BaseViewHolder
import com.yixia.know.R

class PraiseMessageAdapter(val context: Context) : FooterAdapter<Message, BaseViewHolder>() {

    override fun onCreateContentViewHolder(group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the inflated row itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(group?.context),
                R.layout.item_msg_list_praise, group, false
        )
        return MessageViewHolder(binding).apply {
            setOnItemClickListener { position, holder, view ->
                dispatchItemClick(position, holder, view)
            }
        }
    }

    override fun onBindContentViewHolder(holder: BaseViewHolder, viewType: Int, position: Int, payloads: MutableList<Any>) {
        // Only an ItemMsgListPraiseBinding is filled. Other holders, and positions where getItem
        // returns null, keep whatever they already showed.
        if (holder.binding is ItemMsgListPraiseBinding) {
            getItem(position)?.let { message ->

                holder.binding.apply {
                    praise = message
                    root.setOnClickListener { view ->
                        dispatchItemClick(position, holder, view)
                    }
                    // The avatar opens the sender's user page. The message bound to this row
                    // supplies the sender, so it matches what the row shows.
                    avatarImage.setOnClickListener {
                        ARouter.getInstance().build("/home/user")
                                .withString("uid", message.senderUserInfo.userId)
                                .navigation()
                    }
                    // Makes the praise data and new listeners take effect now, so a reused row is
                    // not laid out with the earlier message.
                    executePendingBindings()
                }
            }
        }
    }
}
