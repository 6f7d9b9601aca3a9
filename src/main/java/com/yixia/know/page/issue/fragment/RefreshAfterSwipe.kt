/*
 * Clears the refresh indicator 200 ms after a swipe refresh, using a main-thread coroutine so the
 * caller returns at once.
 */
package com.yixia.know.page.issue.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 刷新后处理逻辑
 */
fun IssueFragment.refreshAfterSwipe() {

    CoroutineScope(Dispatchers.Main).launch {

        delay(200)
        setRefreshState(
            run { refreshView }, state = false
        )
    }


}
