package com.yixia.know.library.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The recommendation details a feed item carries (debugInfo): the question it is about, and why
 * each of its answers was picked.
 */
public class DebugInfo {

    @SerializedName("questionId")
    private String questionId;

    @SerializedName("contents")
    private List<DebugContent> contents;

    public String getQuestionId() {
        return questionId;
    }

    public List<DebugContent> getContents() {
        return contents;
    }
}
