/*
 * Builds one client-show event per card from its list position, question and answer media and the
 * feed's source and search word. It passes the event to the log dispatcher as event_clientshow,
 * with a first argument of 1.
 */
package app.core.main.common.statistic

import app.log.LogDispatcher
import app.video.config.report.ClientShowEvent
import com.yixia.know.library.bean.AnswerBean
import com.yixia.know.library.statistic.bean.NowFeedStatisticBean

/**
 * Reports that a card was shown (event_clientshow).
 */
object StatisticTracker {

    @JvmStatic
    fun reportExposure(position: Int, questionId: String?, answer: AnswerBean?, statistic: NowFeedStatisticBean, channelId: String?) {
        // A null answer or media leaves the media id and impression id null.
        val event = ClientShowEvent(questionId, answer?.media?.mediaId, answer?.media?.impressionId)
        // 20 cards a page: position 45 is on page 3.
        event.setPage(position / 20 + 1)
        event.setPosition(position)
        event.setSource(statistic.source)
        event.setKeyword(statistic.searchContent)
        event.setLabel(channelId)
        LogDispatcher.log(1, "event_clientshow", event)
    }
}
