/*
 * Keeps the media counters shown in a feed list in step with like, comment-count, collect and
 * like-state events posted over EventBus. The fragment registers when its views are set up and
 * unregisters in onDestroyView. Each handler, on the main thread, sends the current items through
 * an Rx pipeline. MediaLookup finds the ContentMediaBean whose mediaId matches the event and the
 * index of its row. A companion helper then writes the event's values into that media's relation
 * and stats, and refreshItem redraws the row. extractAnswer separately picks one answer out of an
 * item by its source type.
 */
package app.answer.adapter

import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.yixia.know.library.bean.AnswerBean
import com.yixia.know.library.bean.AskBean
import com.yixia.know.library.mvvm.viewmodel.BaseListViewModel
import com.yixia.module.common.bean.ContentMediaBean

import app.collect.NullableHolder
import app.feed.model.FeedItem
import app.model2.CollectState
import app.model2.LikeState
import data.event.MediaRef
import library.event.LikeEvent
import library.video.detail.BaseListFragment

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class AnswerMediaAdapter<VH : RecyclerView.ViewHolder,
        VM : BaseListViewModel<FeedItem>, ViewBinding : ViewDataBinding> :
    BaseListFragment<FeedItem, VH, VM, ViewBinding>() {

    companion object {

        /**
         * An empty holder means no row matched, so nothing is written or redrawn. The safe calls
         * skip a null relation or stats, but the row is still refreshed.
         */
        private fun applyLikeEvent(likeEvent: LikeEvent, fragment: AnswerMediaAdapter<*,*,*>, pair: NullableHolder<Pair<ContentMediaBean, Int>>){
            val main = pair.value
            if (main != null) {
                val media = main.first
                media.relation?.up = likeEvent.up
                media.stats?.upNum = likeEvent.upNum
                fragment.refreshItem(main.second)
            }
        }


        /**
         * Only the event's number is copied, into stats.commentNum; relation is left untouched.
         */
        private fun applyFavoriteEvent(likeEvent: MediaRef, fragment: AnswerMediaAdapter<*,*,*>, pair: NullableHolder<Pair<ContentMediaBean, Int>>){
            val main = pair.value
            if (main != null) {
                val media = main.first
                media.stats?.commentNum = likeEvent.number
                fragment.refreshItem(main.second)
            }
        }

        /**
         * Copies isCollect and collectCount into relation.collected and stats.collectNum, then
         * redraws the matched row.
         */
        private fun applyRelationEvent(
            collectState: CollectState,
            view: AnswerMediaAdapter<*, *, *>,
            pair: NullableHolder<Pair<ContentMediaBean, Int>>
        ) {
            val main = pair.value

            if (main != null) {
                val media = main.first
                media.relation.collected = collectState.isCollect
                media.stats.collectNum = collectState.collectCount
                view.refreshItem(main.second)
            }
        }

        /**
         * Copies isLike and likeCount into relation.liked and stats.likeNum, then redraws the
         * matched row.
         */
        private fun applyStatsEvent(
            likeState: LikeState,
            view: AnswerMediaAdapter<*, *, *>,
            main: NullableHolder<Pair<ContentMediaBean, Int>>
        ) {
            val pair = main.value

            if (pair != null) {
                val media = pair.first
                media.relation.liked = likeState.isLike
                media.stats.likeNum = likeState.likeCount
                view.refreshItem(pair.second)
            }
        }


    }

    // Finds the media of the answer with the given id together with the position of its list item.
    private fun findMediaPairById(id: String): NullableHolder<Pair<ContentMediaBean, Int>> {
        // Rows are scanned in order and the first match returns at once, so a media id that
        // appears in two rows only updates the earlier one.
        adapter.items.forEachIndexed { index, feedItem ->
            val content = feedItem.getContent<AskBean>()
            // Every row is read as an AskBean here, whatever its sourceType, unlike extractAnswer.
            val value = content.answers

            if (!value.isNullOrEmpty()) {
                if (value.size == 1 && value[0].media?.mediaId == id) {
                    val media = value[0].media
                    val position = index
                    if (media == null) {
                        return NullableHolder(null)
                    } else {
                        return NullableHolder(Pair(media, position))
                    }
                } else {
                    // The position is the row index, not the answer's index. For rows [no answers,
                    // answers (a with id "x", b with id "y")] and id "y", the result is
                    // Pair(b.media, 1).
                    value.forEach {
                        if (it.media?.mediaId == id) {
                            val media = it.media!!
                            val position = index
                            return NullableHolder(Pair(media, position))
                        }
                    }
                }
            }
        }

        // Reached when the list holds no match; the apply helpers treat this empty holder as a
        // no-op.
        return NullableHolder(null)
    }

    /**
     * Source type 4 yields the first answer of an AskBean, or null when it has none. Source type 5
     * reads the whole content as an AnswerBean. Any other type gives null.
     */
    open fun extractAnswer(item: FeedItem): AnswerBean? {
        return when (item.sourceType) {
            4 -> {
                val content = item.getContent<AskBean>()
                val answers = content.answers
                if (answers.isNullOrEmpty()) {
                    null
                } else {
                    content.answers?.get(0)
                }
            }
            5 -> {
                item.getContent<AnswerBean>()
            }
            else -> {
                null
            }
        }
    }

    override fun initViews(v: View) {
        super.initViews(v)
        // This register is paired with the unregister in onDestroyView. EventBus rejects a second
        // register of the same subscriber, so the two calls must stay balanced.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    // Maps the current list to the media matching the id and its position.
    inner class MediaLookup(val id: String) :
        Function<List<FeedItem>, NullableHolder<Pair<ContentMediaBean, Int>>> {

        /**
         * The datas argument is ignored: the search reads adapter.items at the moment map runs, on
         * the main thread.
         */
        override fun apply(datas: List<FeedItem>): NullableHolder<Pair<ContentMediaBean, Int>> {

            return findMediaPairById(id)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventHappen(likeEvent: LikeEvent?) {
        if(likeEvent!=null){
            // With no items there is nothing to match, so the event is dropped without building a
            // pipeline.
            if (!adapter.items.isNullOrEmpty()) {
                // The lookup runs on the main thread, as do the field updates and the
                // row refresh.
                disposables.add(Observable.just(adapter.items)
                    .map(MediaLookup(likeEvent.id))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ pair ->
                        applyLikeEvent(likeEvent, this, pair)
                    }, {
                        // A failure is only printed; the row keeps its old values.
                        it.printStackTrace()
                    }))
            }

        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventHappen(likeEvent: MediaRef?) {
        if(likeEvent!=null){
            if (!adapter.items.isNullOrEmpty()) {
                // Same pipeline as the LikeEvent handler, keyed by the event's mediaId instead of
                // id.
                disposables.add(Observable.just(adapter.items)
                    .map(MediaLookup(likeEvent.mediaId))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ pair ->
                        applyFavoriteEvent(likeEvent, this, pair)
                    }, {
                        it.printStackTrace()
                    }))
            }

        }
    }


    /**
     * These handlers are overloads; EventBus picks the one whose parameter type matches the posted
     * event's class.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventHappen(collectState: CollectState?) {
        if (collectState != null) {
            if (!adapter.items.isNullOrEmpty()) {
                disposables.add(Observable.just(adapter.items)
                    .map(MediaLookup(collectState.id))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ pair ->
                        applyRelationEvent(collectState, this, pair)
                    }, {
                        it.printStackTrace()
                    }))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventHappen(likeState: LikeState?) {
        if (likeState != null) {
            if (!adapter.items.isNullOrEmpty()) {
                disposables.add(Observable.just(adapter.items)
                    .map(MediaLookup(likeState.id))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ pair ->
                        applyStatsEvent(likeState, this, pair)
                    }, {
                        it.printStackTrace()
                    }))
            }

        }
    }

    /**
     * Open so subclasses can redraw differently. The position comes from the lookup and is an
     * index into adapter.items.
     */
    open fun refreshItem(position: Int) {
        adapter.notifyItemChanged(position)
    }


}
