/*
 * Feed adapter for ask items built on PlayingFeedAdapter, which picks one of three card holders
 * from the size of each item's answer list. It also supplies loading and no-more footer views.
 * categoryId and isQuiz are passed into every holder builder. The NORMAL_TYPE card also receives
 * the lifecycle and a provider of the adapter's current playPosition.
 */
package app.ask.card

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.ui.click.ItemClickListener
import com.yixia.module.video.feed.adapter.PlayingFeedAdapter
import app.core.main.card.AnswerCardViewHolder
import app.core.main.card.CardHolderFactory
import app.core.main.card.builder.CardViewHolderBuilder
import app.ui.binding.CardBannerLayoutBinding
import com.yixia.know.R
import com.yixia.know.library.bean.AskBean

/**
 * 问答feed列表
 */
class AskListAdapter(lifecycle: Lifecycle, private val categoryId: String?, private val isQuiz: Boolean = false) : PlayingFeedAdapter(lifecycle) {

    /**
     * No answers list or an empty one gives BANNER_TYPE, exactly one answer gives NORMAL_TYPE, and
     * two or more give NO_ANSWER_TYPE.
     */
    override fun getContentViewType(position: Int): Int {
        val askBean = getItem(position).getContent<Any?>() as AskBean
        val answerList = askBean.answers ?: return BANNER_TYPE
        return when(answerList.size){
            1 -> NORMAL_TYPE
            0 -> BANNER_TYPE
            else -> NO_ANSWER_TYPE
        }
    }

    override fun onCreateContentViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            NO_ANSWER_TYPE -> AnswerCardViewHolder(
                CardBannerLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                categoryId,
                ItemClickListener { position, viewHolder, v -> dispatchItemClick(position, viewHolder, v) })
            // The provider lambda reads playPosition each time it is called, so the card sees the
            // adapter's current value rather than the value when the holder was created.
            NORMAL_TYPE -> CardHolderFactory.Builder(parent).setPlayPositionProvider { playPosition }.setItemClickListener { position, viewHolder, v -> dispatchItemClick(position, viewHolder, v) }.
            setCategoryId(categoryId).setLifecycle(lifecycle).setQuiz(isQuiz).build()
            else -> CardViewHolderBuilder(parent).setCategoryId(categoryId).setAutoPlay(false).setQuiz(isQuiz).build()
        }
    }

    override fun createLoadingView(parent: ViewGroup): View? {
        // With a null root, attachToRoot has no effect and the XML layout params are dropped. That
        // is why full-width, wrap-height RecyclerView params are set explicitly.
        return LayoutInflater.from(parent.context).inflate(R.layout.view_adapter_item_loading, null, true).also {
            it.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun createNoMoreView(parent: ViewGroup): View? {
        return LayoutInflater.from(parent.context).inflate(R.layout.view_adapter_item_more, null, true).also {
            it.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    private companion object {
        const val BANNER_TYPE = 291
        const val NORMAL_TYPE = 292
        const val NO_ANSWER_TYPE = 294
    }
}
