package com.yixia.know.library.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The recommendation details a feed item carries (debugInfo): the question it is about.
 */
public class DebugInfo {

    @SerializedName("questionId")
    private String questionId;

    public String getQuestionId() {
        return questionId;
    }
}
