package app.answer.adapter

import android.content.Intent
import android.view.View
import androidx.databinding.ViewDataBinding
import app.collect.NullableHolder
import app.feed.model.FeedItem
import app.helper.CollectionUtils
import app.model2.CollectState
import app.model2.FollowState
import app.model2.LikeState
import app.player.callback.VideoPickCallback
import app.ui.holder.BaseViewHolder
import com.yixia.know.library.bean.AnswerBean
import com.yixia.know.library.bean.AskBean
import com.yixia.know.library.mvvm.viewmodel.BaseListViewModel
import com.yixia.module.common.bean.ContentMediaBean
import com.yixia.module.common.bean.ContentMediaVideoBean
import com.yixia.module.video.feed.adapter.PlayingFeedAdapter as FeedPlayAdapter
import library.event.LikeEvent
import data.event.MediaRef
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import library.video.detail.BaseVideoListFragment
import org.greenrobot.eventbus.ThreadMode

/**
 * Base list fragment for feeds of questions and answers. It listens on EventBus while its view
 * exists and handles like, up, collect, comment and follow events the same way: PositionMapper
 * matches the event id to a feed row, then the matched media bean is changed in place and that row
 * is rebound with a named payload. Each Rx subscription is added to disposables.
 */
abstract class FeedListFragment<VM : BaseListViewModel<FeedItem>, ViewBinding : ViewDataBinding> : BaseVideoListFragment<BaseViewHolder, VM, ViewBinding>() {
    /**
     * 处理评论数目的事件
     */
    open fun handleCommentEvent(mediaRef: MediaRef?) {
        if (mediaRef != null) {
            // A null or empty list cannot match anything, so no Rx chain is built.
            if (adapter.items == null || adapter.items.isEmpty()) return
            // No subscribeOn is set, so PositionMapper runs on the calling thread; only the bean
            // update and notify run after the switch to the main thread.
            disposables.add(Observable.just(adapter.items).map(PositionMapper(mediaRef.mediaId, false)).observeOn(AndroidSchedulers.mainThread()).subscribe({ t: NullableHolder<Pair<ContentMediaBean, Int>> ->
                t.value?.let {
                    // The count is replaced with the event's number, not incremented. If stats is
                    // null, the count is skipped but the row is still notified.
                    it.first.stats?.commentNum = mediaRef.number
                    notifyItemPayloadChanged(it.second, "commont")
                }
            }, { obj: Throwable -> obj.printStackTrace() }))
        }
    }

    /**
     * 处理赞事件
     */
    open fun handleLikeEvent(likeState: LikeState?) {
        if (likeState != null) {
            if (adapter.items == null || adapter.items.isEmpty()) return
            disposables.add(Observable.just(adapter.items).map(PositionMapper(likeState.id, false)).observeOn(AndroidSchedulers.mainThread()).subscribe({ t: NullableHolder<Pair<ContentMediaBean, Int>> ->
                t.value?.let {
                    // Both the liked flag and likeNum come from the event, so the row shows the
                    // event's values whatever it showed before.
                    it.first.relation.setLiked(likeState.isLike)
                    it.first.stats?.likeNum = likeState.likeCount
                    notifyItemPayloadChanged(it.second, "lick")
                }
            }, { obj: Throwable -> obj.printStackTrace() }))
        }
    }

    /**
     * 处理赞事件
     */
    open fun handleUpvoteEvent(likeEvent: LikeEvent?) {
        if (likeEvent != null) {
            if (adapter.items == null || adapter.items.isEmpty()) return
            disposables.add(Observable.just(adapter.items).map(PositionMapper(likeEvent.id, false)).observeOn(AndroidSchedulers.mainThread()).subscribe({ t: NullableHolder<Pair<ContentMediaBean, Int>> ->
                t.value?.let {
                    // The up flag and upNum are copied from the LikeEvent, which is matched by
                    // answer id through PositionMapper with isUser false.
                    it.first.relation?.setUp(likeEvent.up)
                    it.first.stats?.upNum = likeEvent.upNum
                    notifyItemPayloadChanged(it.second, "up")
                }
            }, { obj: Throwable -> obj.printStackTrace() }))
        }
    }

    /**
     * 获取data中的答案，如果没有，则返回null
     *
     * @param item 请求到的数据
     * @return 答案
     */
    open fun extractAnswer(item: FeedItem): AnswerBean? {
        // Type 4 content is an AskBean and its first answer is used; for example, answers [a1, a2]
        // give a1. Type 5 content is itself the AnswerBean. Any other type gives null.
        val type = item.sourceType
        when (type) {
            4 -> {
                val answers = (item.getContent<Any?>() as AskBean).answers
                return if (answers == null || answers.isEmpty()) {
                    null
                } else {
                    answers[0]
                }
            }
            5 -> return item.getContent<Any?>() as AnswerBean?
        }
        return null
    }

