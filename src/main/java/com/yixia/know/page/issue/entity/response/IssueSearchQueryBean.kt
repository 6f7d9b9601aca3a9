package com.yixia.know.page.issue.entity.response

import com.google.gson.annotations.SerializedName

/** A tag found by /media/media/mediaAudioSearchQuery, with the number of its questions. */
class IssueSearchQueryBean {
    @SerializedName("tagId")
    var tagId: String? = null

    @SerializedName("tagName")
    var tagName: String? = null

    @SerializedName("questionCount")
    var questionCount: Long = 0
}
