/*
 * Shows a tabbed screen of what a user follows, with a tab strip kept in step with a ViewPager.
 * isReady captures the "userId" extra from the launching intent. initAfterReady then uses that id
 * to pick the tab titles and to configure the FollowPagerAdapter, so it depends on isReady having
 * run first. loadData makes tapping a tab title switch pages, and onClick closes the screen from
 * the back button.
 */
package com.yixia.know.page.person.follow

import android.view.View
import androidx.viewpager.widget.ViewPager
import app.base.feature.adapter.FollowPagerAdapter
import app.ui.adapter.TabTitleAdapter
import app.manager.Managers
import com.alibaba.android.arouter.facade.annotation.Route
import com.yixia.know.R
import com.yixia.module.common.core.BaseNightActivity
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

@Route(path = "/home/following", name = "关注页面")
class FollowActivity : BaseNightActivity() {

    private var indicatorAdapter: TabTitleAdapter? = null
    /**
     * Stays null when the intent carries no "userId" extra; it then never equals a non-null
     * logged-in id, so only the first tab is shown.
     */
    private var userId: String? = null

    /**
     * Always reports ready; its only work is storing the intent extra for later setup.
     */
    override fun isReady(): Boolean {
        intent?.let {
            userId = it.getStringExtra("userId")
        }
        return true
    }

    override fun initAfterReady() {
        indicatorAdapter = TabTitleAdapter()
        val commonNavigator = CommonNavigator(activity)
        val items = ArrayList<String>()
        items.add("关注的人")
        // 只有查看自己的关注时才显示“关注的问题”
        if (Managers.getMemberManager().isLoggedIn() && Managers.getMemberManager()
                .getUser().getUserId() == userId
        ) {
            items.add("关注的问题")
        }
        // Holds one title, or two when a logged-in user is viewing their own id.
        indicatorAdapter?.addItems(items)
        commonNavigator.adapter = indicatorAdapter
        findViewById<MagicIndicator>(R.id.indicator_follow)!!.navigator = commonNavigator
        // Keeps one page on each side of the current one alive while swiping.
        findViewById<ViewPager>(R.id.viewpager_follow)!!.offscreenPageLimit = 1
        val followPagerAdapter = FollowPagerAdapter(this.supportFragmentManager, 1)
        // The id goes to the pager adapter before it is attached, so its pages are created for
        // that user.
        followPagerAdapter.setUserId(userId)
        findViewById<ViewPager>(R.id.viewpager_follow)!!.adapter = followPagerAdapter
        // Links the indicator and pager so that swiping moves the highlighted tab.
        ViewPagerHelper.bind(
            findViewById<MagicIndicator>(R.id.indicator_follow),
            findViewById<ViewPager>(R.id.viewpager_follow)
        )
    }

    override fun initListener() {
    }

    override fun loadData() {
        // Requires initAfterReady to have created the adapter first; otherwise the safe call skips
        // this and tab taps do nothing.
        indicatorAdapter?.setOnItemClickListener { position ->
            findViewById<ViewPager>(R.id.viewpager_follow)!!.currentItem = position
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_follow
    }

    override fun onDelayedStart() {
    }

    /**
     * Only the back button is handled, and other ids are ignored.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_back -> {
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        indicatorAdapter = null
    }
}
