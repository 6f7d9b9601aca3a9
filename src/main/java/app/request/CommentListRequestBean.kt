/*
 * Holds the Gson-named fields of a comment list request, paged through the inherited page and
 * last-id setters.
 */
package app.request

import lib.module.common.content.param.BaseRequestBean
import com.google.gson.annotations.SerializedName

data class CommentListRequestBean(
    @SerializedName("mediaId")
    var mediaId: String = "",
    @SerializedName("cmtId")
    var cmtId: String = "",
    @SerializedName("depth")
    var depth: String = "1",
) : BaseRequestBean() {
    fun nextPage() {
        setPage(getPage() + 1)
    }

    /**
     * Restarts paging at page 1 with last id 0.
     */
    fun reset() {
        setPage(1)
        setLastId(0L)
    }
}
