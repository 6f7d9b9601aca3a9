/*
 * Lists subtitle choices in a load-more RecyclerView and highlights the entry whose language
 * equals the language property. Each row's root view is a TextView. Selected rows get a
 * translucent white background, green text and a small yellow rounded bar below the text. Other
 * rows are reset to a transparent background, white text and no drawable. A click on any row is
 * handed to dispatchItemClick with 0 and the row's holder.
 */
package app.player.subtitle

import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.helper.DensityUtils
import com.base.lib.ui.ClickListener
import app.recycler.LoadMoreAdapter
import com.yixia.module.common.bean.SubtitleBean
import com.yixia.module.video.core.R

class SubtitleAdapter(language: String) : LoadMoreAdapter<SubtitleBean, SubtitleAdapter.SubtitleViewHolder>() {

    /**
     * A plain property with no setter logic, so rows already drawn keep their old highlight until
     * they are rebound.
     */
    var language = language

    override fun onCreateContentViewHolder(parent: ViewGroup, contentViewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.m_video_widget_control_landscape_pop_subtitle_item, parent, false)
        return SubtitleViewHolder(view)
    }

    override fun onBindContentViewHolder(holder: SubtitleViewHolder, contentViewType: Int, position: Int, payloads: MutableList<Any>) {
        val text = holder.itemView as TextView
        // With no item the recycled row keeps its earlier text and styling.
        val item = getItem(position) ?: return
        text.text = item.title
        if (item.language == language) {
            text.setBackgroundColor(0x33FFFFFF)
            text.setTextColor(0xFF00C490.toInt())
            val r = DensityUtils.dpToPxFloat(text.context, 2f)
            // Eight equal radii round all four corners by 2dp.
            val shape = RoundRectShape(floatArrayOf(r, r, r, r, r, r, r, r), null, null)
            val drawable = ShapeDrawable(shape).also { d ->
                d.intrinsicWidth = DensityUtils.dpToPx(text.context, 8f)
                d.intrinsicHeight = DensityUtils.dpToPx(text.context, 5f)
                d.paint.color = 0xFFFFEB00.toInt()
            }
            // Intrinsic bounds give the bar its 8dp by 5dp size below the text.
            text.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable)
        } else {
            // Each style set in the selected branch is undone here because rows are recycled.
            text.setBackgroundColor(Color.TRANSPARENT)
            text.setTextColor(Color.WHITE)
            text.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }

    inner class SubtitleViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        init {
            // The listener keeps this holder so the dispatched click carries it.
            v.setOnClickListener(SubtitleClickListener(this))
        }

        inner class SubtitleClickListener(private val holder: SubtitleViewHolder) : ClickListener() {

            override fun onViewClick(v: View?) {
                dispatchItemClick(0, holder, v)
            }
        }
    }
}
