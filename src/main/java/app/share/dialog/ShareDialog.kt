/*
 * Presents a full-width share sheet anchored to the bottom of the screen. Builder collects one
 * content bean (answer, ask or video), an optional extension menu view and callbacks. build() then
 * creates the dialog, turns the bean into a ShareBean through ShareLinkBuilder and links the
 * extension view to the dialog. Tapping a platform button passes the stored ShareBean and the
 * matching ShareConstant to ShareDispatcher, then closes the sheet.
 */
package app.share.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.yixia.know.R
import com.yixia.know.library.bean.AnswerBean
import com.yixia.know.library.bean.AskBean
import com.yixia.know.library.constant.ShareConstant
import com.yixia.module.common.bean.ContentMediaVideoBean
import com.yixia.module.common.bean.ShareBean
import app.config.menu.MenuProvider
import app.config.menu.ShareMenuView
import app.player.PlayerControlCallback
import app.share.AppInstallChecker
import app.share.links.RequestUtils
import app.share.links.ShareDispatcher
import app.share.links.ShareLinkBuilder
import app.ui.binding.DialogShareBinding
import androidx.appcompat.app.AppCompatDialog

/**
 * The constructor is private, so dialogs are created only through Builder.build() or
 * Builder.forShare().
 */
class ShareDialog private constructor(context: Context) : AppCompatDialog(context, R.style.fullScreenDialog),
    View.OnClickListener {

    private var binding = DialogShareBinding.inflate(LayoutInflater.from(context))
    /**
     * Stays null until the Builder assigns it; while null, every share button just dismisses the
     * dialog.
     */
    private var shareBean: ShareBean? = null

    init {
        val window = window
        if (window != null) {
            window.decorView.setPadding(0, 0, 0, 0)

            // 设置窗口位置
            window.setGravity(Gravity.BOTTOM) // 底部
            window.setWindowAnimations(R.style.dialogAnimFromBottomToTop) // 设置窗口弹出动画, 可以自定义

            // 设置窗口宽度为充满全屏
            val attributes = window.attributes
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            window.setAttributes(attributes)
            //点击外部Dialog消失
            setCanceledOnTouchOutside(true)
        }

        // Runs after the window setup, so the bottom gravity and full width apply to the inflated
        // layout.
        setContentView(binding.root)

        // 检测安装的App
        // The WeChat and Moments buttons depend on WeChat, and the two QQ buttons depend on QQ.
        // Weibo, system and copy always stay visible.
        if (!AppInstallChecker.isWeChatInstalled(context)) {
            binding.weChatButton.visibility = View.GONE
            binding.friendButton.visibility = View.GONE
        }
        if (!AppInstallChecker.isQqInstalled(context)) {
            binding.qqButton.visibility = View.GONE
            binding.qqZoneButton.visibility = View.GONE
        }

        binding.weChatButton.setOnClickListener(this)
        binding.friendButton.setOnClickListener(this)
        binding.qqButton.setOnClickListener(this)
        binding.qqZoneButton.setOnClickListener(this)
        binding.weiboButton.setOnClickListener(this)
        binding.systemButton.setOnClickListener(this)
        binding.copyButton.setOnClickListener(this)
        binding.cancelText.setOnClickListener(this)
    }

    /**
     * 设置flexBox是否显示
     */
    fun updateFlexBoxVisibility(auditStatus: Int) {
        // Only the value 2 shows the row. For example, the Builder's default of -1, or an answer
        // with no media info, hides it, while any ask shows it.
        binding.flexBoxLayout.visibility = if (auditStatus == 2) View.VISIBLE else View.GONE
    }

    fun addExtView(extView: ShareMenuView?) {
        if (extView == null) return
        // Clearing the container first means that a second call replaces the widget rather than
        // stacking it. A null view leaves both the container and groupFeature untouched.
        binding.extContainer.removeAllViews()
        binding.extContainer.addView(extView.getShareWidget())
        binding.groupFeature.visibility = View.VISIBLE
    }

    private fun shareVia(view: View, shareType: ShareConstant) {
        shareBean?.run {
            // A blank title is replaced with a fixed fallback. The change is made on the stored
            // bean itself, so later shares from the same dialog reuse the replaced title.
            title = if (RequestUtils.isEmptyOrNullString(title)) "示例应用" else shareBean?.title
            ShareDispatcher.share(view.context, shareBean, shareType)
        }
        // Outside the run block, so the sheet closes even when no ShareBean was set.
        dismiss()
    }

    override fun onClick(view: View?) {
        // Matches by comparing the clicked view with each binding view. A click from any other
        // view does nothing.
        when (view) {
            binding.weChatButton -> {
                shareVia(view, ShareConstant.SHARE_WE_CHAT)
            }
            binding.friendButton -> {
                shareVia(view, ShareConstant.SHARE_FRIEND)
            }
            binding.qqButton -> {
                shareVia(view, ShareConstant.SHARE_QQ)
            }
            binding.qqZoneButton -> {
                shareVia(view, ShareConstant.SHARE_QQ_SPACE)
            }
            binding.weiboButton -> {
                shareVia(view, ShareConstant.SHARE_WEIBO)
            }
            binding.systemButton -> {
                shareVia(view, ShareConstant.SHARE_SYSTEM)
            }
            binding.copyButton -> {
                shareVia(view, ShareConstant.SHARE_COPY)
            }
            binding.cancelText -> {
                dismiss()
            }
        }
    }

    class Builder(private val context: Context) {
        private var answer: AnswerBean? = null
        private var ask: AskBean? = null
        private var mediaVideo: ContentMediaVideoBean? = null
        private var extView: ShareMenuView? = null

        /**
         * 设置播放器的callback
         */
        private var callback: PlayerControlCallback?= null

        private var module: String? = null
        private var hideItem: Array<Int>? = null

        private var extCallback: MenuProvider? = null

        /**
         * -1 means no content setter has run. Each setter overwrites it, so the value comes from
         * whichever setter was called last.
         */
        private var auditStatus: Int = -1

        private var uiCallback: ((Int) -> Unit)? = null

        fun setCallback(callback: PlayerControlCallback?): Builder {
            this.callback = callback
            return this
        }

        fun setExtView(extView: ShareMenuView): Builder {
            this.extView = extView
            return this
        }

        fun setHideItem(hideItem: Array<Int>?): Builder {
            this.hideItem = hideItem
            return this
        }

        fun setExtCallback(extCallback: MenuProvider?): Builder {
            this.extCallback = extCallback
            return this
        }

        fun setAnswer(answer: AnswerBean): Builder {
            this.answer = answer
            module = "answer"
            // If the answer has no media or no mediaInfo, the value falls back to -1, which hides
            // the flex box row.
            auditStatus = answer.media?.mediaInfo?.auditStatus ?: -1
            return this
        }

        fun setAsk(ask: AskBean?): Builder {
            return setAskWithModule(ask, "question")
        }

        fun setAskWithModule(ask: AskBean?, module: String): Builder {
            this.ask = ask
            this.module = module
            // Asks always force status 2, so the flex box row is shown whatever the ask contains.
            this.auditStatus = 2
            return this
        }

        fun setMediaVideo(mediaVideo: ContentMediaVideoBean): Builder {
            this.mediaVideo = mediaVideo
            module = "answer"
            this.auditStatus = mediaVideo.mediaInfo.auditStatus
            return this
        }

        fun setUiCallback(mUiCallback: ((position: Int) -> Unit)): Builder {
            this.uiCallback = mUiCallback
            return this
        }

        /**
         * Builds a bare dialog around a ready ShareBean. It skips the extension view, the
         * callbacks and updateFlexBoxVisibility.
         */
        fun forShare(shareBean: ShareBean): ShareDialog {
            val dialog = ShareDialog(context)
            dialog.shareBean = shareBean
            return dialog
        }

        fun build(): ShareDialog {
            if (extView != null) {
                // hideItem only reaches the dialog through the extension view; without one it has
                // no effect.
                extView?.setHideItem(hideItem)
            }

            val dialog = ShareDialog(context)
            if (callback != null) {
                // If both callbacks are set, both are passed to the extension view, each through
                // the setCallBack overload for its type.
                extView?.setCallBack(callback!!)
            }
            if (uiCallback != null) {
                extView?.setCallBack(uiCallback!!)
            }
            extView?.setAppCompatDialog(dialog)
            // Each content setter also sets module, so the module!! calls hold whenever the
            // matching bean is non-null. If several beans are set, later assignments overwrite
            // earlier ones: ask wins over video, and video wins over answer.
            if (answer != null) {
                dialog.shareBean = ShareLinkBuilder.buildAnswerShare(answer!!, module!!)
            }
            if (mediaVideo != null) {
                dialog.shareBean = ShareLinkBuilder.buildVideoShare(mediaVideo!!, module!!)
            }
            if (ask != null) {
                dialog.shareBean = ShareLinkBuilder.buildAskShare(ask!!, module!!)
            }

            // Called after the ShareBean is assigned; does nothing when no extension view was
            // given.
            dialog.addExtView(extView)

            dialog.updateFlexBoxVisibility(auditStatus)
            // Uses a different priority from the ShareBean choice: ask first, then answer, then
            // video. With both an answer and a video set, the share link comes from the video but
            // the extension view receives the answer.
            if (ask != null) {
                extView?.setMediaVideo(ask!!)
            } else if (answer != null) {
                extView?.setMediaVideo(answer!!)
            } else if (mediaVideo != null) {
                extView?.setMediaVideo(mediaVideo!!)
            }

            return dialog
        }
    }
}
