/*
 * Holds one search response split into four paged sections (media, users, answers and questions),
 * each filled by Gson from the JSON key in its annotation.
 */
package data.content

import app.model.PageResult
import app.feed.model.FeedItem
import com.google.gson.annotations.SerializedName
import com.yixia.module.common.bean.UserBean

data class SearchAllBean(
    @SerializedName("mediaInfo")
    var mediaInfo: PageResult<FeedItem>,
    @SerializedName("userInfo")
    var userInfo: PageResult<UserBean>,
    @SerializedName("answerInfo")
    var answerInfo: PageResult<FeedItem>,
    @SerializedName("questionInfo")
    var questionInfo: PageResult<FeedItem>
)
