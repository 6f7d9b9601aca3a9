/*
 * Shows follow messages, and each row carries a follow button. The button's visibility, icon and
 * loading state are set again on every bind, so a recycled holder loses the state of its previous
 * row. A tap on the button needs a logged-in member; otherwise it routes to the login page. A
 * logged-in tap starts the button's loading state and calls dispatchItemClick with 0. A row tap
 * calls it with 1, so the first argument names the control, not the list position. The member
 * manager is read both at bind time and at tap time.
 */
package app.message.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import app.base.FooterAdapter
import app.message.model.Message
import app.ui.binding.FollowItemBinding
import app.feed.videocard.BaseViewHolder
import app.manager.Managers
import com.yixia.know.R

class FollowMessageAdapter(val context: Context) :
        FooterAdapter<Message, BaseViewHolder>() {

    override fun onCreateContentViewHolder(group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(group?.context),
                R.layout.item_msg_list_follow, group, false
        )
        return MessageViewHolder(binding).apply {
            setOnItemClickListener { position, holder, view ->
                dispatchItemClick(position, holder, view)
            }
        }
    }

    override fun onBindContentViewHolder(holder: BaseViewHolder, viewType: Int, position: Int, payloads: MutableList<Any>) {
        if (holder.binding is FollowItemBinding) {
            getItem(position)?.let { message ->
                holder.binding.apply {
                    setModel(message)
                    // Hides the button on the member's own row: logged-in userId "42" with sender
                    // "42" gives GONE. Both branches set visibility, so a recycled row never keeps
                    // the previous row's choice.
                    if (Managers.getMemberManager().isLoggedIn() &&
                            Managers.getMemberManager().user.userId == message.senderUserInfo.userId) {
                        btFollowStatus.visibility = View.GONE
                    } else {
                        btFollowStatus.visibility = View.VISIBLE
                    }

                    // 恢复关注按钮
                    if (holder.binding.btFollowStatus.submitButton.isLoading) {
                        holder.binding.btFollowStatus.stopLoading()
                    }

                    // 根据状态设置
                    when (message.senderUserInfo.followStatus) {
                        0, 2 -> {
                            holder.binding.btFollowStatus.submitButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_follow_add, 0, 0, 0)
                        }
                        1 -> {
                            holder.binding.btFollowStatus.submitButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

                        }
                        3 -> {
                            holder.binding.btFollowStatus.submitButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        }
                        else -> {
                            holder.binding.btFollowStatus.submitButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_follow_add, 0, 0, 0)
                        }
                    }

                    // Login is checked when the button is tapped, not when the row is bound. A
                    // member who logs in after the row was bound can follow without a rebind.
                    btFollowStatus.setOnClickListener { view ->
                        if (!Managers.getMemberManager().isLoggedIn()) {
                            //没有登录 去登录
                            ARouter.getInstance().build("/home/login").navigation(context)
                            return@setOnClickListener
                        }
                        // The loading state set here is cleared only by the stopLoading step
                        // above, when this holder is bound again.
                        holder.binding.btFollowStatus.startLoading()
                        // Passes 0 instead of the row position, so code that handles it must find
                        // the message through the holder.
                        this@FollowMessageAdapter.dispatchItemClick(0, holder, holder.binding.btFollowStatus)
                    }
                    // Passes 1 as the position argument, which sets a row tap apart from the
                    // follow-button tap above.
                    root.setOnClickListener { view ->
                        this@FollowMessageAdapter.dispatchItemClick(1, holder, holder.binding.root)
                    }
                    executePendingBindings()
                }
            }
        }
    }
}
