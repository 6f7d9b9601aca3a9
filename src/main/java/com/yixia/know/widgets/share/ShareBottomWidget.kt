/*
 * A share-sheet panel that inflates a row of action buttons (favorite, speed, subtitle, cache,
 * save to album, report, delete) and binds them to one video item. The host must call setHideItem,
 * setAppCompatDialog and the setCallBack overloads before setMediaVideo, because setMediaVideo
 * reads those fields once while binding and does not read them again. The answer and question
 * overloads also record contentId and contentType, which later decide what the report and delete
 * actions do. Most actions dismiss the host dialog held in `dialog` and open their own dialog in
 * its place.
 */
package com.yixia.know.widgets.share

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDialog
import app.http.HttpTool
import app.http.ResultCallback
import app.helper.AppContext
import com.base.lib.ui.ClickListener
import app.util.ToastUtils
import app.manager.Managers
import app.ui.dialog.ActionSheetDialog
import app.ui.dialog.DialogText
import app.interaction.core.action.FavoriteClickHandler
import app.interaction.core.action.FavoriteListener
import app.player.ExoVideoPlayer
import app.player.PlayerControlCallback
import app.video.share.dialog.DownloadDialog
import app.video.share.dialog.ReportDialog
import app.video.share.dialog.SubtitleDialog
import app.video.share.dialog.SpeedDialog
import app.ui.binding.ShareButtonsBinding
import app.module.main.request.DeleteRequest
import app.config.menu.MenuProvider
import app.config.menu.ShareMenuView
import com.alibaba.android.arouter.launcher.ARouter
import com.yixia.know.library.bean.AnswerBean
import com.yixia.know.library.bean.AskBean
import com.yixia.module.common.bean.ContentMediaVideoBean
import com.yixia.module.common.core.interfaces.ActionService
import com.yixia.module.common.ui.view.SubmitButton
import com.yixia.module.video.core.dao.VideoDatabase
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

class ShareBottomWidget(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr), ShareMenuView {

