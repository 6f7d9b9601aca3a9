/*
 * Shows the suggestions under the search box, each a data-bound row whose title has the current
 * keyword coloured. A tap on any row goes through the inherited item-click dispatch with type 0.
 */
package app.common.core.page.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.base.FooterAdapter
import app.feed.videocard.BaseViewHolder
import app.share.links.SpanHighlighter
import app.ui.binding.SearchSuggestBinding
import com.yixia.know.R

/**
 * The suggestions for the typed word, the word highlighted in each; a tap reports the row.
 */
class SuggestAdapter : FooterAdapter<String, BaseViewHolder>() {

    /**
     * Only onBindContentViewHolder reads this, and setting it notifies nothing, so rows bound
     * earlier keep the old highlight until they are bound again.
     */
    var keyword: String? = null

    override fun onCreateContentViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val binding: SearchSuggestBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
            R.layout.item_search_suggest_layout, parent, false)
        val holder = BaseViewHolder(binding)
        binding.root.setOnClickListener { dispatchItemClick(0, holder, it) }
        return holder
    }

    override fun onBindContentViewHolder(holder: BaseViewHolder, type: Int, position: Int, payloads: MutableList<Any>) {
        val title = (holder.binding as SearchSuggestBinding).tvSearchTitle
        title.text = SpanHighlighter.highlightKeyword(ContextCompat.getColor(title.context, R.color.color_00C490),
            getItem(position), keyword)
    }
}
