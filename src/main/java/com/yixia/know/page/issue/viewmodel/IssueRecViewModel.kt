package com.yixia.know.page.issue.viewmodel

import android.app.Application
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.model.PageResult
import app.helper.CollectionUtils
import app.request.IssueModel
import app.know.common.module.issue.entity.response.AudioItem
import app.know.common.module.issue.entity.request.AudioQuery
import lib.module.common.content.param.BaseRequestBean
import com.client.data.source.DataSource
import com.yixia.know.R
import com.yixia.know.library.bean.AskBean
import com.yixia.know.library.mvvm.viewmodel.BaseListViewModel
import com.yixia.know.widgets.SimpleMutePlayWidget
import app.feed.model.FeedItem
import com.yixia.module.video.feed.adapter.PlayingFeedAdapter as FeedPlayAdapter
import app.route2.DeepLink
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class IssueRecViewModel(application: Application) : BaseListViewModel<FeedItem>(application) {
    override fun createPageLoader(): DataSource<BaseRequestBean, PageResult<FeedItem>> {
        // Throws if similarSource was not set before the loader is created.
        return similarSource!!
    }

    @DeepLink(path = "/media/media/topicQueryBindMediaList")
    var similarSource: DataSource<BaseRequestBean, PageResult<FeedItem>>? = null

    @DeepLink(path = "/knowvideo/question/audio")
    var audioDataSource: DataSource<AudioQuery, List<AudioItem>>? = null

    val iss = IssueModel("");
    override fun createPage(): BaseRequestBean {
        return iss
    }


    var isShow = false;

    /**
     * Marks the item at [postion] as the playing one after a short delay when its widget is not
     * playing yet, and presses its play button while [isShow] is set.
     */
    fun playVideo(recyclerView: RecyclerView?, postion: Int) {
        if (recyclerView?.adapter is FeedPlayAdapter) {

            // The first item is the question, not a video: the position is checked against the items
            // after it, and used unchanged as the adapter and layout position.
            val list = (recyclerView.adapter as FeedPlayAdapter).items.drop(1)
            if (CollectionUtils.isValidIndex(postion - 1, list)) {
                val playWidget: SimpleMutePlayWidget? =
                    recyclerView.layoutManager?.findViewByPosition(postion)
                        ?.findViewById<SimpleMutePlayWidget?>(R.id.card_video_widget)
                // A missing view, widget or callback gives null here, so nothing is scheduled.
                if (playWidget?.controlCallback?.isPlaying == false) {
                    viewModelScope.launch {
                        delay(300)
                        val itemview = (recyclerView.adapter as FeedPlayAdapter)
                        itemview.position = postion
                        if (isShow) {

                            // The view is looked up again after the delay because the row may have
                            // scrolled off; a null lookup skips the click.
                            recyclerView.layoutManager?.findViewByPosition(postion)
                                ?.findViewById<View?>(R.id.btn_play)?.callOnClick()

                        }

                    }

                }

            }
        }

    }

    fun bindFeed(feedBean: FeedItem) {

        // Throws if content is not an AskBean.
        iss.setAsk(feedBean.getContent<AskBean>().askId);

    }
}
