package app.message.adapter

import androidx.databinding.ViewDataBinding
import app.feed.videocard.BaseViewHolder
import app.recycler.LoadMoreAdapter
import app.ui.click.ItemClickListener

/**
 * A message row over its binding; a long press goes to its adapter's long-click listener.
 */
class MessageViewHolder(binding: ViewDataBinding) : BaseViewHolder(binding) {

    init {
        itemView.setOnLongClickListener { view ->
            (bindingAdapter as? LoadMoreAdapter<*, *>)?.dispatchItemLongClick(0, this, view)
            true
        }
    }

    fun setOnItemClickListener(listener: ItemClickListener) {
        setItemClickListener(listener)
    }
}
