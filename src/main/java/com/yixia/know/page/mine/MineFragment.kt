/*
 * Hosts the "mine" page as a drawer, with the profile screen in the main container and
 * MenuFragment in the menu container. Opening and closing follow the menuOpen() value of a
 * MineViewModel owned by this fragment, which MenuFragment also reaches through its
 * parentFragment.
 */
package com.yixia.know.page.mine

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import com.app.main.page.menu.model.MineViewModel
import app.report.event.FromSourceEvent
import app.log.LogDispatcher
import com.yixia.know.R
import com.yixia.know.page.mine.widget.DrawerLayout

class MineFragment : BaseFragment() {

    private var drawerLayout: DrawerLayout? = null

    override fun getLayoutId(): Int = R.layout.fragment_mine

    override fun onViewReady(rootView: View) {
        drawerLayout = rootView.findViewById(R.id.view_page)
    }

    override fun initViews(rootView: View) {
        // Child fragments are restored after recreation, so this check keeps both from being added
        // a second time.
        if (childFragmentManager.findFragmentByTag("MenuFragment") == null) {
            childFragmentManager.beginTransaction()
                    .add(R.id.layout_main, app.mine.ui.MineFragment.create(), "MeFragment")
                    .add(R.id.layout_menu, MenuFragment(), "MenuFragment")
                    .commit()
        }
    }

    override fun bindData(rootView: View) {
        ViewModelProvider(this)[MineViewModel::class.java].menuOpen().observe(viewLifecycleOwner) {
            // Each change opens or closes the drawer, and every opening logs a click event.
            drawerLayout?.setOpen(it)
            if (it) LogDispatcher.log(10,"mystetting_click",FromSourceEvent(6))
        }
    }

    override fun loadData() {
    }
}
