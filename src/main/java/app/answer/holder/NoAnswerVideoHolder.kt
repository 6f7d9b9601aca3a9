/*
 * Shows a feed row for a question that has no answer video yet, with a button to record an answer
 * and a button to share the question. bind only stores the feed item, and the click listeners set
 * up in init read it when tapped, so a click before bind sees null. Factory inflates the row
 * layout and wraps it in a holder.
 */
package app.answer.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alibaba.android.arouter.launcher.ARouter
import com.yixia.know.R
import com.yixia.know.library.bean.AskBean

import app.share.dialog.ShareDialog
import app.manager.Managers
import app.feed.model.FeedItem
import app.ui.holder.BaseViewHolder

class NoAnswerVideoHolder(itemView: View) : BaseViewHolder(itemView) {
    private var feedBean: FeedItem? = null

    init {
        itemView.findViewById<View>(R.id.cbtn_answer).setOnClickListener {
            // Logged-out users are sent to the login route instead of the recorder.
            if (Managers.memberManager.isLoggedIn) {
                if (feedBean != null) {
                    // Content must be an AskBean or null; content of any other type makes this
                    // cast throw.
                    val askBean = feedBean!!.content as AskBean?

                    if (askBean != null) {
                        // Start a new recording for the same question
                        val newAsk = AskBean()
                        // Only id and title carry over, so the recording starts fresh under
                        // the same question.
                        newAsk.setId(askBean.id)
                        newAsk.setTitle(askBean.title)
                        ARouter.getInstance().build("/publish/record")
                            .withParcelable("bean", newAsk)
                            .navigation(itemView.context)
                    }
                }
            } else {
                ARouter.getInstance().build("/home/login").navigation(it.context)
            }
        }

        itemView.findViewById<View>(R.id.cbtn_share_answer).setOnClickListener {
            val shareDialogBuilder = ShareDialog.Builder(itemView.context)
            // With no item bound yet, the dialog is built with a null question.
            shareDialogBuilder.setAsk(if (feedBean == null) null else feedBean!!.content as AskBean?).build().show()
        }
    }

    override fun bind(feedBean: FeedItem, position: Int, payloads: MutableList<Any>) {
        this.feedBean = feedBean
    }

    class Factory(viewGroup: ViewGroup) {
        val noAnswerVideoViewHolder: NoAnswerVideoHolder

        init {

            // The parent is passed only for layout parameters; with false the view is not attached
            // here, leaving that to the list.
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.not_answer_video_data_layout, viewGroup, false)
            noAnswerVideoViewHolder = NoAnswerVideoHolder(view)
        }
    }
}
