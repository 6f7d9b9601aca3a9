/*
 * Shows an overlay when a video finishes playing, with a blurred cover, the author,
 * follow/like/collect buttons, and replay, share and back actions. In landscape, when a next video
 * is known, it also previews that video and runs a three-second countdown that then calls
 * PlayEndCallback.next(). Follow, like and collect state reaches the buttons from their click
 * handlers, from EventBus while the view is attached, and from the LiveData observers it hands
 * out. Call setCallback before updateMediaInfo so the countdown can advance, and call setMedia
 * before initActionListeners, because the handlers capture the video when they are built.
 */
package com.yixia.know.page.video.widget

import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Observer
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.base.lib.ui.ClickListener
import app.helper.DensityUtils
import app.model2.CollectState
import app.model2.FollowState
import app.model2.LikeState
import app.util.NumberFormatUtils
import app.manager.Managers
import app.interaction.core.action.FavoriteClickHandler
import app.interaction.core.action.VideoUpClickHandler
import app.interaction.core.event.ActionReport
import app.user.follow.FollowClickHandler
import app.ui.binding.WidgetPlayEndBinding
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.yixia.know.R
import com.yixia.know.page.video.VideoDetailsActivity
import com.yixia.module.common.bean.ContentMediaVideoBean
import com.yixia.module.common.core.BaseActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale
import java.util.concurrent.TimeUnit

open class PlayEndWidget : ConstraintLayout {

