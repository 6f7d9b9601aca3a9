package app.core.main.card

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import app.feed.model.FeedItem
import app.ui.binding.AskCardVideoMsgBinding
import app.ui.click.ItemClickListener
import app.ui.holder.BaseViewHolder
import com.yixia.know.R
import com.yixia.know.library.bean.AskBean

/**
 * Makes the card of a question with one answer.
 */
object CardHolderFactory {

    class Builder(private val parent: ViewGroup) {
        private var playPosition: () -> Int = { -1 }
        private var clickListener: ItemClickListener? = null
        private var categoryId: String? = null
        private var lifecycle: Lifecycle? = null

        fun setPlayPositionProvider(provider: () -> Int) = apply { playPosition = provider }

        fun setItemClickListener(listener: ItemClickListener) = apply { clickListener = listener }

        fun setCategoryId(categoryId: String?) = apply { this.categoryId = categoryId }

        fun setLifecycle(lifecycle: Lifecycle) = apply { this.lifecycle = lifecycle }

        /** Question lists show the same card. */
        fun setQuiz(quiz: Boolean) = this

        fun build(): BaseViewHolder {
            val binding: AskCardVideoMsgBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                R.layout.item_ask_card_video_msg_layout, parent, false)
            lifecycle?.let { binding.cardDebrisAskNormal.cardVideoWidget.bindLifecycle(it) }
            return AnswerVideoCardHolder(binding, playPosition, categoryId).also { it.setClickListener(clickListener) }
        }
    }
}

/**
 * The question's title over its answer video, which plays in the list. Title (card_title_constr)
 * and body (constr_item_video_body) taps go to the adapter's listener.
 */
class AnswerVideoCardHolder(
    private val binding: AskCardVideoMsgBinding,
    private val playPosition: () -> Int,
    private val categoryId: String?,
) : BaseViewHolder(binding.root) {

    init {
        val click = View.OnClickListener { dispatchItemClick(0, this, it) }
        binding.askTitleView.setOnClickListener(click)
        binding.constrItemVideoBody.setOnClickListener(click)
    }

    override fun bind(item: FeedItem, position: Int, payloads: MutableList<Any>) {
        val ask = item.getContent<AskBean>() ?: return
        val answer = ask.answers?.firstOrNull() ?: return
        val media = answer.media ?: return
        val video = binding.cardDebrisAskNormal.cardVideoWidget
        if (playPosition() != position) {
            video.resetViews()
        }
        if (payloads.isNotEmpty()) {
            return
        }
        binding.askTitleView.setTitle(ask.title)
        binding.setAnswer(answer)
        binding.setContentMedia(media)
        binding.executePendingBindings()
        video.bindMedia(position, media, media.stats?.playNum ?: 0, media.cover, 0, categoryId, 0)
    }
}
