/*
 * Builds the side menu of the "mine" page and keeps it in sync with its host through a
 * MineViewModel taken from the parent fragment, which the host reads too. The menu's root layout
 * observes the shared menuOpen() value. Each entry's tap may log a click, then routes to a page,
 * often after a login check, and finally sets menuOpen() to false after a short delay. The cache
 * entry is shown only while remote config allows caching, and an EventBus subscription refreshes
 * that on each VerifyCodeEvent.
 */
package com.yixia.know.page.mine

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import app.base.BaseFragment
import app.manager.Managers
import verifycode.VerifyCodeEvent
import com.app.main.page.menu.model.MineViewModel
import app.report.event.FromSourceEvent
import app.log.LogDispatcher
import com.yixia.know.R
import com.yixia.know.page.mine.widget.MenuRootLayout
import com.yixia.module.teenager.ui.activity.SetKidsModeActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MenuFragment: BaseFragment() {

    /**
     * Scoped to the parent fragment so this instance is the same one MineFragment gets from
     * ViewModelProvider(this); it is null when there is no parent, and then the menu neither
     * observes nor closes.
     */
    private val indexViewModel by lazy {
        parentFragment?.let { ViewModelProvider(it)[MineViewModel::class.java] }
    }

    private var rootLayout:MenuRootLayout? = null

    override fun getLayoutId(): Int = R.layout.fragment_mine_menu

    override fun onViewReady(rootView: View) {
        rootLayout = rootView as MenuRootLayout
    }

    override fun initViews(rootView: View) {
        // Relies on onViewReady having set rootLayout first; if it is null no observer is
        // attached.
        rootLayout?.let { indexViewModel?.menuOpen()?.observe(viewLifecycleOwner, it) }
        rootView.findViewById<View>(R.id.txt_cache)!!.visibility = if (Managers.getRemoteConfigManager().getConfig().getCacheConfig()?.allowCache == true) View.VISIBLE else View.GONE
    }

    override fun bindData(rootView: View) {
        rootView.findViewById<View>(R.id.txt_lick)!!.setOnClickListener(::onClick)
        rootView.findViewById<View>(R.id.txt_collect)!!.setOnClickListener(::onClick)
        rootView.findViewById<View>(R.id.txt_browse)!!.setOnClickListener(::onClick)
        rootView.findViewById<View>(R.id.txt_cache)!!.setOnClickListener(::onClick)
        rootView.findViewById<View>(R.id.txt_follow)!!.setOnClickListener(::onClick)
        rootView.findViewById<View>(R.id.txt_yong)!!.setOnClickListener(::onClick)
        rootView.findViewById<View>(R.id.txt_black_list)!!.setOnClickListener(::onClick)
        rootView.findViewById<View>(R.id.txt_opinion)!!.setOnClickListener(::onClick)
        rootView.findViewById<View>(R.id.txt_setting)!!.setOnClickListener(::onClick)
        // The guard keeps a repeated bindData from registering twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    private fun onClick(view: View) {
        when (view.id) {
            R.id.txt_lick -> {
                LogDispatcher.log(10,"mystetting_click",FromSourceEvent(7))
                openCommonPage(4)

            }
            R.id.txt_collect -> {
                LogDispatcher.log(10,"mystetting_click",FromSourceEvent(8))
                openCommonPage(5)

            }
            R.id.txt_browse -> {
                LogDispatcher.log(10,"mystetting_click",FromSourceEvent(9))
                ARouter.getInstance().build("/home/recently").navigation()
            }
            R.id.txt_cache -> {
                LogDispatcher.log(10,"mystetting_click",FromSourceEvent(10))
                startActivity(Intent(context, CacheActivity::class.java))
            }
            R.id.txt_follow -> {
                // Returning here also skips the delayed close below, so the menu stays open behind
                // the login page.
                if (!Managers.getMemberManager().isLoggedIn()) {
                    ARouter.getInstance().build("/home/login").withInt("from", 118022).navigation(requireActivity())
                    return
                }
                LogDispatcher.log(10,"mystetting_click",FromSourceEvent(11))
                ARouter.getInstance().build("/home/follow/question").navigation()
            }
            // The block-list and kids-mode entries log no click event.
            R.id.txt_black_list -> ARouter.getInstance().build("/home/common").withInt("start", 6).navigation()
            R.id.txt_opinion -> {
                LogDispatcher.log(10,"mystetting_click",FromSourceEvent(12))
                ARouter.getInstance().build("/home/feedback").navigation()
            }
            R.id.txt_setting -> {
                LogDispatcher.log(10,"mystetting_click",FromSourceEvent(13))
                ARouter.getInstance().build("/home/setting").navigation()
            }
            R.id.txt_yong -> startActivity(Intent(context, SetKidsModeActivity::class.java))
        }
        // close the menu shortly after an entry was chosen
        lifecycleScope.launch {
            delay(500)
            indexViewModel?.menuOpen()?.value = false
        }
    }

    /**
     * Sends a logged-out user to login with its own "from" value instead; the return only leaves
     * this method, so onClick still closes the menu.
     */
    private fun openCommonPage(start: Int) {
        if (!Managers.getMemberManager().isLoggedIn()) {
            ARouter.getInstance().build("/home/login").withInt("from", 118023).navigation()
            return
        }
        ARouter.getInstance().build("/home/common").withInt("start", start).navigation()
    }

    override fun loadData() {
    }

    override fun onDestroy() {
        // Paired with the register call in bindData; it happens in onDestroy rather than when the
        // view goes, so events may arrive without a view.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventHappen(event: VerifyCodeEvent) {
        // Uses the nullable view so an event arriving after the view is gone does nothing.
        view?.findViewById<View>(R.id.txt_cache)?.visibility = if (Managers.getRemoteConfigManager().getConfig().getCacheConfig()?.allowCache == true) View.VISIBLE else View.GONE
    }
}
