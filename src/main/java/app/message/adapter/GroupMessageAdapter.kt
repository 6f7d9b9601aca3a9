/*
 * Shows message rows in a footer-capable list. Each content row is inflated from
 * item_msg_list_ques, wrapped in a MessageViewHolder, and bound through data binding to the
 * message at its position. A tap on a row goes to the adapter's item-click dispatch with that
 * position.
 */
package app.message.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.base.FooterAdapter
import app.feed.videocard.BaseViewHolder
import app.message.model.Message
import app.ui.binding.MessageQuestionItemBinding
import com.yixia.know.R

/**
 * The rows of the question and system groups: a message's cover, title, content and time
 * (item_msg_list_ques); a tap goes to the list's click listener.
 */
class GroupMessageAdapter(val context: Context) : FooterAdapter<Message, BaseViewHolder>() {

    override fun onCreateContentViewHolder(group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(group?.context),
                R.layout.item_msg_list_ques, group, false
        )
        return MessageViewHolder(binding)
    }

    override fun onBindContentViewHolder(holder: BaseViewHolder, viewType: Int, position: Int, payloads: MutableList<Any>) {
        // A holder whose binding is not the question-row binding is left unbound.
        val binding = holder.binding as? MessageQuestionItemBinding ?: return
        binding.setItem(getItem(position))
        // The listener captures the position at bind time, so a tap reports the index the row was
        // last bound with.
        binding.root.setOnClickListener { view -> dispatchItemClick(position, holder, view) }
        binding.executePendingBindings()
    }
}
