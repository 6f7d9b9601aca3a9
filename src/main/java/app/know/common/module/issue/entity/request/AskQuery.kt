package app.know.common.module.issue.entity.request

import com.google.gson.annotations.SerializedName

/** The question asked for by /media/media/questionMediaInfo. */
class AskQuery(@SerializedName("mediaId") var mediaId: String?)