    /**
     * Inflated with attachToRoot true, so the buttons become children of this frame as soon as the
     * widget is constructed.
     */
    private val binding: ShareButtonsBinding =
        ShareButtonsBinding.inflate(LayoutInflater.from(context), this, true)
    private var media: ContentMediaVideoBean? = null
    private var dialog: AppCompatDialog? = null
    /**
     * Codes 0 to 6 each hide one button at the end of setMediaVideo; any other value matches no
     * branch and is ignored.
     */
    private var hideItem: Array<Int>? = null
    private var shareCallback: PlayerControlCallback? = null
    private var menuCallback: MenuProvider? = null
    private var callback: ((id: Int) -> Unit)? = null
    /**
     * Both stay empty until an AnswerBean or AskBean overload runs; with an empty type, report
     * opens without setContent and delete only dismisses the host dialog.
     */
    private var contentId = ""
    private var contentType = ""

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null, 0)

    /**
     * Binds every button to `bean`; a null bean still wires the click listeners, but it skips the
     * cache lookup and hides the subtitle button.
     */
    @SuppressLint("SetTextI18n")
    override fun setMediaVideo(bean: ContentMediaVideoBean?) {
        media = bean
        updateFavoriteState()

        binding.collectButton.setOnClickListener(
            FavoriteClickHandler(
                bean,
                FavoriteCallback(binding.collectButton),
                menuCallback?.getMenuHelper()
            )
        )
        // The speed button is shown only when a player callback was set and reports playing; for
        // example, a speed of 1.5 gives the label "1.5 x倍速" and a selected state, while 1.0 gives
        // plain "倍速".
        if (shareCallback != null) {
            if (shareCallback!!.isPlaying) {
                val speed = ExoVideoPlayer.getInstance(context).speed
                if (speed != 1f) {
                    binding.speedButton.text = "${speed} x倍速"
                } else {
                    binding.speedButton.text = "倍速"
                }
                binding.speedButton.isSelected = speed != 1f

                binding.speedButton.setOnClickListener { showSpeedMenu(it) }
            } else {
                binding.speedButton.visibility = View.GONE
            }
        } else {
            binding.speedButton.visibility = View.GONE
        }

        // Subtitles need at least one source; null media or an empty source list hides the button.
        if (media?.mediaVideo?.sources?.isNotEmpty() == true) {
            binding.subtitleButton.setOnClickListener(object : ClickListener() {
                override fun onViewClick(view: View) {
                    dialog?.dismiss()
                    SubtitleDialog.SubtitleDialogBuilder(view.context)
                        .setMediaBean(bean)
                        .setNight(true)
                        .setCallback(shareCallback)
                        .build()
                        .show()
                }
            })
        } else {
            binding.subtitleButton.visibility = View.GONE
        }

        // The cache check opens the video database, so it runs on the app executor and posts its
        // result back to the main thread; errors are only printed, leaving the cache label as it
        // was.
        if (bean != null) {
            Observable.just(bean).observeOn(
                Schedulers.from(
                    AppContext.getExecutor()
                )
            )
                .map { cb -> isVideoCached(cb, bean) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ hasCache -> updateCacheState(hasCache) }, Throwable::printStackTrace)
        }

        // Visibility comes from remote config, and a missing cacheConfig counts as not allowed.
        binding.cacheButton.visibility =
            if (Managers.getRemoteConfigManager().config.cacheConfig?.allowCache == true) View.VISIBLE else View.GONE
        binding.cacheButton.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                dialog?.dismiss()
                DownloadDialog.DownloadDialogBuilder(view.context)
                    .setMediaBean(bean)
                    .setNight(true)
                    .setMode(2)
                    .build()
                    .show()
            }
        })

        // Opens the same download dialog as the cache button and differs only in the mode value
        // passed to it.
        binding.savePhotoAlbumButton.visibility =
            if (Managers.getRemoteConfigManager().config.cacheConfig?.allowDownload == true) View.VISIBLE else View.GONE
        binding.savePhotoAlbumButton.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                dialog?.dismiss()
                DownloadDialog.DownloadDialogBuilder(view.context)
                    .setMediaBean(bean)
                    .setNight(true)
                    .setMode(1)
                    .build()
                    .show()
            }
        })

        binding.reportButton.setOnClickListener { showReportDialog(it) }
        binding.deleteButton.setOnClickListener { showDeleteMenu(it) }

        // Runs last so that it overrides the visibility chosen above for each listed button.
        hideItem?.forEach {
            when (it) {
                0 -> binding.deleteButton.visibility = View.GONE
                1 -> binding.reportButton.visibility = View.GONE
                2 -> binding.savePhotoAlbumButton.visibility = View.GONE
                3 -> binding.cacheButton.visibility = View.GONE
                4 -> binding.subtitleButton.visibility = View.GONE
                5 -> binding.speedButton.visibility = View.GONE
                6 -> binding.collectButton.visibility = View.GONE
            }
        }
    }

    override fun setMediaVideo(bean: AnswerBean?) {
        // Type "1" marks an answer, and it is the only type that showDeleteMenu acts on.
        setContentInfo(bean?.id.toString(), "1")
        setMediaVideo(bean?.media)
    }

    override fun setMediaVideo(bean: AskBean?) {
        setContentInfo(bean?.id.toString(), "2")
        // A question binds the media of its first answer, so a question with no answers binds null
        // media.
        setMediaVideo(bean?.answers?.firstOrNull()?.media)
    }

    override fun getShareWidget(): View {
        return this
    }

    override fun setHideItem(items: Array<Int>?) {
        hideItem = items
    }

    override fun setAppCompatDialog(dialog: AppCompatDialog) {
        this.dialog = dialog
    }

    override fun setCallBack(callback: PlayerControlCallback) {
        this.shareCallback = callback
    }

    override fun setCallBack(callback: MenuProvider) {
        this.menuCallback = callback
    }

    override fun setCallBack(callback: (id: Int) -> Unit) {
        this.callback = callback
    }

    fun reset() {

    }

    private fun setContentInfo(contentId: String, contentType: String) {
        this.contentId = contentId
        this.contentType = contentType
    }

    /**
     * When the action service reports notifications disabled, this returns without opening the
     * report and leaves the host dialog open; the !! throws if the service cannot be resolved.
     */
    private fun showReportDialog(it: View) {
        if (!ARouter.getInstance().navigation(ActionService::class.java)!!
                .isNotificationEnabled
        ) {
            return
        }
        val reportDialog = ReportDialog.ReportDialogBuilder(it.context)
        when (contentType) {
            "1" -> reportDialog.setContent(contentId, "1")
            "2" -> reportDialog.setContent(contentId, "2")
            "3" -> reportDialog.setContent(contentId, "3")
        }
        reportDialog.setNight(true).build().show()
        dialog?.dismiss()
    }

    /**
     * The speed dialog reports through the same player callback that decided whether this button
     * is visible.
     */
    private fun showSpeedMenu(it: View) {
        SpeedDialog.SpeedDialogBuilder(context)
            .setNight(true)
            .setCallback(shareCallback)
            .build()
            .show()
        dialog?.dismiss()
    }

    private fun showDeleteMenu(it: View) {
        if ("1" == contentType) {
            //回答删除功能
            val dialog = ActionSheetDialog.Builder(context).let { builder ->
                builder.setItems(arrayOf(DialogText("删除")))
                builder.setCancelText(DialogText("取消"))
                // The sheet has a single item, so index 0 is "删除"; the delete button view is
                // passed along so that its id can reach the host callback.
                builder.setItemClickListener { dialogInterface, n -> onDeleteConfirmed(it, dialogInterface, n) }.create()
            }
            dialog.show()
        }
        this@ShareBottomWidget.dialog?.dismiss()
    }

    private fun deleteMedia(it: View) {
        val request = DeleteRequest()
        // The id is taken from `media` at click time, so it reflects the most recent setMediaVideo
        // call.
        request.mediaId = media?.mediaId.toString()
        HttpTool.requestSimple(request, object : ResultCallback<Boolean> {
            override fun onSuccess(data: Boolean?) {
                super.onSuccess(data)
                // The host callback runs only on a true result, while the toast shows on any
                // result delivered to onSuccess, including null, which counts as failure.
                if (data == true) {
                    callback?.invoke(it.id)
                }
                ToastUtils.show(context, if (data == true) "删除成功" else "删除失败")
            }
        })
    }

    private fun onDeleteConfirmed(it: View, dialog: DialogInterface?, n: Int) {
        if (n == 0) {
            deleteMedia(it)
        }
    }


    /**
     * Keeps the favorite button in step after a toggle with the same labels as
     * updateFavoriteState; the count is not shown.
     */
    private inner class FavoriteCallback(favoritesBtn: SubmitButton) : FavoriteListener {
        private val favoritesButton: SubmitButton = favoritesBtn

        /**
         * 接口回调
         *
         * @param isLike 是否收藏
         * @param count  收藏数量
         */
        override fun onFavoriteChanged(isLike: Boolean, count: Long) {
            favoritesButton.isSelected = isLike
            favoritesButton.text = if (isLike) "已收藏" else "收藏"
        }
    }

    /**
     * 更新收藏状态
     */
    private fun updateFavoriteState() {
        // When media or its relation is null, the button keeps whatever state it had before.
        media?.relation?.let { relation ->
            val isFavorite = relation.collected
            binding.collectButton.isSelected = isFavorite
            binding.collectButton.text = if (isFavorite) "已收藏" else "收藏"
        }
    }

    private fun isVideoCached(
        mediaVideoBean: ContentMediaVideoBean,
        contentMediaVideo: ContentMediaVideoBean
    ): Boolean {
        // The item counts as cached as soon as any one source with a clarity has finished; for
        // example, sources at 40 and 100 percent return true on the second.
        val resultList = mediaVideoBean.mediaVideo.sources ?: return false

        for (source in resultList) {
            if (source.clarity == null) continue
            // Opens and closes the database for each source through use, and only a progress of
            // exactly 100 counts as finished.
            val progress = VideoDatabase.getDatabase(context).use { db ->
                db.cacheDao.getCacheProgress(mediaVideoBean.mediaId, source.clarity!!) == 100
            }
            if (progress) {
                return true
            }
        }
        return false
    }

    /**
     * Receives the result of the background lookup on the main thread and shows "已缓存" when cached.
     */
    private fun updateCacheState(hasCache: Boolean) {
        binding.cacheButton.isSelected = hasCache
        binding.cacheButton.text = if (hasCache) "已缓存" else "缓存"
    }
}
