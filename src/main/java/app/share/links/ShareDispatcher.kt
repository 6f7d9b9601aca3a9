/*
 * Sends a ShareBean to a channel chosen by ShareConstant. Five channels go through a new
 * ShareServiceLite instance. The system case opens the Android share chooser, and the copy case
 * puts the link on the clipboard and shows a toast. The object keeps no state, so each call works
 * only from its arguments, and values not handled below do nothing.
 */
package app.share.links

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import app.util.ToastUtils
import app.share.ShareServiceLite
import com.yixia.know.R
import com.yixia.know.library.constant.ShareConstant
import com.yixia.module.common.bean.ShareBean

object ShareDispatcher {

    fun share(
            context: Context,
            bean: ShareBean?,
            type: ShareConstant
    ) {
        // The cast requires the context's application context to be an Application. Every service
        // channel except SHARE_WEIBO is given this application instead of the caller's context.
        val application = context.applicationContext as Application
        when (type) {
            ShareConstant.SHARE_WE_CHAT -> {
                ShareServiceLite().shareTextToSession(
                        application,
                        bean?.image,
                        bean?.link,
                        bean?.title,
                        bean?.des
                )
            }

            ShareConstant.SHARE_FRIEND -> {
                ShareServiceLite().shareTextToTimeline(
                        application,
                        bean?.image,
                        bean?.link,
                        bean?.title,
                        bean?.des
                )
            }

            ShareConstant.SHARE_QQ -> {
                ShareServiceLite().shareMediaChannelOne(
                        application,
                        bean?.image,
                        bean?.link,
                        bean?.title,
                        bean?.des
                )
            }

            ShareConstant.SHARE_QQ_SPACE -> {
                ShareServiceLite().shareMediaChannelTwo(
                        application,
                        bean?.image,
                        bean?.link,
                        bean?.title,
                        bean?.des
                )
            }

            // This channel receives the caller's own context, not the application.
            ShareConstant.SHARE_WEIBO -> {
                ShareServiceLite().shareTextToPlatform(
                        context,
                        bean?.image,
                        bean?.link,
                        bean?.title,
                        bean?.des
                )
            }

            ShareConstant.SHARE_SYSTEM -> {
                // Failures while building or starting the chooser are caught and printed, so the
                // share silently does nothing.
                try {
                    val title = application.getString(R.string.app_name)
                    val intent = Intent(Intent.ACTION_SEND).apply {
                        this.type = "text/plain"
                        putExtra(Intent.EXTRA_SUBJECT, bean?.title)
                        putExtra(Intent.EXTRA_TEXT, bean?.des + bean?.link)
                    }
                    // The chooser intent needs FLAG_ACTIVITY_NEW_TASK because it is started from
                    // the application context, which has no activity task of its own.
                    intent.run {
                        Intent.createChooser(intent, title)
                    }.apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }.let {
                        application.startActivity(it)
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            ShareConstant.SHARE_COPY -> {
                val clipboard = application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Only the link is copied; the title, description and image are ignored.
                val clip = ClipData.newPlainText("Label", bean?.link)
                clipboard.setPrimaryClip(clip)
                ToastUtils.show(application, "已复制到剪切板")
            }
            else -> {
            }
        }
    }
}
