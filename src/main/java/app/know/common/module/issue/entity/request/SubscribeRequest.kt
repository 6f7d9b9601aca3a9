package app.know.common.module.issue.entity.request

import com.google.gson.annotations.SerializedName

/** Subscribes to the question (type 1) or stops (type 2). */
class SubscribeRequest(@SerializedName("mediaId") var mediaId: String?, @SerializedName("type") var type: Int)
