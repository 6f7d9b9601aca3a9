/*
 * Holds the Gson-named fields of a questions request, with preset digType and contentType, paged
 * through inherited setters.
 */
package app.request

import lib.module.common.content.param.BaseRequestBean
import com.google.gson.annotations.SerializedName

data class QuestionsRequestBean(
    @SerializedName("uid")
    var uid: String = "",
    @SerializedName("digType")
    var digType: String = "1002",
    @SerializedName("contentType")
    var contentType: String = "1",
) : BaseRequestBean() {
    fun nextPage() {
        setPage(getPage() + 1)
    }

    /**
     * Sets page back to 1 and last id to 0, so paging starts over.
     */
    fun reset() {
        setPage(1)
        setLastId(0L)
    }
}
