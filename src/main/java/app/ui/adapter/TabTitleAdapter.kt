/*
 * Feeds MagicIndicator's CommonNavigator one TitleView per string in titles and draws no
 * indicator. addItems appends titles and tells the navigator to rebuild, and each view reports its
 * index to the listener set through setOnItemClickListener. The navigator calls onSelected and
 * onDeselected to switch a title between bold #222222 and plain #999999.
 */
package app.ui.adapter

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import app.helper.DensityUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * Tab titles of a MagicIndicator: the selected one bold and dark; a tap reports its position.
 */
class TabTitleAdapter : CommonNavigatorAdapter() {

    private val titles = ArrayList<String>()
    private var clickListener: ((Int) -> Unit)? = null

    /**
     * Items are appended, not replaced, so calling this twice with the same list shows every title
     * twice.
     */
    fun addItems(items: List<String>) {
        titles.addAll(items)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (Int) -> Unit) {
        clickListener = listener
    }

    override fun getCount(): Int = titles.size

    /**
     * The click lambda reads clickListener only when tapped, so a listener set after the views
     * exist still gets taps; with none set a tap does nothing.
     */
    override fun getTitleView(context: Context, index: Int): IPagerTitleView = TitleView(context).apply {
        text = titles[index]
        setOnClickListener { clickListener?.invoke(index) }
    }

    /**
     * Returning null leaves the navigator without an indicator, so only the title style marks the
     * selected tab.
     */
    override fun getIndicator(context: Context): IPagerIndicator? = null

    private class TitleView(context: Context) : AppCompatTextView(context), IPagerTitleView {
        init {
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            val padding = DensityUtils.dpToPx(context, 16f)
            setPadding(padding, 0, padding, 0)
            // Each view starts in the deselected style, grey and plain, until the navigator
            // selects one.
            onDeselected(0, 0)
        }

        override fun onSelected(index: Int, totalCount: Int) {
            setTextColor(Color.parseColor("#222222"))
            // isFakeBoldText changes only the Paint, so invalidate() is what makes the view redraw
            // with the new weight.
            paint.isFakeBoldText = true
            invalidate()
        }

        override fun onDeselected(index: Int, totalCount: Int) {
            setTextColor(Color.parseColor("#999999"))
            paint.isFakeBoldText = false
            invalidate()
        }

        /**
         * Swipe progress is ignored, so the style switches at once on select and deselect instead
         * of fading during a drag.
         */
        override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        }

        override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        }
    }
}
