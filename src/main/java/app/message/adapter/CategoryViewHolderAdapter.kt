/*
 * Builds the content rows of a playing feed through the shared holder builder, passing the parent
 * view, a position source and the lifecycle, and sends every row click to the adapter's
 * dispatchItemClick.
 */
package app.message.adapter

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.yixia.module.video.feed.adapter.PlayingFeedAdapter
import app.holder.ViewHolderFactory

class CategoryViewHolderAdapter(lifecycle: Lifecycle, categoryId :String?) :
    PlayingFeedAdapter(lifecycle) {

    override fun onCreateContentViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolderFactory
            .ViewHolderBuilder(parent)
            .setPositionProvider({ position })
            .setOnItemClickListener { position, viewHolder, view ->
                dispatchItemClick(
                    position, viewHolder, view
                )
            }
            .setLifecycle(lifecycle)
            .build()
    }

}
