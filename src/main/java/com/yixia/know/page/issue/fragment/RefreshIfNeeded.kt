/*
 * When shouldRefresh is true, resets the refresh view's state to false after a one-second delay on
 * the main thread; otherwise nothing happens.
 */
package com.yixia.know.page.issue.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 需要刷新时，延迟后重置刷新状态
 */
fun IssueFragment.refreshIfNeeded(){
    CoroutineScope(Dispatchers.Main).launch {
        if (shouldRefresh){
            delay(1000)
            setRefreshState(run { refreshView }, state = false)
        }
    }
}
