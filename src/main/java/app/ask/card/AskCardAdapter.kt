/*
 * Shows ask items as cards in a list with a footer, using one of two card layouts depending on
 * whether the item has answers. getContentViewType picks the layout from the answer list.
 * onCreateContentViewHolder inflates the matching data-binding layout. onBindContentViewHolder
 * branches on the binding class to fill titles, highlight the search keyword, size the first
 * answer's video and report an exposure. Search text comes from updateSearchContent and must be
 * set before binding, or highlighting and search statistics are skipped. channelId is only set by
 * the secondary constructor.
 */
package app.ask.card

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.feed.model.FeedItem
import app.manager.Managers
import app.player.media.VideoSourceUtils
import app.base.FooterAdapter
import app.core.main.common.statistic.StatisticTracker
import app.ui.binding.ItemCardNoAskAnswerLayoutBinding
import app.ui.binding.ItemCardNormalBinding
import app.feed.videocard.BaseViewHolder
import app.feed.videocard.NoAnswerViewHolder
import app.feed.videocard.NormalCardViewHolder
import app.share.links.RequestUtils
import app.share.links.SpanHighlighter
import com.yixia.know.R
import com.yixia.know.library.bean.AskBean
import com.yixia.know.library.bean.DebugContent
import com.yixia.know.library.bean.DebugInfo
import com.yixia.know.library.statistic.bean.NowFeedStatisticBean

open class AskCardAdapter(val context: Context) : FooterAdapter<FeedItem, BaseViewHolder>() {
    /**
     * Null means the list is not showing search results; it feeds both keyword highlighting and
     * the statistic branch in createFeedStatistic.
     */
    private var searchContent: String? = null
    private var channelId: String? = null

    /**
     * Without this constructor channelId stays null, and exposure and statistic beans then carry a
     * null channel.
     */
    constructor(context: Context, channelId: String?) : this(context) {
        this.channelId = channelId
    }

    /**
     * Null or empty answers both give NO_ASK_ANSWER_TYPE, so a card that gets the normal layout
     * always has at least one answer and answerList[0] is safe in onBindContentViewHolder.
     */
    override fun getContentViewType(position: Int): Int {
        val askBean = getItem(position).getContent<AskBean>()
        val answerList = askBean.answers ?: return NO_ASK_ANSWER_TYPE
        if (answerList.size == 0) return NO_ASK_ANSWER_TYPE
        return ASK_NORMAL_TYPE
    }

