/*
 * Contract for a share widget that exposes its View and is configured with a host dialog and one
 * of three callback kinds. It also takes media from one of three bean types and a nullable array
 * of item indices to hide.
 */
package app.config.menu

import android.view.View
import androidx.appcompat.app.AppCompatDialog
import app.player.PlayerControlCallback
import com.yixia.know.library.bean.AnswerBean
import com.yixia.know.library.bean.AskBean
import com.yixia.module.common.bean.ContentMediaVideoBean

interface ShareMenuView {
    fun getShareWidget(): View
    fun setCallBack(callback: (Int) -> Unit)
    fun setCallBack(callback: MenuProvider)
    fun setAppCompatDialog(dialog: AppCompatDialog)
    fun setCallBack(callback: PlayerControlCallback)
    fun setMediaVideo(answerBean: AnswerBean?)
    fun setMediaVideo(askBean: AskBean?)
    fun setMediaVideo(media: ContentMediaVideoBean?)
    fun setHideItem(index: Array<Int>?)
}
