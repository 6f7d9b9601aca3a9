/*
 * Builds the card for a question that nobody has answered yet. The setters change nothing and just
 * return the builder so that calls can be chained. build inflates the layout and returns a holder
 * that remembers the bound question for the answer button. That button checks sign-in at the
 * moment of the tap and routes to the login, or to the recorder with the question.
 */
package app.core.main.card.builder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.feed.model.FeedItem
import app.manager.Managers
import app.ui.binding.ItemCardNoAskAnswerLayoutBinding
import app.ui.holder.BaseViewHolder
import com.alibaba.android.arouter.launcher.ARouter
import com.yixia.know.R
import com.yixia.know.library.bean.AskBean

/**
 * Makes the card of a question nobody has answered yet: its title and description with an answer
 * button, which opens the recorder (signed in) or the login.
 */
class CardViewHolderBuilder(private val parent: ViewGroup) {

    fun setCategoryId(categoryId: String?) = this

    /** The card has no video to play. */
    fun setAutoPlay(autoPlay: Boolean) = this

    fun setQuiz(quiz: Boolean) = this

    fun build(): BaseViewHolder {
        val binding: ItemCardNoAskAnswerLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
            R.layout.item_card_no_ask_answer_layout, parent, false)
        return NoAnswerCardHolder(binding)
    }

    private class NoAnswerCardHolder(private val binding: ItemCardNoAskAnswerLayoutBinding) : BaseViewHolder(binding.root) {
        /**
         * This is null until the first bind, so a tap before then by a signed-in user does
         * nothing.
         */
        private var ask: AskBean? = null

        init {
            binding.askAnswerCard.setClickListener(View.OnClickListener { view ->
                if (!Managers.getMemberManager().isLoggedIn) {
                    ARouter.getInstance().build("/home/login").navigation(view.context)
                } else {
                    ask?.let { ARouter.getInstance().build("/publish/record").withParcelable("bean", it).navigation(view.context) }
                }
            })
        }

        override fun bind(item: FeedItem, position: Int, payloads: MutableList<Any>) {
            val ask = item.getContent<AskBean>() ?: return
            this.ask = ask
            binding.setAsk(ask)
            binding.title.setTitle(ask.title)
            binding.askAnswerCard.setDetailText(ask.description)
            // The answer card is disabled when the description is null or empty.
            binding.askAnswerCard.setEnabled(!ask.description.isNullOrEmpty())
            binding.executePendingBindings()
        }
    }
}