    override fun onCreateContentViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        if (NO_ASK_ANSWER_TYPE == viewType) {
            val binding: ItemCardNoAskAnswerLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(
                parent?.context),
                R.layout.item_card_no_ask_answer_layout, parent, false, null)
            return NoAnswerViewHolder(binding)
        } else if (ASK_NORMAL_TYPE == viewType) {
            val binding: ItemCardNormalBinding = DataBindingUtil.inflate(LayoutInflater.from(
                parent?.context), R.layout.item_card_normal_layout, parent, false, null)
            val normalCardViewHolder = NormalCardViewHolder(binding)
            // Only normal cards forward clicks to dispatchItemClick; holders for the no-answer
            // layout get no click listener here.
            normalCardViewHolder.setItemClickListener { position, viewHolder, v ->
                dispatchItemClick(position, viewHolder, v)
            }
            return normalCardViewHolder
        } else {
            val binding: ItemCardNoAskAnswerLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(
                parent?.context),
                R.layout.item_card_no_ask_answer_layout, parent, false, null)
            return BaseViewHolder(binding)
        }
    }

    override fun onBindContentViewHolder(baseHolder: BaseViewHolder, viewType: Int, position: Int, payloads: MutableList<Any>) {
        val askBean = getItem(position).getContent<AskBean>()
        // The branch checks the binding class rather than viewType, so the fallback BaseViewHolder
        // is handled here too.
        if (baseHolder.binding is ItemCardNoAskAnswerLayoutBinding) {
            val binding = baseHolder.binding as ItemCardNoAskAnswerLayoutBinding
            binding.setAsk(askBean)
            if (baseHolder is NoAnswerViewHolder) {
                baseHolder.bindAsk(askBean, searchContent, createFeedStatistic(position))
                val span = SpanHighlighter.highlightKeyword(ContextCompat.getColor(binding.title.context, R.color.color_00C490), askBean.description,
                    searchContent)
                binding.askAnswerCard.detailTxt.text = span
            }
            binding.title.setTitle(askBean.title, searchContent, ContextCompat.getColor(binding.title.context, R.color.color_00C490),
                binding.title.context)
            // The flag lives on the bean, so each bean reports its exposure once no matter how
            // often its view is rebound after scrolling.
            if (!askBean.isExposed) {
                askBean.isExposed = true
                StatisticTracker.reportExposure(position, askBean.id, null, createFeedStatistic(position), channelId)
            }
            binding.executePendingBindings()
        } else if (baseHolder.binding is ItemCardNormalBinding) {
            val binding = baseHolder.binding as ItemCardNormalBinding
            val answerList = askBean.answers
            // For this layout the list is non-empty, as guaranteed by getContentViewType.
            if (answerList != null) {
                binding.setAsk(askBean)
                val media = answerList[0].media
                if (media != null) {
                    val videoSourceBean = VideoSourceUtils.getVideoSource(media.mediaVideo)
                    if (videoSourceBean != null) {
                        // The video's constraints are cleared and rebuilt on every bind, because a
                        // recycled holder may still have the ratio and width of a different video.
                        val constraintSet = ConstraintSet()
                        constraintSet.clone(binding.cardDebris.cardDebris.bodyLayout)
                        constraintSet.clear(R.id.layout_video)
                        constraintSet.setDimensionRatio(R.id.layout_video, VideoSourceUtils.getDimensionRatio(videoSourceBean))
                        // The side arguments are ConstraintSet's START (6), TOP (3) and END (7),
                        // and 0 is PARENT_ID, so the video is pinned to the parent's start and
                        // top.
                        constraintSet.connect(R.id.layout_video, 6, 0, 6)
                        constraintSet.connect(R.id.layout_video, 3, 0, 3)
                        // Taller-than-wide videos are not stretched to the parent's end
                        if (videoSourceBean.height > videoSourceBean.width) {
                            // For example, 1080x1920 has height greater than width, so the video
                            // takes 65% of the parent's width. A landscape or square video gets
                            // its end pinned to the parent instead and spans the full width.
                            constraintSet.constrainPercentWidth(R.id.layout_video, 0.65f)
                        } else {
                            constraintSet.connect(R.id.layout_video, 7, 0, 7)
                        }
                        constraintSet.applyTo(binding.cardDebris.cardDebris.bodyLayout)
                    }
                    // This still runs when no video source is found, and then the body layout
                    // keeps whatever constraints it had before.
                    binding.setContentMedia(media)

                    binding.cardDebris.cardDebris.detailText.text = SpanHighlighter.highlightKeyword(ContextCompat.getColor(
                        binding.cardTitleConstr.context, R.color.color_00C490),
                        media.mediaInfo.title,
                        searchContent)
                }
                binding.cardTitleConstr.setTitle(askBean.title, searchContent, ContextCompat.getColor(binding.cardTitleConstr.context,
                        R.color.color_00C490),
                    binding.cardTitleConstr.context)
                bindDebugInfo(position, binding)

                // Flushing the pending bindings now keeps a recycled view from showing the
                // previous item's data until the next frame.
                binding.executePendingBindings()
                if (!askBean.isExposed) {
                    askBean.isExposed = true
                    StatisticTracker.reportExposure(position, askBean.id, answerList[0], createFeedStatistic(position),
                        channelId)
                }

                if (baseHolder is NormalCardViewHolder) {
                    baseHolder.bindAnswer(answerList[0], createFeedStatistic(position))
                }
            }
        }
    }

    // Shows recommendation debug details when the local debug config is enabled
    private fun bindDebugInfo(position: Int, binding: ItemCardNormalBinding) {
        // This is read on every bind. When it is off, recText visibility is left as the layout or
        // the previous bind set it.
        if (Managers.getLocalConfigManager().config.bigDate.showDebug) {
            val debugInfo = getItem(position).getDebugInfo<DebugInfo>()
            binding.recText.visibility = View.VISIBLE
            val builder = StringBuffer().also {
                it.append("questionId : ").append(debugInfo.questionId)
                it.append("\n")
                // Only the first DebugContent is printed, for example "questionId : q\nanswer_id :
                // a\nrecType : t\nrecScore : s". With no contents, only the question line appears.
                if (null != debugInfo.contents && debugInfo.contents.isNotEmpty()) {
                    it.append("answer_id : ").append((debugInfo.contents.elementAt(0) as DebugContent).answerId)
                    it.append("\n")
                    it.append("recType : ").append((debugInfo.contents.elementAt(0) as DebugContent).recType)
                    it.append("\n")
                    it.append("recScore : ").append((debugInfo.contents.elementAt(0) as DebugContent).recScore)
                }
            }

            binding.recText.text = builder.toString()
        }
    }

    // Search results also carry the query and a request id
    fun createFeedStatistic(position: Int): NowFeedStatisticBean {
        // Copying to a local lets the null check smart-cast. In search mode the bean also gets the
        // query and a new request id from RequestUtils on every call.
        val query = searchContent
        val statisticBean = NowFeedStatisticBean(getItem(position).statistic)
        if (query == null) {
            statisticBean.setChannelId(channelId)
            statisticBean.setPosition(position)
            return statisticBean
        }
        statisticBean.setSearchContent(query)
        statisticBean.setPosition(position)
        statisticBean.setRequestId(RequestUtils.createRequestId(query))
        statisticBean.setChannelId(channelId)
        return statisticBean
    }

    /**
     * Nothing is re-bound here, so the new text only affects views bound after this call.
     */
    fun updateSearchContent(searchContent: String?) {
        this.searchContent = searchContent
    }

    companion object {
        const val NO_ASK_ANSWER_TYPE = 291
        const val ASK_NORMAL_TYPE = 292
    }

}
