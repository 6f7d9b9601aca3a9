/*
 * Builds another user's detail page on top of BaseUserDetailFragment by adding toolbar buttons and
 * an options dialog. A back button is always added to the top navigation bar. A "more" button is
 * added unless the logged-in user is viewing their own uid. That button reads the UserAccount from
 * the view model's loaded response and opens a centred dialog that offers blacklisting or
 * reporting. The fragment also subscribes to the default EventBus between the base class's
 * register and unregister hooks.
 */
package com.yixia.know.page.person.detail

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.module.biz.base.bean.event.BusEvent
import app.manager.Managers
import teenager.bean.UserAccount
import app.video.share.dialog.ReportDialog
import app.ui.binding.FragmentUserDetailBinding
import app.share.dialog.CenterDialog
import app.module.common.page.user.detail.BaseUserDetailFragment
import app.helper.DensityUtils
import app.model.ApiResponse
import com.yixia.know.R
import com.yixia.know.widgets.UserFunctionWidget
import com.yixia.module.common.bean.UserBean
import com.yixia.module.common.ui.view.ImageButton
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OtherFragment : BaseUserDetailFragment() {

    companion object {

        @JvmStatic
        fun newInstance(uid: String) = OtherFragment().apply {
            // The uid travels in the arguments Bundle under the "uid" key, so it survives fragment
            // recreation.
            arguments = Bundle().apply {
                putString("uid", uid)
            }
        }
    }


    // <editor-fold defaultstate="collapsed" desc="屏幕事件">
    // <editor-fold defaultstate="collapsed" desc="Click">
    private fun onBackClick(view: View) {
        back()
    }
    /**
     * Both casts are nullable, so the dialog opens only after the user space source holds a
     * response whose data is a UserAccount.
     */
    private fun onMoreClick(view: View) {
        (userDetailViewModel?.userSpaceSource?.liveData?.value as ApiResponse<*>?)?.run {
            (data as UserAccount?)?.let {
                showMoreDialog(it.user)
            }
        }
    }
    // </editor-fold>

    // </editor-fold>


    private fun showMoreDialog(bean: UserBean) {
        // A detached fragment has no context to build the dialog, so the method quietly returns.
        val ctx = context ?: return
        val dialog = CenterDialog.Builder(ctx).createWithLayout(R.layout.dialog_user_more)
        val widget: UserFunctionWidget? = dialog.findViewById<UserFunctionWidget>(R.id.widget_fun)
        val closeView: TextView? = dialog.findViewById(R.id.txt_close)
        closeView?.setOnClickListener { view ->
            dismissDialog(dialog, view)
        }
        val relationInfo = bean.relation
        // Without relation info, the widget's state is never set and it keeps whatever it starts
        // with.
        relationInfo?.let {
            val isBlack = it.isBlack
            widget?.setState(isBlack, bean.userId)
        }
        widget?.setOnItemClickListener { which ->
            when (which) {
                // Item 1 only flips the local isBlack flag before refreshing and closing. With a
                // null relation nothing is flipped, but refreshFollowState still runs.
                1 -> {
                    //拉黑
                    bean.relation?.let {
                        val isBlack = it.isBlack
                        bean.relation?.isBlack = !isBlack
                    }
                    refreshFollowState()
                    dialog.dismiss()

                }
                2 -> {
                    //举报
                    dialog.dismiss()
                    // The report targets this bean's userId, and the dialog is forced into night
                    // mode.
                    ReportDialog.ReportDialogBuilder(context).setNight(true)
                            .setContent(bean.userId, "3")
                            .build().show()
                }
                else -> {
                    dialog.dismiss()
                }
            }
        }
        dialog.show()
    }

    private fun dismissDialog(dialog: CenterDialog, view: View) {
        dialog.dismiss()
    }

    override fun addToolbarButtons(view: View) {
        super.addToolbarButtons(view)
        ImageButton(context).also { btn ->
            btn.setImageResource(R.drawable.icon_back_white)
            btn.setOnClickListener {v ->onBackClick(v)}

        }.also { btn ->
            (binding as FragmentUserDetailBinding).topNavigation.addView(btn, ConstraintLayout.LayoutParams(DensityUtils.dpToPx(context, 50f), 0).apply {
                // 0 is ConstraintLayout's parent id, and the height of 0 means match constraints,
                // so the 50dp-wide button is pinned to the parent's start and stretched from top
                // to bottom.
                startToStart = 0
                topToTop = 0
                bottomToBottom = 0
            })
        }

        // Short-circuiting reads the logged-in user only when someone is logged in. A viewer on
        // their own page gets only the back button.
        if (uid == null || !Managers.getMemberManager().isLoggedIn || Managers.getMemberManager().user.userId != uid) {
            ImageButton(context).also { btn ->
                btn.setImageResource(R.drawable.icon_more_point)
                btn.setOnClickListener {v ->onMoreClick(v)}

            }.also { btn ->
                (binding as FragmentUserDetailBinding).topNavigation.addView(btn, ConstraintLayout.LayoutParams(DensityUtils.dpToPx(context, 50f), 0).apply {
                    // This mirrors the back button but is pinned to the parent's end.
                    endToEnd = 0
                    topToTop = 0
                    bottomToBottom = 0
                })
            }
        }


    }

    override fun registerEventBus(view: View) {
        super.registerEventBus(view)
        EventBus.getDefault().register(this)
    }

    override fun unregisterEventBus() {
        // Unregistering runs before the base teardown, the reverse of registration order.
        EventBus.getDefault().unregister(this)
        super.unregisterEventBus()
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventHappen(event: BusEvent?) {

    }


    //<editor-fold defaultstate="collapsed" desc="override">
    override fun onRetry() {
    }

    // </editor-fold>

}
