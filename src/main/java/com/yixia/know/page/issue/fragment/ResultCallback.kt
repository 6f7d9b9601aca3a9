/*
 * Implements the request callback for results of type Any. Each of its four overrides delegates
 * straight to the parent's default, so it adds no behaviour of its own.
 */
package com.yixia.know.page.issue.fragment

import app.http.ResultCallback as RequestCallback

class ResultCallback: RequestCallback<Any> {
    override fun onTypeChanged(requestType: Int) {super.onTypeChanged(requestType)
    }

    override fun onError(requestType: Int,errorMsg: String?) {
        super.onError(requestType,errorMsg)
    }

    override fun onComplete(requestType: Int) {
        super.onComplete(requestType)
    }

    override fun onSuccess(result: Any) {
        super.onSuccess(result)
    }

}
