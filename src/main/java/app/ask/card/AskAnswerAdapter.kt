/*
 * Feeds question items into a playing video feed, picking one of three card layouts for each item
 * from its answers and answer type, and builds the loading and no-more footer rows.
 * getContentViewType picks the type and onCreateContentViewHolder maps it to a holder builder; the
 * two answer holders share the adapter's lifecycle, play position and click dispatch.
 */
package app.ask.card

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.yixia.know.R
import com.yixia.know.library.bean.AskBean
import com.yixia.module.video.feed.adapter.PlayingFeedAdapter
import app.helper.DensityUtils
import app.card.AnswerCardHolders
import app.card.AnswerSpecialHolders
import app.card.AskCardHolders.CardViewHolderBuilder

class AskAnswerAdapter(lifecycle: Lifecycle) :
        PlayingFeedAdapter(lifecycle){

    /**
     * These are the view type ids that getContentViewType returns and onCreateContentViewHolder
     * matches, so changing one value must keep them distinct.
     */
    companion object Constants{
        const val NO_ASK_ANSWER_TYPE = 291
        const val ASK_ANSWER_NORMAL = 292
        const val ASK_NORMAL = 293
    }


    override fun getContentViewType(position: Int): Int {
        // Every item's content is cast to AskBean, so any other content type throws
        // ClassCastException here.
        val askBean = getItem(position).content as AskBean
        // This is true when answers is null (null != false) or empty, so those items become
        // NO_ASK_ANSWER_TYPE before answerType is checked; answerType 1 then wins over a non-empty
        // list.
        return if (askBean.answers?.isNullOrEmpty() != false){
            NO_ASK_ANSWER_TYPE
        }else if (askBean.answerType == 1){
            ASK_NORMAL
        }else if (!askBean.answers!!.isNullOrEmpty()){
            ASK_ANSWER_NORMAL
        }else NO_ASK_ANSWER_TYPE
    }

    override fun onCreateContentViewHolder(vp: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            // The lambda reads playPosition each time it is called, so the holder gets the
            // adapter's current value rather than the one at creation.
            ASK_ANSWER_NORMAL -> AnswerCardHolders.Builder(vp)
                    .setPlayPositionProvider { playPosition }
                    .setOnItemClickListener{ position, viewHolder, view ->
                        dispatchItemClick(position,viewHolder,view)
                    }
                    .setLifecycle(lifecycle)
                    .build()

            ASK_NORMAL -> AnswerSpecialHolders.Builder(vp)
                    .setPlayPositionProvider { playPosition }
                    .setOnItemClickListener{ position, viewHolder, view ->
                        dispatchItemClick(position,viewHolder,view)
                    }
                    .setLifecycle(lifecycle)
                    .build()

            else ->  CardViewHolderBuilder(vp)
                    .setEnabled(true)
                    .build()
        }
    }

    override fun createLoadingView(parent: ViewGroup): View? {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_adapter_item_loading, null, true)
        // The view is inflated without a parent and so has no layout params; full width and
        // wrapped height are set explicitly.
        view.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        return view
    }


    /*
    * 没有更多
    * */
    override fun createNoMoreView(parent: ViewGroup): View? {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.view_adapter_item_more,
            null, true
        )
        val params: ViewGroup.MarginLayoutParams = RecyclerView.LayoutParams(
            -1, -2
        )
        params.setMargins(0, 0, 0, DensityUtils.dip(parent.context, 15))
        view.layoutParams = params
        return view
    }


}
