/*
 * Keeps the answer cards in a list in step with app-wide up, comment, favorite, like and follow
 * events. The fragment registers with the default EventBus in initView and unregisters in R0. Each
 * handler ignores null events and empty lists, then passes the adapter's items through
 * AnswerCardFilter. The filter finds the matching media object and its adapter position, wrapped
 * in a NullableHolder. The handler then writes the event's new state or count onto that object and
 * calls refreshItem with the position and a payload string, so only that row is rebound.
 */
package com.yixia.know.page.common

import android.view.View

import androidx.databinding.ViewDataBinding

import com.app.feature.answer.adapter.card.AnswerCardAdapter
import com.app.feature.answer.entity.ResAnswerCardEntity
import com.app.feature.answer.entity.event.FavoriteEvent
import com.app.feature.answer.entity.event.FollowEvent
import com.app.feature.answer.entity.event.LikeEvent
import com.app.module.comment.event.CommentEvent
import com.app.module.common.event.UpEvent
import com.app.module.common.page.list.BaseSinglePageLoadListFragment
import app.collect.NullableHolder
import com.yixia.know.library.bean.AnswerBean
import com.yixia.know.library.bean.AskBean
import com.yixia.know.library.mvvm.viewmodel.BaseListViewModel
import com.yixia.module.common.bean.ContentMediaBean
import com.yixia.module.common.bean.ContentMediaVideoBean

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseAnswerCardListFragment<VM : BaseListViewModel<ResAnswerCardEntity>, ViewBinding : ViewDataBinding> :
    BaseSinglePageLoadListFragment<AnswerCardAdapter, VM, ViewBinding>() {

    /**
     * Maps the adapter's cards to the media and card position matching [id],
     * looked up by user id when [isUser] is set.
     */
    inner class AnswerCardFilter(
        val id: String,
        private val isUser: Boolean
    ) : Function<List<ResAnswerCardEntity>, NullableHolder<Pair<ContentMediaBean, Int>>> {
        /**
         * The list argument is never read, because every lookup scans mAdapter.items directly. The
         * lookup is chosen from the first card's type alone, so the whole list is searched as ask
         * cards or as answer cards according to item 0.
         */
        override fun apply(list: List<ResAnswerCardEntity>?): NullableHolder<Pair<ContentMediaBean, Int>> {
            if (isUser) {
                return findAnswerByUserId(id)
            }
            // With no items there is no first card to check, so the result is an empty holder
            // rather than a scan.
            return if (mAdapter.itemCount == 0) {
                NullableHolder(null)
            } else when (mAdapter.getItem(0)?.type) {
                // cards of type 4 hold an AskBean with its answers
                4 -> findAskAnswerById(id)
                else -> findAnswerById(id)
            }
        }
    }

    /**
     * The returned index counts every card, including those whose data is null, so it matches the
     * adapter position. For example, items [null, A, B] with B matching give index 2.
     */
    private fun findAnswerById(id: String): NullableHolder<Pair<ContentMediaBean, Int>> {
        // every card is counted, with or without data
        var index = 0
        var bean: ContentMediaVideoBean? = null
        // A matching answer whose contentMedia is null does not end the scan, so a later card with
        // the same id can still match.
        for (item in mAdapter.items) {
            // The nullable cast lets null data through, but data of any other type throws
            // ClassCastException, so every card here must hold an AnswerBean or null.
            val answer = item.data as AnswerBean?
            if (answer != null) {
                if (answer.id == id) {
                    bean = answer.contentMedia
                    if (bean != null) {
                        return NullableHolder(Pair(bean, index))
                    }
                } else if (answer.id == id) {
                    bean = answer.contentMedia
                    if (bean != null) {
                        return NullableHolder(Pair(bean, index))
                    }
                }
            }
            index++
        }
        // Reached when no card has a matching id with non-null media.
        return NullableHolder(null)
    }

    /**
     * The position returned is that of the ask card, not of the answer inside it. For example,
     * with cards [ask(x), ask(y, z)] and id z, the result is z's media with index 1.
     */
    private fun findAskAnswerById(id: String): NullableHolder<Pair<ContentMediaBean, Int>> {
        mAdapter.items.forEachIndexed { parentIndex, item ->
            val answers = (item.data as AskBean).answers
            if (!answers.isNullOrEmpty()) {
                // An ask with exactly one answer is handled here. If that answer has no media, the
                // whole search stops with an empty holder instead of moving on to later cards.
                if (answers.size == 1 && answers[0].id == id) {
                    val bean = answers[0].contentMedia
                    if (bean == null) {
                        return NullableHolder(null)
                    }
                    return NullableHolder(Pair(bean, parentIndex))
                }

                // Among several answers, the first one with a matching id wins. Its contentMedia
                // must be non-null, or the !! throws NullPointerException.
                answers.forEach { child ->
                    if (child.id == id) {
                        return NullableHolder(Pair(child.contentMedia!!, parentIndex))
                    }
                }
            }
        }

        return NullableHolder(null)
    }

    /**
     * Matches on the author's user id, not the answer id, so only the first card by that user is
     * returned. Every card's data must be a non-null AnswerBean.
     */
    private fun findAnswerByUserId(id: String): NullableHolder<Pair<ContentMediaBean, Int>> {
        mAdapter.items.forEachIndexed { index, item ->
            val answer = item.data as AnswerBean
            // A null contentMedia or user makes the left side null, which never equals the
            // non-null id, so a match here means contentMedia is set.
            if (answer.contentMedia?.user?.userId == id) {
                val bean = answer.contentMedia
                if (bean == null) {
                    NullableHolder<Pair<ContentMediaBean, Int>>(null)
                }
                return NullableHolder(Pair(bean!!, index))
            }

            if (answer.contentMedia?.user?.userId == id) {
                val bean = answer.contentMedia
                if (bean == null) {
                    NullableHolder<Pair<ContentMediaBean, Int>>(null)
                }
                return NullableHolder(Pair(bean!!, index))
            }
        }

        return NullableHolder(null)
    }

    /**
     * Registration is paired with the unregister in R0. EventBus throws if the same subscriber is
     * registered twice, so this must not run again before R0.
     */
    override fun initView(v: View) {
        super.initView(v)

        EventBus.getDefault()
            .register(this)
    }

    /**
     * Once unregistered, no more events reach the handlers below.
     */
    override fun R0() {
        super.R0()

        EventBus.getDefault()
            .unregister(this)
    }

    /**
     * With MAIN, EventBus delivers on the main thread, so adapter items are read on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventHappen(event: UpEvent?) {
        if (event == null) {
            return
        }
        if (mAdapter.items.isNullOrEmpty()) {
            return
        }
        // isUser is false, so event.id is compared with answer or media ids.
        val dis = Observable.B3(mAdapter.items)
            .R3(AnswerCardFilter(event.id, false))
            .t4(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.d())
            .f6(Consumer { result ->
                val pair = result.value
                if (pair != null) {
                    val bean = pair.first
                    // The safe calls skip a null relation or stats, but the row is still
                    // refreshed.
                    bean.relation?.shouldUp = event.upState
                    bean.stats?.upCount = event.upCount
                    refreshItem(pair.second, "up")
                }
            }) { it.printStackTrace() }
        disposables.b(dis)
    }

    /**
     * Notifies one row with a payload so the adapter can do a partial rebind. Subclasses can
     * override how the row is refreshed.
     */
    open fun refreshItem(position: Int, playLoad: String) {
        mAdapter.notifyItemChanged(position, playLoad)
    }

    open fun onFollowEventHappen(event: FollowEvent?) {
        if (event == null) {
            return
        }
        if (mAdapter.items.isNullOrEmpty()) {
            return
        }
        // isUser is true, so event.id is compared with the author's user id.
        val dis = Observable.B3(mAdapter.items)
            .R3(AnswerCardFilter(event.id, true))
            .t4(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.d())
            .f6(Consumer { result ->
                val pair = result.value
                if (pair != null) {

                    val userBean = pair.first.user
                    // The follow flag is set on the author's user relation, not on the media's
                    // relation.
                    userBean.relation.followed = event.followed
                    refreshItem(pair.second, "follow")
                }
            }) { it.printStackTrace() }
        disposables.b(dis)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventHappen(event: CommentEvent?) {
        if (event == null) {
            return
        }
        if (mAdapter.items.isNullOrEmpty()) {
            return
        }
        // Comment events carry the media id in mediaId rather than in id.
        val dis = Observable.B3(mAdapter.items)
            .R3(AnswerCardFilter(event.mediaId, false))
            .t4(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.d())
            .f6(Consumer { result ->
                val pair = result.value
                if (pair != null) {
                    pair.first.stats?.commentCount = event.commentCount
                    // The payload string is passed to refreshItem exactly as written here.
                    refreshItem(pair.second, "commont")
                }
            }) { it.printStackTrace() }
        disposables.b(dis)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventHappen(event: FavoriteEvent?) {
        if (event == null) {
            return
        }
        if (mAdapter.items.isNullOrEmpty()) {
            return
        }
        val dis = Observable.B3(mAdapter.items)
            .R3(AnswerCardFilter(event.id, false))
            .t4(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.d())
            .f6(Consumer { result ->
                val pair = result.value
                if (pair != null) {
                    val bean = pair.first
                    // Unlike the up handler, relation and stats are reached here without safe
                    // calls.
                    bean.relation.favorite = event.favorite
                    bean.stats.favoriteCount = event.favoriteCount
                    refreshItem(pair.second, "favorite")
                }
            }) { it.printStackTrace() }
        disposables.b(dis)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventHappen(event: LikeEvent?) {
        if (event == null) {
            return
        }
        if (mAdapter.items.isNullOrEmpty()) {
            return
        }
        val dis = Observable.B3(mAdapter.items)
            .R3(AnswerCardFilter(event.id, false))
            .t4(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.d())
            .f6(Consumer { result ->
                val pair = result.value
                if (pair != null) {
                    val bean = pair.first
                    bean.relation.liked = event.liked
                    // Only likeCount is guarded by a safe call; relation is accessed directly.
                    bean.stats?.likeCount = event.likeCount
                    refreshItem(pair.second, "lick")
                }
            }) { it.printStackTrace() }
        disposables.b(dis)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventHappen(event: FollowEvent?) {
        onFollowEventHappen(event)
    }

}
