package app.know.common.module.issue.entity.response

import com.google.gson.annotations.SerializedName

/** A sound of a question. */
class AudioItem {
    @SerializedName("playUrl")
    var playUrl: String? = null
}
