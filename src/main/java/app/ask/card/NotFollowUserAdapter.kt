/*
 * Lists recommended users the viewer does not follow, one data-bound row each, with a follow
 * button and an avatar that opens the user's page. Binding sets the button's label, icon and
 * selection from the user's relation. A follow tap by a logged-in user puts the button into
 * loading and passes the row's data index to the listener set through setOnFollowUserListener. A
 * later bind runs updateFollowButton again, which can end that loading.
 */
package app.ask.card

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.yixia.know.R
import com.yixia.module.common.bean.UserBean
import com.yixia.module.common.ui.view.CenterButton
import app.feed.videocard.BaseViewHolder
import app.ui.binding.NotFollowRecBinding
import app.manager.Managers
import app.base.FooterAdapter

class NotFollowUserAdapter : FooterAdapter<UserBean, BaseViewHolder>() {

    private var onFollowUserListener: ((Int) -> Unit)? = null

    override fun onCreateContentViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent?.context),
                R.layout.item_not_follow_rec_layout,
                parent, false
            )
        return BaseViewHolder(binding)
    }

    fun setOnFollowUserListener(listener: ((Int) -> Unit)?) {
        this.onFollowUserListener = listener
    }

    override fun onBindContentViewHolder(
        holder: BaseViewHolder,
        position: Int,
        dataPosition: Int,
        payloads: MutableList<Any>
    ) {
        val binding = holder.binding
        // Rows whose binding is not NotFollowRecBinding are left unbound.
        if (binding is NotFollowRecBinding) {
            val item = getItem(dataPosition)

            item?.let {
                binding.user = it
                it.relation?.let { relation ->
                    updateFollowButton(binding.followButton, relation.isFollow)
                }

            }
            // The listener receives the data index captured at bind time, not the adapter
            // position.
            binding.followButton.setOnClickListener { onFollowClick(holder, dataPosition, it) }
            binding.avatarImage.setOnClickListener { onUserAvatarClick(item, it) }
            // Applies the new user to the views now instead of on the next frame.
            binding.executePendingBindings()
        }
    }

    private fun updateFollowButton(button: CenterButton, isFollow: Boolean) {
        // Loading is stopped only while the submit button has compound drawables, which only the
        // not-followed branch below sets.
        if (button.submitButton.hasCompoundDrawables()) {
            button.stopLoading()
        }
        if (isFollow) {
            button.submitButton?.setCompoundDrawables(null, null, null, null)
            button.submitButton?.text = "已关注"
        } else {
            button.submitButton?.text = "关注"
            button.submitButton?.setCompoundDrawablesWithIntrinsicBounds(
                button.context?.let { ContextCompat.getDrawable(it, R.drawable.icon_not_follow_rec) },
                null,
                null,
                null
            )
        }
        // Selected means the user is not yet followed.
        button.isSelected = !isFollow
    }

    private fun onUserAvatarClick(itemData: UserBean, v: View) {
        ARouter.getInstance()
            .build("/home/user")
            .withString("uid", itemData.userId)
            .navigation()
    }

    private fun onFollowClick(holder: BaseViewHolder, position: Int, v: View) {
        // A logged-out user is sent to the login route, and neither the loading state nor the
        // listener is triggered.
        if (!Managers.getMemberManager().isLoggedIn()) {
            ARouter.getInstance()
                .build("/home/login")
                .withInt("from", 118003)
                .navigation(v.context)
            return
        }

        (holder.binding as NotFollowRecBinding).followButton.startLoading()
        onFollowUserListener?.invoke(position)
    }

}