    /**
     * Walks adapter.items in order and returns the first item whose AnswerBean id equals answerId
     * and that has media, paired with its position. The index advances for every item passed, so
     * it stays equal to the adapter position.
     */
    private fun findMediaByAnswerId(answerId: String?): NullableHolder<Pair<ContentMediaBean, Int>> {
        var index = 0
        for (each in adapter.items) {
            val contentAnswer = each.getContent<Any?>() as AnswerBean?
            if (contentAnswer == null) {
                ++index
                continue
            }
            var mediaVideo: ContentMediaVideoBean? = null
            if (contentAnswer.id == answerId) {
                mediaVideo = contentAnswer.media
                if (mediaVideo != null) {
                    return NullableHolder(Pair(mediaVideo, index))
                }
            } else if (contentAnswer.id == answerId) {
                mediaVideo = contentAnswer.media
                if (mediaVideo != null) {
                    return NullableHolder(Pair(mediaVideo, index))
                }
            }
            // When the id differs, or the id matches but media is null, mediaVideo is still null
            // here, so the index advances and the search goes on.
            if (mediaVideo == null) {
                ++index
            }
        }
        return NullableHolder(null)
    }

    /**
     * Used when the list starts with a type 4 item. Every item's content is cast to AskBean, and
     * its answers are searched for answerId; the position returned is that of the question row.
     */
    private fun findMediaInAskAnswers(answerId: String?): NullableHolder<Pair<ContentMediaBean, Int>> {
        var index = 0
        for (each in adapter.items) {
            val answers = (each.getContent<Any?>() as AskBean).answers
            if (answers != null && answers.isNotEmpty()) {
                // With a single answer, a matching id ends the search even when its media is null.
                // In that case an empty holder is returned instead of checking later items.
                if (answers.size == 1 && answers[0].id == answerId) {
                    val mediaVideo = answers[0].media
                    return if (mediaVideo != null) NullableHolder(Pair(mediaVideo, index)) else NullableHolder(null)
                }
                for (each1 in answers) {
                    if (each1.id == answerId) {
                        val mediaVideo = each1.media
                        return NullableHolder(Pair(mediaVideo!!, index))
                    }
                }
            }
            ++index
        }
        return NullableHolder(null)
    }

    /**
     * 根据用户id找出对应数据中的音视频
     *
     * @param userId 用户id
     * @return 音视频和它所在的数据项的位置
     */
    private fun findMediaByUserId(userId: String?): NullableHolder<Pair<ContentMediaBean, Int>> {
        // Compares against the media owner's user id from extractAnswer. If userId is null, an
        // item with no answer gives null == null, which counts as a match and returns an empty
        // holder.
        var index = 0
        for (each in adapter.items) {
            val answerBean = extractAnswer(each)
            if (answerBean?.media?.user?.userId == userId) {
                val media = answerBean?.media
                return if (media != null) NullableHolder(Pair(media, index)) else NullableHolder(null)
            } else if (answerBean?.media?.user?.userId == userId) {
                val media = answerBean?.media
                return if (media != null) NullableHolder(Pair(media, index)) else NullableHolder(null)
            }
            ++index
        }
        return NullableHolder(null)
    }

    /**
     * Chooses the search: isUser true searches by user id. Otherwise the first item's type picks
     * between the ask-answers search (4) and the answer-id search (anything else). Each search
     * reads adapter.items directly.
     */
    inner class PositionMapper(val id: String, private val isUser: Boolean) : Function<List<FeedItem>, NullableHolder<Pair<ContentMediaBean, Int>>> {
        override fun apply(feedItems: List<FeedItem>): NullableHolder<Pair<ContentMediaBean, Int>> {
            return if (isUser) {
                findMediaByUserId(id)
            } else {
                if (adapter.itemCount == 0) {
                    return NullableHolder(null)
                }
                // Only item 0 decides the type. For example, if item 0 has sourceType 4, every
                // item is searched as an AskBean.
                val i0 = adapter.getItem(0) as FeedItem?
                val type = i0?.sourceType
                if (type == null || type != 4) {
                    findMediaByAnswerId(id)
                } else {
                    findMediaInAskAnswers(id)
                }
            }
        }
    }

