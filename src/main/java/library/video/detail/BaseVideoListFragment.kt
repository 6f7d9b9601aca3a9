/*
 * Base list fragment for feed items that opens a full-screen video page from a clicked row and
 * handles that page's result. openFullScreen builds a list of video media from answer rows and
 * qualifying ask rows and caches it under PAGE_KEY. It maps the clicked adapter position to an
 * index in that list and starts FullScreenActivity for a result. While its view exists, the
 * fragment is registered as a VideoPickCallback under the same key. onActivityResult reads the
 * returned positions and may tap the original row's play button.
 */
package library.video.detail

import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.data.MediaListCache
import app.data.PickCallbackRegistry
import app.feed.model.FeedItem
import app.helper.CollectionUtils
import app.player.callback.VideoPickCallback
import com.ixrorel.basic.utils.MD5
import com.yixia.know.library.R
import com.yixia.know.library.bean.AnswerBean
import com.yixia.know.library.bean.AskBean
import com.yixia.know.library.mvvm.viewmodel.BaseListViewModel
import com.yixia.module.common.bean.ContentMediaVideoBean
import com.yixia.module.video.core.page.full.FullScreenActivity
import java.util.UUID

/**
 * PAGE_KEY defaults to a value derived from a random UUID, so each instance gets its own cache and
 * registry key unless a subclass passes one.
 */
abstract class BaseVideoListFragment<VH : RecyclerView.ViewHolder, VM : BaseListViewModel<FeedItem>, ViewBinding : ViewDataBinding>(
    protected val PAGE_KEY: String? = MD5.md5String(UUID.randomUUID().toString())
) : BaseListFragment<FeedItem, VH, VM, ViewBinding>(), VideoPickCallback {

    /**
     * 打开全屏视频页
     */
    protected fun openFullScreen(
        position: Int, v: View, showComment: Boolean
    ) {
        activity ?: return

        if (!isAdded) {
            return
        }
        val cacheList = mutableListOf<ContentMediaVideoBean>()
        // Index of the last item; an empty adapter gives -1, which skips the loop and caches an
        // empty list.
        val adapterSize = adapter.items.size - 1
        // Starts as the adapter position and is replaced when the clicked row adds a video to the
        // list.
        var translatePosition = position
        if (adapterSize >= 0) {
            for (i in 0..adapterSize) {
                val feedItem = adapter.getItem(i)
                val content = feedItem.getContent<Any>()
                if (content is AnswerBean) {
                    content.media?.let {
                        cacheList.add(it)
                        // Example: rows 0 and 2 have media and row 1 has none; clicking row 2
                        // gives cache index 1.
                        if (i == position) {
                            translatePosition = cacheList.size - 1
                        }
                    }
                } else if (content is AskBean) {
                    // Ask rows count only with answerType 2 and at least one answer, and only the
                    // first answer's media is used.
                    if (content.answerType == 2 && content.answers?.isNotEmpty() == true) {
                        (content.answers!![0] as AnswerBean).media?.let {
                            cacheList.add(it)
                        }
                        if (i == position) {
                            translatePosition = cacheList.size - 1
                        }
                    }
                }
            }
        }
        // Stored under PAGE_KEY, the same key sent below as the page_key extra.
        MediaListCache.getInstance().put(PAGE_KEY, cacheList)
        var options: Bundle? = null
        // This finds a view only while the clicked row is laid out; otherwise the empty custom
        // animation is used.
        val itemView = recyclerView?.layoutManager?.findViewByPosition(position)
        val videoLayout = itemView?.findViewById<View>(R.id.layout_video)
        if (videoLayout != null) {
            // shared element transition on the clicked item's video layout
            options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                requireActivity(), videoLayout, ViewCompat.getTransitionName(videoLayout) ?: ""
            ).toBundle()
        }
        if (options == null) {
            options = ActivityOptions.makeCustomAnimation(context, R.anim.anim_empty, R.anim.anim_empty).toBundle()
        }
        val intent = Intent(activity, FullScreenActivity::class.java)
        val bundle = Bundle()
        // The adapter position goes back in a nested bundle, while the position extra holds the
        // cache index.
        bundle.putInt("original_position", position)
        intent.putExtra("original_bundle", bundle)
        intent.putExtra("page_key", PAGE_KEY)
        intent.putExtra("position", translatePosition)
        intent.putExtra("keep_play", true)
        intent.putExtra("show_comment", showComment)
        intent.putExtra("report_source", getPageSource())
        intent.putExtra("report_keyword", getReportKeyword())
        startActivityForResult(intent, REQUEST_CODE_VIDEO_DETAILS, options)
    }

    /**
     * Always returns an empty string; it is protected but not open, so subclasses cannot override
     * it.
     */
    protected fun getReportKeyword(): String? {
        return ""
    }

    override fun onDestroyView() {
        // Undoes the registration made in onViewCreated for the same PAGE_KEY.
        PickCallbackRegistry.getInstance().remove(PAGE_KEY)
        super.onDestroyView()
    }

    /**
     * resultCode is not read; all decisions come from the returned intent.
     */
    override fun onActivityResult(resultCode: Int, data: Intent?) {
        if (data == null) {
            return
        }
        // Handling stops if original_bundle is absent; a missing key inside it yields -2.
        val originalPosition =
            data.getBundleExtra("original_bundle")?.getInt("original_position", -2) ?: return
        // Both values default to -2 when their extras are absent.
        val position = data.getIntExtra("original_position", -2)
        val nowPosition = data.getIntExtra("now_position", -2)

        val isPlaying = data.getBooleanExtra("isPlaying", false)
        // Only when the page reports playing, the two positions match and the original index is
        // within the items.
        if (isPlaying && position == nowPosition && CollectionUtils.isValidIndex(
                originalPosition,
                adapter.items
            )
        ) {
            // Simulates a tap on the row's btn_play view; nothing happens if that row is not laid
            // out.
            recyclerView?.layoutManager?.findViewByPosition(originalPosition)
                ?.findViewById<View>(R.id.btn_play)?.callOnClick()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered after super.onViewCreated and removed in onDestroyView, so the entry lasts as
        // long as the view.
        PickCallbackRegistry.getInstance().register(PAGE_KEY, this)
    }

    /**
     * Empty hook that subclasses may override.
     */
    open fun onVideoPageReset() {

    }

}
