package app.know.common.module.issue.entity.request

import com.google.gson.annotations.SerializedName

/** The question whose sound /knowvideo/question/audio gives. */
class AudioQuery(@SerializedName("qid") var qid: String?)
