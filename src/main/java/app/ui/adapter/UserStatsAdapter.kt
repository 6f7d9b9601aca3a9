package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.FooterAdapter
import app.ui.binding.BlackListItemBinding
import app.feed.videocard.BaseViewHolder
import app.util.NumberFormatUtils
import com.yixia.module.common.bean.UserBean

class UserStatsAdapter : FooterAdapter<UserBean, BaseViewHolder>() {
  // Answer and fan counts of the user; a count that is zero is left out.
  private fun buildStatsText(bean: UserBean?): String {
    // Both zero counts give empty text, and so does a null stats object, since the comparisons
    // would see null rather than 0L and not count it as zero.
    return if (bean == null || bean.stats == null) {
      ""
    } else if (bean.stats?.answerNum == 0L && bean.stats?.fansNum == 0L) {
      ""
    } else if (bean.stats?.answerNum != 0L) {
      if (bean.stats?.fansNum != 0L) {
        // Both counts are nonzero here, so both appear, joined by " · ".
        String.format("%s次回答 · %s 粉丝", bean.stats?.let { NumberFormatUtils.formatCount(it.answerNum) },
            bean.stats?.let { NumberFormatUtils.formatCount(it.fansNum) } )
      } else {
        String.format(" %s 次回答", bean.stats?.let { NumberFormatUtils.formatCount(it.answerNum) } )
      }
    } else {
      String.format(" %s 粉丝", bean.stats?.let { NumberFormatUtils.formatCount(it.fansNum) } )
    }
  }
  override fun onCreateContentViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
    val binding = BlackListItemBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
    val holder = BaseViewHolder(binding)
    // Action 0 is the remove-from-blacklist button. Receivers tell clicks apart by this id.
    binding.btRemoveBlack.setOnClickListener { v -> dispatchItemClick(0, holder, v) }
    return holder
  }

  override fun onBindContentViewHolder(holder: BaseViewHolder, viewType: Int, position: Int,
                                payloads: MutableList<Any>) {
    // Holders with another binding and positions without an item are left as they were.
    if (holder.binding is BlackListItemBinding) {
      val bean = getItem(position)
      if (bean != null) {
        (holder.binding as BlackListItemBinding).user = bean
        (holder.binding as BlackListItemBinding).tvUserDesc.text = buildStatsText(bean)
        (holder.binding as BlackListItemBinding).executePendingBindings()
      }
    }
  }


}
