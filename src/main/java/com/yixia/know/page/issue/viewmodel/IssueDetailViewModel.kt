/*
 * Holds the two data sources a question page uses: one loads an AskBean for an AskQuery, and one
 * sends a SubscribeRequest. Both are lateinit and must be assigned before first use.
 */
package com.yixia.know.page.issue.viewmodel

import android.app.Application
import app.know.common.module.issue.entity.request.AskQuery
import app.know.common.module.issue.entity.request.SubscribeRequest
import com.client.data.source.DataSource
import com.yixia.basic.life.model.DataSourceViewModel
import com.yixia.know.library.bean.AskBean

/** A question (questionMediaInfo) and subscribing to it. */
class IssueDetailViewModel(application: Application) : DataSourceViewModel(application) {

    lateinit var questionSource: DataSource<AskQuery, AskBean>

    lateinit var subscribeSource: DataSource<SubscribeRequest, Any>
}
