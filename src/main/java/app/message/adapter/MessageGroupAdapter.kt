/*
 * Lists message groups, one AnswerInfo per row inflated from item_msg_group. Binding sets the info
 * as messageData and sends row taps to dispatchItemClick with the bound position. It also picks a
 * preview text. A system group, found by "/home/message/system" inside jumpUrl, shows the message
 * title, and any other group shows the message content. An empty preview is replaced by a
 * placeholder saying no messages have been received yet.
 */
package app.message.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.base.FooterAdapter
import app.message.model.AnswerInfo
import app.ui.binding.ItemMsgGroupBinding
import app.feed.videocard.BaseViewHolder
import com.yixia.know.R

open class MessageGroupAdapter(val context: Context) :
        FooterAdapter<AnswerInfo, BaseViewHolder>() {


    override fun onCreateContentViewHolder(group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(group?.context),
                R.layout.item_msg_group, group, false
        )
        // Both this holder-level listener and the root listener set in onBindContentViewHolder
        // pass clicks to dispatchItemClick.
        return MessageViewHolder(binding).apply {
            setOnItemClickListener { position, holder, view ->
                dispatchItemClick(position, holder, view)
            }
        }
    }


    override fun onBindContentViewHolder(
            holder: BaseViewHolder,
            viewType: Int,
            position: Int,
            payloads: MutableList<Any>
    ) {
        // Holders whose binding is not ItemMsgGroupBinding are skipped, as are positions where
        // getItem returns null.
        if (holder.binding is ItemMsgGroupBinding) {
            getItem(position)?.let { info ->


                holder.binding.apply {
                    messageData = info
                    root.setOnClickListener { view ->
                        dispatchItemClick(position, holder, view)
                    }
                    // This is a substring match, so a jumpUrl with extra query text after the path
                    // still counts as system. For example, "…/home/message/system?x=1" with title
                    // "" shows the placeholder.
                    if (info.jumpUrl.contains("/home/message/system")) {
                        setMessageText(
                                if ("" == info.message.title) "还没有收到任何消息"
                                else info.message.title
                        )
                    } else {
                        setMessageText(
                                if ("" == info.message.content) "还没有收到任何消息"
                                else info.message.content
                        )
                    }
                    // Binds the chosen text at once, so a recycled row never shows the previous
                    // group's preview.
                    executePendingBindings()
                }
            }
        }
    }


}
