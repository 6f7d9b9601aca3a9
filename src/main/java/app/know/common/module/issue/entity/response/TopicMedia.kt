package app.know.common.module.issue.entity.response

import com.google.gson.annotations.SerializedName

/** The question that /media/media/createTopicMedia made. */
class TopicMedia {
    @SerializedName("mediaId")
    var mediaId: String? = null
}
