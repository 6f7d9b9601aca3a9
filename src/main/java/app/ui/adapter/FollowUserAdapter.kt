/*
 * Shows a list of users through FooterAdapter, binding each UserBean into a follow-user row. The
 * row shows answer and fan counts, a follow button whose label, selection and icon come from
 * relation.sourceFollow, the nickname with searchContent highlighted, and an avatar loaded through
 * Fresco. Taps go out through dispatchItemClick with code 0 for the follow button and 1 for the
 * whole row. A follow tap while logged out opens the login route instead. A searchContent change
 * only shows in rows bound after it is set.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import app.helper.DensityUtils
import app.base.FooterAdapter
import app.ui.binding.FollowUserItemBinding
import app.feed.videocard.BaseViewHolder
import app.share.links.SpanHighlighter
import app.manager.Managers
import com.facebook.common.util.UriUtil
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.yixia.know.R
import com.yixia.module.common.bean.UserBean

/**
 * from is passed unchanged as the "from" int extra when a logged-out user is sent to login.
 */
class FollowUserAdapter(var from: Int) : FooterAdapter<UserBean, BaseViewHolder>() {

  private var searchContent: String? = null

  fun setSearchContent(searchContent: String?) {
    this.searchContent = searchContent
  }

  /**
   * The binding is inflated without attaching to parent; RecyclerView attaches the holder's view
   * itself.
   */
  override fun onCreateContentViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
    val dataBinding: ViewDataBinding =
      DataBindingUtil.inflate(LayoutInflater.from(parent?.context), R.layout.item_follow_user_layout, parent, false)
    return BaseViewHolder(dataBinding)
  }

  @SuppressLint("SetTextI18n")
  override fun onBindContentViewHolder(holder: BaseViewHolder, viewType: Int, position: Int,
                                payloads: MutableList<Any>) {
    // A null item or a binding of another type skips every step below, so a recycled row keeps
    // whatever it showed before.
    val item: UserBean? = getItem(position)
    if (item != null && holder.binding is FollowUserItemBinding) {
      (holder.binding as FollowUserItemBinding).user = item
      (holder.binding as FollowUserItemBinding).tvUserDesc.text = item.stats.answerNum.toString() + " 次回答 · " +
          item.stats.fansNum.toString() + " 粉丝"
      (holder.binding as FollowUserItemBinding).btFollowStatus
          .isSelected = (item!!.relation.sourceFollow == 1 || item!!.relation.sourceFollow == 2)
      (holder.binding as FollowUserItemBinding).btFollowStatus.submitButton.text =
          when (item!!.relation!!.sourceFollow) {
            1 -> "已关注"
            2 -> "相互关注"
            else -> "关注"
          }
      // The logged-in user cannot follow themselves.
      if (Managers.getMemberManager()
              .isLoggedIn && Managers.getMemberManager().user.userId == item.userId
      ) {
        (holder.binding as FollowUserItemBinding).btFollowStatus.visibility = View.GONE
      } else {
        (holder.binding as FollowUserItemBinding).btFollowStatus.visibility = View.VISIBLE
      }
      // A recycled holder can still be spinning from an earlier follow tap, so the spinner is
      // stopped before the row is shown for this item.
      if ((holder.binding as FollowUserItemBinding).btFollowStatus.submitButton.isLoading) {
        (holder.binding as FollowUserItemBinding).btFollowStatus.stopLoading()
      }
      // The add icon is shown for 0 and for any value other than 1 or 2, which matches the plain
      // follow label above.
      if (item!!.relation!!.sourceFollow == 0) {
        (holder.binding as FollowUserItemBinding).btFollowStatus.submitButton
            .setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_follow_add, 0, 0, 0)
      } else if (item!!.relation!!.sourceFollow == 1 || item!!.relation!!.sourceFollow == 2) {

        (holder.binding as FollowUserItemBinding).btFollowStatus.submitButton.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, 0, 0)
      } else {
        (holder.binding as FollowUserItemBinding).btFollowStatus.submitButton
            .setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_follow_add, 0, 0, 0)
      }
      (holder.binding as FollowUserItemBinding).btFollowStatus.setOnClickListener { view ->
        if (!Managers.getMemberManager().isLoggedIn) {
          // The follow request is not dispatched here. The user is only routed to login.
          ARouter.getInstance().build("/home/login").withInt("from", from).navigation(view.context)
        } else {
          (holder.binding as FollowUserItemBinding).btFollowStatus.startLoading()
          // The spinner starts before dispatching. The only stop in this adapter is the check at
          // the start of binding, which runs when this row is bound again.
          dispatchItemClick(0, holder, (holder.binding as FollowUserItemBinding).btFollowStatus)
        }
      }
      (holder.binding as FollowUserItemBinding).itemCl.setOnClickListener { view ->
        dispatchItemClick(1, holder, (holder.binding as FollowUserItemBinding).itemCl)
      }
      (holder.binding as FollowUserItemBinding).tvUserName
          .setText(
              SpanHighlighter.highlightKeyword(ContextCompat.getColor((holder.binding as FollowUserItemBinding).tvUserName.context,
                  R.color.color_00C490),
                  getItem(position).nickName,
                  searchContent))
      // An avatar URL that doesn't parse leaves the request null, so the controller is built
      // without an image. Reusing the old controller lets Fresco recycle it for this view. Resize
      // options decode the avatar at 44dp on each side rather than at full size.
      val request: ImageRequest? = UriUtil.parseUriOrNull(item!!.avatar.url)?.let {
        ImageRequestBuilder.newBuilderWithSource(it)
            .setResizeOptions(ResizeOptions(DensityUtils.dpToPx((holder.binding as FollowUserItemBinding).imageUserHead.context, 44f),
                DensityUtils.dpToPx((holder.binding as FollowUserItemBinding).imageUserHead.context, 44f)))
            .build()
      }
      (holder.binding as FollowUserItemBinding).imageUserHead.controller = Fresco.newDraweeControllerBuilder()
          .setOldController((holder.binding as FollowUserItemBinding).imageUserHead.controller)
          .setImageRequest(request)
          .build()
      (holder.binding as FollowUserItemBinding).executePendingBindings()
    }

  }
}
