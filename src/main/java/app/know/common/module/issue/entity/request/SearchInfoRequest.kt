package app.know.common.module.issue.entity.request

import com.google.gson.annotations.SerializedName
import lib.module.common.content.param.BaseRequestBean

/** A page of /feed/searchInfo: the questions that hold the keyword. */
class SearchInfoRequest(@SerializedName("keyword") var keyword: String?) : BaseRequestBean()
