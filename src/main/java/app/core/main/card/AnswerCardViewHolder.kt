/*
 * Binds a feed item holding a question to a card with its title over a horizontal strip of answer
 * covers. The holder owns one nested adapter and reuses it across binds: each bind swaps in the
 * question's answers and refreshes the whole strip. Title taps go to the listener given at
 * construction, with type 0. Cover taps go straight to the answer-detail route with the answer's
 * id and the answer itself.
 */
package app.core.main.card

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feed.model.FeedItem
import app.ui.binding.BannerHeadItemBinding
import app.ui.binding.CardBannerLayoutBinding
import app.ui.click.ItemClickListener
import app.ui.holder.BaseViewHolder
import com.alibaba.android.arouter.launcher.ARouter
import com.yixia.know.library.bean.AnswerBean
import com.yixia.know.library.bean.AskBean

/**
 * The card of a question with several answers: its title over a row of the answers' covers. A
 * cover opens that answer's video; the title goes to the listener.
 */
class AnswerCardViewHolder(
    private val binding: CardBannerLayoutBinding,
    categoryId: String?,
    listener: ItemClickListener,
) : BaseViewHolder(binding.root) {

    /**
     * The adapter is created once per holder, so binding a recycled card again only replaces its
     * list.
     */
    private val answers = Answers()

    init {
        setClickListener(listener)
        binding.cardTitle.setOnClickListener { dispatchItemClick(0, this, it) }
        binding.banner.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
        binding.banner.adapter = answers
    }

    override fun bind(item: FeedItem, position: Int, payloads: MutableList<Any>) {
        // An item whose content is not a question returns here, and the card keeps showing what it
        // last bound.
        val ask = item.getContent<AskBean>() ?: return
        binding.setTitle(ask.title)
        binding.cardTitle.setTitle(ask.title)
        binding.executePendingBindings()
        // A null answer list shows an empty strip rather than failing.
        answers.list = ask.answers.orEmpty()
        answers.notifyDataSetChanged()
    }

    private class Answers : RecyclerView.Adapter<Answers.Holder>() {
        var list: List<AnswerBean> = emptyList()

        class Holder(val binding: BannerHeadItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(BannerHeadItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = list.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val answer = list[position]
            holder.binding.setAnswer(answer)
            holder.binding.executePendingBindings()
            holder.itemView.setOnClickListener { view: View ->
                ARouter.getInstance().build("/home/answer/detail")
                    .withString("aid", answer.id)
                    .withParcelable("answer_detail", answer)
                    .navigation(view.context)
            }
        }
    }
}
