/*
 * Shows the signed-in member's own user page by extending the shared user detail fragment and
 * adding a question-publishing button and a menu toggle to its top navigation. The menu's open
 * state lives in a MineViewModel scoped to the parent fragment. The more button toggles it, a tap
 * on the root closes it, and the root layout observes it. EventBus events keep the page current: a
 * login change swaps in a freshly created instance, a follow change adjusts the cached follow
 * count, and an empty event reloads the member's data. Bus registration happens in initObservers
 * and is undone in onDestroyView.
 */
package app.mine.ui

import androidx.lifecycle.ViewModelProvider
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.helper.DensityUtils
import app.module.common.page.user.detail.BaseUserDetailFragment
import com.app.main.page.menu.model.MineViewModel
import com.base.lib.ui.ClickListener
import app.log.LogDispatcher
import app.manager.Managers
import app.model.ApiResponse
import app.model2.FollowState
import app.model2.LoginState
import app.report.event.FromSourceEvent
import app.ui.binding.FragmentUserDetailBinding
import com.yixia.know.R
import com.yixia.know.page.mine.widget.MineRootLayout
import com.yixia.module.common.ui.view.Button
import com.yixia.module.common.ui.view.ImageButton
import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import teenager.bean.EmptyBean
import teenager.bean.UserAccount

class MineFragment : BaseUserDetailFragment() {
    private var mineViewModel: MineViewModel? = null
    private var rootLayout: MineRootLayout? = null

    companion object {
        @JvmStatic
        fun create(): MineFragment {
            val fragment = MineFragment()
            val bundle = Bundle()
            val result = if (Managers.getMemberManager().isLoggedIn) Managers.getMemberManager().user else null
            // When nobody is signed in, the bundle stays empty, so the page gets no uid.
            if (result != null) {
                bundle.putString(ARG_PARAM_UID, result.userId)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Left empty, so this page does no loading of its own at this hook; the EmptyBean handler
     * starts a load instead.
     */
    override fun onLoadData() {

    }


    private fun toggleMineMenu(view: View) {
        // A null or false value becomes true and true becomes false; with no view model the call
        // does nothing.
        mineViewModel?.menuOpen()?.value = mineViewModel?.menuOpen()?.value != true
    }

    private fun hideMineMenu(view: View) {
        mineViewModel?.menuOpen()?.value = false
    }

    override fun initViews(v: View) {
        super.initViews(v)
        // If there is no parent fragment, mineViewModel stays null and every menu call becomes a no-op.
        parentFragment?.let {
            mineViewModel = ViewModelProvider(it).get(MineViewModel::class.java)
        }
        // The layout's root view must be a MineRootLayout, or this cast throws.
        rootLayout = v as MineRootLayout

        val button = Button(requireContext())
        button.setTextColor(Color.WHITE)
        button.textSize = 14F
        button.gravity = Gravity.CENTER_VERTICAL
        button.compoundDrawablePadding = DensityUtils.dpToPx(button.context, 4f)
        button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_index_mine_top_question, 0, 0, 0)
        button.text = "提问题"
        button.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                LogDispatcher.log(10, "mystetting_click", FromSourceEvent(4))
                // Opens the question-publishing route within the hosting activity.
                ARouter.getInstance().build("/home/publish/question").navigation(requireActivity())
            }
        })

        val navigation = binding.topNavigation
        // The width wraps the text; the height is left to the constraints.
        var group = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT)
        group.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        group.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        group.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        group.marginStart = DensityUtils.dpToPx(requireContext(), 15f)
        navigation.addView(button, group)

        //user_more
        val moreButton = ImageButton(requireContext())
        moreButton.setImageResource(R.drawable.icon_me_more)
        moreButton.scaleType = ImageView.ScaleType.CENTER
        moreButton.setOnClickListener {
            toggleMineMenu(it)
        }
        // Fixed 50dp width; the 0 height and the 0 anchors are MATCH_CONSTRAINT and PARENT_ID,
        // which pin the button to the parent's end, top and bottom.
        group = ConstraintLayout.LayoutParams(DensityUtils.dpToPx(requireContext(), 50f), 0)
        group.endToEnd = 0
        group.topToTop = 0
        group.bottomToBottom = 0
        navigation.addView(moreButton, group)
    }

    override fun initObservers(v: View) {
        super.initObservers(v)
        // Paired with the unregister in onDestroyView() so the bus stops delivering to this fragment.
        EventBus.getDefault().register(this)
        if (parentFragment != null) {
            rootLayout?.let {
                // The root layout itself acts as the observer, tied to the view lifecycle so it
                // stops receiving values once the view is destroyed.
                mineViewModel?.menuOpen()?.observe(viewLifecycleOwner, it)
            }
            // Any tap on the root closes the menu; only wired when there is a parent fragment.
            v.setOnClickListener {
                hideMineMenu(it)
            }
        }
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LoginState) {
        // Signed in or out: a new page for the member now (or none), so the head and the tabs
        // take that member's uid.
        parentFragmentManager.beginTransaction().replace(id, create(), tag).commitAllowingStateLoss()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventHappen(t: FollowState?) {
        // The count is read from the last response cached in the user space source, so nothing
        // changes until that data has loaded.
        val apiResponse = userDetailViewModel?.userSpaceSource?.liveData?.value as ApiResponse<*>?
        val bean = apiResponse?.data as UserAccount?
        val data = bean?.user?.stats
        if (data != null && t != null) {
            //修改当前用户数
            if (t.isFollow) {
                // The cached stats object is changed in place without a reload: for example,
                // followNum 10 becomes 11 on a follow and 9 on an unfollow.
                data.followNum += 1
            } else {
                data.followNum += -1
            }
            (binding as FragmentUserDetailBinding).headWidget.setFollowing(data.followNum)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(t: EmptyBean) {
        (if (Managers.getMemberManager().isLoggedIn) Managers.getMemberManager().user else null)?.also {
            // The uid is written back into the arguments so they match the data being loaded.
            arguments?.putString(ARG_PARAM_UID, it.userId)
            userDetailViewModel?.userSpaceSource?.load(UserRequest(it.userId))
        }
    }

}
