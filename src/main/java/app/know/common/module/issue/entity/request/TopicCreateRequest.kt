package app.know.common.module.issue.entity.request

import com.google.gson.annotations.SerializedName

/** A new question: its title, what it adds and its tag. */
class TopicCreateRequest(
    @SerializedName("title") var title: String?,
    @SerializedName("description") var description: String?,
    @SerializedName("categoryId") var categoryId: String?
)