    override fun onVideoPageReset() {}
    override fun onPickFinished(isRefresh: Boolean, callback: VideoPickCallback.MediaListCallback?) {}
    override fun initViews(v: View) {
        super.initViews(v)
        // This registration is paired with the unregister in onDestroyView, so events only reach
        // the fragment while its view exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs when returning from another screen with an "original_bundle" extra. It finds the row
     * whose media id equals the "playingMedia" id, then makes that row the adapter's position.
     */
    override fun onActivityResult(resultCode: Int, data: Intent?) {
        if (data == null || data.getBundleExtra("original_bundle") == null) {
            return
        }
        val playingMedia = data.getParcelableExtra<ContentMediaVideoBean?>("playingMedia")
        val playingMediaId = playingMedia?.mediaId
        disposables.add(Observable.just(adapter.items).map(Function<List<FeedItem>, Int> { items: List<FeedItem> ->
            var index = 0
            for (each in items) {
                var answerId: String? = null
                // For question items, only the first answer's media id is compared.
                if (each.sourceType == 4) {
                    val answers = (each.getContent<Any?>() as AskBean).answers
                    if (answers != null && !answers.isEmpty()) {
                        val item = answers[0]
                        val answer = item.media
                        if (answer != null) {
                            answerId = answer.mediaId
                        }
                        if (answerId == playingMediaId) {
                            return@Function index
                        }
                    }
                } else {
                    val answerBean = each.getContent<Any?>() as AnswerBean?
                    if (answerBean != null) {
                        val answer = answerBean.media
                        if (answer != null) {
                            answerId = answer.mediaId
                        }
                    }
                    // If playingMediaId is null, the first item without media matches, because
                    // null == null.
                    if (answerId == playingMediaId) {
                        return@Function index
                    }
                }
                index++
            }
            // When no item matches, the loop ends with index equal to items.size; for three items,
            // that is 3.
            index
        }).observeOn(AndroidSchedulers.mainThread()).subscribe({ integer: Int? ->
            integer?.let {
                // Acts only when the found index differs from the current playing position and
                // passes isValidIndex. It then sets the position and scrolls so that row sits at
                // offset 0.
                if ((adapter as FeedPlayAdapter).position != it && CollectionUtils.isValidIndex(it, adapter.items)) {
                    (adapter as FeedPlayAdapter).position = it
                    if (layoutManager != null) {
                        layoutManager?.scrollToPositionWithOffset(it, 0)
                    }
                }
            }
        }, { obj: Throwable -> obj.printStackTrace() }))
    }

    /**
     * EventBus delivers this on the main thread, where the items change. The handlers change
     * beans and notify the adapter after AndroidSchedulers.mainThread(), since RecyclerView must
     * be updated on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventHappen(likeEvent: LikeEvent?) {
        handleUpvoteEvent(likeEvent)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventHappen(data: MediaRef?) {
        handleCommentEvent(data)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventHappen(state: CollectState?) {
        if (state != null) {
            if (adapter.items == null || adapter.items.isEmpty()) return
            // Collect events are matched by answer id, as with likes, since isUser is false.
            disposables.add(Observable.just(adapter.items).map(PositionMapper(state.id, false)).observeOn(AndroidSchedulers.mainThread()).subscribe({ t: NullableHolder<Pair<ContentMediaBean, Int>> ->
                t.value?.let {
                    // The collected flag and collectNum are copied from the event. Here relation
                    // and stats are read without safe calls.
                    it.first.relation.setCollected(state.isCollect)
                    it.first.stats.setCollectNum(state.collectCount)
                    notifyItemPayloadChanged(it.second, "favorite")
                }
            }, { obj: Throwable -> obj.printStackTrace() }))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventHappen(data: LikeState?) {
        handleLikeEvent(data)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventHappen(data: FollowState?) {
        handleFollowEvent(data)
    }

    // 关注事件处理
    open fun handleFollowEvent(followState: FollowState?) {
        if (followState != null) {
            if (adapter.items == null || adapter.items.isEmpty()) return
            // isUser true makes followState.id be compared with the media owner's userId. Only the
            // first matching row is updated, even if other rows show the same user.
            disposables.add(Observable.just(adapter.items).map(PositionMapper(followState.id, true)).observeOn(AndroidSchedulers.mainThread()).subscribe({ t: NullableHolder<Pair<ContentMediaBean, Int>> ->
                t.value?.let {
                    // The follow flag is set on the user object inside the matched media bean, so
                    // every view reading that bean sees the change after rebinding.
                    it.first.user.relation.isFollow = followState.isFollow
                    notifyItemPayloadChanged(it.second, "follow")
                }
            }, { obj: Throwable -> obj.printStackTrace() }))
        }
    }

    /**
     * All event handlers refresh rows through this method. The payload string allows a partial
     * rebind, and subclasses can override it to refresh differently.
     */
    open fun notifyItemPayloadChanged(position: Int, playLoad: String) {
        adapter.notifyItemChanged(position, playLoad)
    }
}