    /**
     * Countdown subscription; it is cancelled on a new update, on any intercepted touch and on
     * detach.
     */
    private var disposable: io.reactivex.rxjava3.disposables.Disposable? = null
    private var current: ContentMediaVideoBean? = null
    /**
     * Read by setButtonDifferentStatus to decide whether the next-video panel shows, so it must be
     * set before that call.
     */
    var next: ContentMediaVideoBean? = null
    var mBinding: WidgetPlayEndBinding? = null
    private var callback: PlayEndCallback? = null
    fun setCallback(callback: PlayEndCallback) {
        this.callback = callback
    }

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        // Inflating with this as parent attaches the layout directly, so findViewById below can
        // find the buttons.
        mBinding = WidgetPlayEndBinding.inflate(LayoutInflater.from(context), this)
        val clickListener = object : ClickListener() {
            override fun onViewClick(v: View?) {
                when (v?.id) {
                    // Back only works when hosted by a BaseActivity; in other contexts the click
                    // does nothing.
                    R.id.btn_back -> if (context is BaseActivity) {
                        context.onBackPressed()
                    }
                    R.id.btn_replay -> {
                        callback?.onReplay()
                    }
                    R.id.btn_share -> {
                        callback?.onShare(v)
                    }
                    R.id.layout_bottom -> callback?.next()
                }
            }
        }
        findViewById<View>(R.id.btn_back)!!.setOnClickListener(clickListener)
        findViewById<View>(R.id.btn_replay)!!.setOnClickListener(clickListener)
        findViewById<View>(R.id.layout_bottom)!!.setOnClickListener(clickListener)
        findViewById<View>(R.id.btn_share)!!.setOnClickListener(clickListener)
        // In portrait, the back button is kept only inside VideoDetailsActivity.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
                && context !is VideoDetailsActivity) {
            mBinding?.btnBack?.visibility = View.GONE
        }
    }

    fun setMedia(current: ContentMediaVideoBean?) {
        this.current = current
    }

    fun initActionListeners() {
        // Each handler receives current as it is now; a later setMedia or updateMediaInfo does not
        // reach these handlers unless this is called again.
        mBinding?.btnFollow?.setOnClickListener(FollowClickHandler(current?.user) { isFollow, _ ->
            mBinding?.btnFollow?.isSelected = isFollow
            // The follow button hides once followed and never shows for the logged-in member's own
            // video.
            mBinding?.btnFollow?.visibility =
                if (!isFollow && current?.user?.userId != Managers.getMemberManager().user.userId
                ) View.VISIBLE else View.GONE
        })
        mBinding?.btnLike?.setOnClickListener(VideoUpClickHandler(current) { isLike, count ->
            mBinding?.btnLike?.isSelected = isLike
            // A zero or negative count shows a fixed label instead of a number.
            mBinding?.btnLike?.text = if (count > 0) NumberFormatUtils.formatCount(count) else "点赞"
        })
        mBinding?.btnCollect?.setOnClickListener(FavoriteClickHandler(current, { isCollect, count ->
            mBinding?.btnCollect?.isSelected = isCollect
            mBinding?.btnCollect?.text = if (isCollect) "已收藏" else "收藏"
        }, ActionReport()))
    }

    /**
     * Replaces the built-in handlers with ones the caller owns; a null argument removes that
     * button's listener.
     */
    fun setActionListeners(
        follow: FollowClickHandler?,
        like: VideoUpClickHandler?,
        favorites: FavoriteClickHandler?
    ) {
        mBinding?.btnLike?.setOnClickListener(like)
        mBinding?.btnCollect?.setOnClickListener(favorites)
        mBinding?.btnFollow?.setOnClickListener(follow)
    }

    /**
     * These let LiveData state reach the same update logic as the EventBus subscribers.
     */
    fun collectObserver(): Observer<CollectState> = Observer { onEventHappen(it) }

    fun followObserver(): Observer<FollowState> = Observer { onEventHappen(it) }

    fun likeObserver(): Observer<LikeState> = Observer { onEventHappen(it) }

    open fun applyOrientationLayout(
        current: ContentMediaVideoBean?,
        next: ContentMediaVideoBean?
    ) {
        // Portrait keeps the XML constraints; only landscape narrows the center block.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // sides: 6 = start, 7 = end; 0 = parent
            val set = ConstraintSet()
            // Cloning first keeps every existing constraint, so only the center block's side links
            // change, here with a 170dp inset on each side.
            set.clone(this)
            set.connect(
                R.id.layout_center,
                6,
                0,
                6,
                DensityUtils.dpToPx(context, 170f)
            )
            set.connect(
                R.id.layout_center,
                7,
                0,
                7,
                DensityUtils.dpToPx(context, 170f)
            )
            set.applyTo(this)
            val layout = findViewById<ConstraintLayout>(R.id.layout_center)
            // The same ConstraintSet object is reused for the inner layout after re-cloning from
            // it.
            set.clone(layout)
            set.setHorizontalChainStyle(R.id.btn_replay, 1)
            set.applyTo(layout)
        }
        setButtonDifferentStatus(
            current,
            resources.configuration.orientation
        )
    }

    /**
     * Set changeMargin to true to shrink the center block's side margins to 30dp;
     * applyOrientationLayout never passes it.
     */
    fun setButtonDifferentStatus(
        current: ContentMediaVideoBean?,
        orientation: Int,
        changeMargin: Boolean = false
    ) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The author header shows only in landscape and only for someone else's video; a null
            // user hides it.
            mBinding?.layoutHeader?.visibility = if (current?.user != null) {
                if (current.user.userId != Managers.getMemberManager().user?.userId
                ) View.VISIBLE else View.GONE
            } else View.GONE
            // The divider copies the header's visibility, so it must run after the header is set.
            mBinding?.lineHorizontal?.visibility = (mBinding?.layoutHeader)?.visibility ?: View.GONE
            mBinding?.layoutBottom?.visibility = if (next != null) {
                View.VISIBLE
            } else View.GONE
        } else {
            mBinding?.layoutHeader?.visibility = View.GONE
            mBinding?.lineHorizontal?.visibility = View.GONE
            mBinding?.layoutBottom?.visibility = View.GONE
        }
        // This runs in either orientation, independent of the visibility logic above.
        if (changeMargin) {
            val set = ConstraintSet()
            set.clone(this)
            set.setMargin(R.id.layout_center, 6, DensityUtils.dpToPx(context, 30f))
            set.setMargin(R.id.layout_center, 7, DensityUtils.dpToPx(context, 30f))
            set.applyTo(this)
        }
    }

    /**
     * This stores both videos first, because later steps read the fields rather than the
     * parameters.
     */
    fun updateMediaInfo(
            current: ContentMediaVideoBean?,
            next: ContentMediaVideoBean?
    ) {
        this.current = current
        this.next = next
        current?.cover?.let {
            // The cover is loaded through Fresco with a box-blur postprocessor.
            val request: ImageRequest = ImageRequestBuilder.newBuilderWithSource(com.facebook.common.util.UriUtil.parseUriOrNull(it.bestMediumUrl))
                    .setPostprocessor(com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor(3, 10))
                    .build()
            val controller = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
                    .setOldController(if (mBinding == null) null else mBinding?.layoutCover?.controller)
                    .setImageRequest(request)
                    .build()
            mBinding?.layoutCover?.controller = controller
        }
        current?.user?.apply {
            val image = this.avatar
            mBinding?.imageUserHead?.setImageURI(image.bestMediumUrl)
            mBinding?.tvUserName?.text = this.nickName
        }
        // Share is shown only for one auditStatus value; with no mediaInfo the button keeps its
        // previous visibility.
        current?.mediaInfo?.let {
            findViewById<View>(R.id.btn_share)!!.visibility =
                    if (it.auditStatus != 2) View.GONE else View.VISIBLE
        }
        // This must come after this.next is assigned, since the bottom panel's visibility depends
        // on that field.
        applyOrientationLayout(current, next)
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && next != null) {
            next.cover?.let { mBinding?.ivCover?.setImageURI(it.bestMediumUrl) }
            next.mediaInfo?.let {
                mBinding?.tvTitle?.text = it.title
            }
            // Disposing first stops an earlier countdown from also firing next().
            disposable?.dispose()
            // This emits 0 to 3, one per second starting at once, so the label reads 3s, 2s, 1s,
            // 0s, then switches to the fixed label on completion.
            disposable = Flowable.intervalRange(0, 4, 0, 1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext {
                        mBinding?.tvCountdown?.text = String.format(Locale.CHINA, "%ds 后自动播放", 3 - it)
                    }
                    .doOnComplete {
                        mBinding?.tvCountdown?.text = "推荐视频"
                    }
                    .doAfterTerminate {
                        callback?.next()
                    }
                    .subscribe()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registering and unregistering are paired with attach and detach so events only reach a
        // view that is on screen.
        org.greenrobot.eventbus.EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        // This stops the countdown so a detached view cannot trigger next().
        disposable?.dispose()
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
        super.onDetachedFromWindow()
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventHappen(event: FollowState) {
        // In portrait, follow events are ignored and the button keeps its state.
        if (resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE)
            return
        mBinding?.btnFollow?.visibility =
            if (!event.isFollow && event.id != Managers.getMemberManager().user.userId
            ) View.VISIBLE else View.GONE
        mBinding?.btnFollow?.isSelected = event.isFollow
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventHappen(event: LikeState) {
        // Only events for the shown video apply; with no current video, only an event whose id is
        // null would match.
        if (event.id == current?.mediaId) {
            mBinding?.btnLike?.isSelected = event.isLike
            mBinding?.btnLike?.text = if (event.likeCount > 0) NumberFormatUtils.formatCount(event.likeCount) else "点赞"
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventHappen(event: CollectState) {
        if (event.id == current?.mediaId) {
            mBinding?.btnCollect?.isSelected = event.isCollect
            mBinding?.btnCollect?.text = if (event.isCollect) "已收藏" else "收藏"
        }
    }

    /**
     * Any touch on the overlay, even a tap on a button, cancels the auto-advance; the super result
     * is returned so children still get the touch.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        disposable?.dispose()
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * This does nothing here; subclasses can override it.
     */
    open fun reset() {

    }

    /**
     * These are implemented by the host; next() is reached from both the bottom panel tap and the
     * finished countdown.
     */
    interface PlayEndCallback {
        fun onReplay()
        fun next()
        fun onShare(v: View)
    }
}
