/*
 * A base list fragment for cards whose data is an AskBean, keeping each answer's media state in
 * step with like, comment-count, agree and collect events from EventBus. The fragment subscribes
 * in initView and unsubscribes in onDestroyView. Each event handler wraps the adapter items in an
 * Observable and maps them through AnswerMediaFinder, which calls findMediaByAnswerId. Back on the
 * main thread, it writes the event's values into the matched media and calls refreshItem with that
 * row's index. It also keeps a lazy cache of views looked up by id, which is cleared when the view
 * is destroyed.
 */
package com.yixia.know.page.common

import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.yixia.know.library.bean.AskBean
import com.yixia.know.library.mvvm.viewmodel.BaseListViewModel
import com.yixia.module.common.bean.ContentMediaBean

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

import kotlin.Pair

import app.collect.NullableHolder
import lib.module.card.list.model.CardItem
import lib.module.card.list.model.event.AgreeEvent
import lib.module.card.list.model.event.CollectEvent
import lib.module.common.media.event.MediaStatsEvent
import lib.module.common.ui.event.MediaLikeEvent
import library.video.detail.BaseListFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseAskCardListFragment<VH : RecyclerView.ViewHolder, VM : BaseListViewModel<CardItem>, ViewBinding : ViewDataBinding> :
    BaseListFragment<CardItem, VH, VM, ViewBinding>() {
    /**
     * Created on first use by findCachedView and emptied in onDestroyView; entries can hold null
     * for ids that were not found in the layout.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * 查找answerId对应的回答是否存在媒体
     */
    private fun findMediaByAnswerId(answerId: String): NullableHolder<Pair<ContentMediaBean, Int>> {
        // Returns the media of the first answer whose id matches, paired with its adapter row
        // index so the row can be redrawn. Every row's data is cast to AskBean.
        val items = mAdapter.items
        for ((index, item) in items.withIndex()) {
            val askBean = item.data as AskBean
            val answerBeans = askBean.answers
            if (answerBeans == null || answerBeans.isEmpty()) {
                continue
            }
            // A row with one matching answer but no media ends the whole search with an empty
            // holder, so later rows are not checked.
            if (answerBeans.size == 1 && answerBeans[0].id == answerId) {
                val mediaBean = answerBeans[0].media ?: return NullableHolder(null)
                val pair = Pair(mediaBean, index)
                return NullableHolder(pair)
            } else {
                // Rows with several answers, or with one answer under another id, are scanned
                // answer by answer, and the first match wins.
                for (answerBean in answerBeans!!) {
                    if (answerBean.id == answerId) {
                        val mediaBean = answerBean.media!!
                        val pair = Pair(mediaBean, index)
                        return NullableHolder(pair)
                    }
                }
            }
        }
        // An empty holder tells every subscriber to skip the update and the refresh.
        return NullableHolder(null)
    }

    override fun initView(v: View) {
        super.initView(v)
        // Registered here and unregistered in onDestroyView, so events arrive only while a
        // view exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The position comes from findMediaByAnswerId and is redrawn through notifyItemChanged;
     * subclasses can override how a row is refreshed.
     */
    open fun refreshItem(pos: Int) {
        mAdapter.notifyItemChanged(pos)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventHappen(event: MediaLikeEvent?) {
        // Null events and empty lists are dropped before any Observable is built.
        if (null == event) return
        if (mAdapter.items.isNullOrEmpty()) return

        // The search runs on the main thread; fields are changed and the row is refreshed
        // after observeOn posts back to the main thread.
        mDisposables.add(
            Observable.just(mAdapter.items)
                .map(AnswerMediaFinder(event.id))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ mediaBeanPair ->
                    val pair = mediaBeanPair.value
                    if (null != pair) {
                        val media = pair.first
                        val relationMedia = media.relation
                        // The like flag and count are copied from the event rather than toggled or
                        // incremented, so repeated events leave the same state.
                        relationMedia?.liked = event.liked
                        val staticsMedia = media.stats
                        staticsMedia?.likeCount = event.likeCount
                        refreshItem(pair.second)
                    }
                }, {
                    it.printStackTrace()
                })
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventHappen(event: MediaStatsEvent?) {
        // The event's mediaId is matched against answer ids, the same key the other handlers use.
        if (null == event) return
        if (mAdapter.items.isNullOrEmpty()) return

        mDisposables.add(
            Observable.just(mAdapter.items)
                .map(AnswerMediaFinder(event.mediaId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ mediaBeanPair ->
                    val pair = mediaBeanPair.value
                    if (null != pair) {
                        val media = pair.first
                        val staticMedia = media.stats
                        staticMedia?.commentCount = event.commentCount
                        refreshItem(pair.second)
                    }
                }, {
                    it.printStackTrace()
                })
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventHappen(event: AgreeEvent?) {
        if (null == event) return
        if (mAdapter.items.isNullOrEmpty()) return

        mDisposables.add(
            Observable.just(mAdapter.items)
                .map(AnswerMediaFinder(event.id))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ mediaBeanPair ->
                    val pair = mediaBeanPair.value
                    if (null != pair) {
                        val media = pair.first
                        val relationMediaBean = media.relation
                        // Here, unlike the like handler, relation and stats are dereferenced
                        // without safe calls.
                        relationMediaBean.agreed = event.agreed
                        val staticsMedia = media.stats
                        staticsMedia.agreeCount = event.agreeCount
                        refreshItem(pair.second)
                    }
                }, {
                    it.printStackTrace()
                })
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventHappen(event: CollectEvent?) {
        if (null == event) return
        if (mAdapter.items.isNullOrEmpty()) return

        mDisposables.add(
            Observable.just(mAdapter.items)
                .map(AnswerMediaFinder(event.id))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ mediaBeanPair ->
                    val pair = mediaBeanPair.value
                    if (null != pair) {
                        val media = pair.first
                        val relationMediaBean = media.relation
                        relationMediaBean.collected = event.collected
                        val staticsMedia = media.stats
                        staticsMedia.collectCount = event.collectCount
                        refreshItem(pair.second)
                    }
                }, {
                    it.printStackTrace()
                })
        )
    }

    /**
     * Wraps the lookup as an RxJava Function so it can run in map; the answer id is fixed when the
     * finder is built for each event.
     */
    inner class AnswerMediaFinder(private val answerId: String) :
        Function<List<CardItem>, NullableHolder<Pair<ContentMediaBean, Int>>> {
        /**
         * The list argument is ignored; the lookup reads mAdapter.items again, on the thread that
         * subscribed, which is the main thread, because the chain has no
         * subscribeOn.
         */
        override fun apply(t: List<CardItem>?): NullableHolder<Pair<ContentMediaBean, Int>> {
            return findMediaByAnswerId(answerId)
        }

        fun getAnswerId(): String {
            return answerId
        }
    }

    /**
     * Unsubscribing here matches the register call in initView, so no handler runs against a
     * destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        clearViewCache()
    }

    open fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * For example, a first call for an id runs findViewById and stores the result, and later calls
     * return the stored view. If the fragment has no view, it returns null and nothing is cached.
     */
    open fun findCachedView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![viewId]
        // A stored null is treated as a miss, so an id that is absent from the layout is searched
        // again on every call.
        if (view == null) {
            val rootView = this.view ?: return null
            view = rootView.findViewById<View>(viewId)
            viewCache!![viewId] = view
        }
        return view
    }
}
