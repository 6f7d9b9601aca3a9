/*
 * Holds the two sources the ask page needs: createTopicSource turns a TopicCreateRequest into a
 * TopicMedia, and searchInfoSource pages feed items for a SearchInfoRequest. Both are lateinit and
 * throw if read before they are assigned.
 */
package com.yixia.know.page.issue.viewmodel

import android.app.Application
import app.feed.model.FeedItem
import app.know.common.module.issue.entity.request.SearchInfoRequest
import app.know.common.module.issue.entity.request.TopicCreateRequest
import app.know.common.module.issue.entity.response.TopicMedia
import app.model.PageResult
import com.client.data.source.DataSource
import com.yixia.basic.life.model.DataSourceViewModel

/** Asking: the questions that match the title typed, and creating the question. */
class IssueSubmitViewModel(application: Application) : DataSourceViewModel(application) {

    lateinit var createTopicSource: DataSource<TopicCreateRequest, TopicMedia>

    lateinit var searchInfoSource: DataSource<SearchInfoRequest, PageResult<FeedItem>>
}
