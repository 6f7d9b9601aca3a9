/*
 * Puts a CommonNavigator on the MagicIndicator with one TabTitle per title and binds it to the
 * ViewPager, so page changes reach the titles through onSelected and onDeselected, which set their
 * color and weight. Tapping a title sets the pager's current page.
 */
package com.yixia.know.page.issue

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager.widget.ViewPager
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/** Tab titles over the pages of [pager]; a title tap shows its page. */
fun MagicIndicator.showTabs(pager: ViewPager, titles: () -> List<String>) {
    val navigator = CommonNavigator(context)
    navigator.adapter = object : CommonNavigatorAdapter() {
        // titles() is called on each use rather than once, so the count and the text come from its
        // current list.
        override fun getCount(): Int = titles().size

        override fun getTitleView(context: Context, index: Int): IPagerTitleView = TabTitle(context).apply {
            text = titles()[index]
            setOnClickListener { pager.currentItem = index }
        }

        // No indicator is drawn, so only the title style marks the page shown.
        override fun getIndicator(context: Context): IPagerIndicator? = null
    }
    setNavigator(navigator)
    ViewPagerHelper.bind(this, pager)
}

/** A tab title: bold and dark when its page shows. */
private class TabTitle(context: Context) : AppCompatTextView(context), IPagerTitleView {
    init {
        gravity = Gravity.CENTER
        textSize = 15f
        // The padding is 40 pixels on each side, not dp.
        setPadding(40, 0, 40, 0)
        // A new title starts in the unselected style until the pager selects it.
        onDeselected(0, 0)
    }

    override fun onSelected(index: Int, totalCount: Int) {
        setTextColor(0xFF333333.toInt())
        typeface = Typeface.DEFAULT_BOLD
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        setTextColor(0xFF999999.toInt())
        typeface = Typeface.DEFAULT
    }

    /**
     * Nothing changes during a swipe; the style switches only on selection.
     */
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
    }
}
