/*
 * Holds one answer's recommendation details as Gson reads them: its id, a recommendation type and
 * a score. Nothing here changes them after parsing.
 */
package com.yixia.know.library.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Why an answer was recommended (part of DebugInfo).
 */
public class DebugContent {

    @SerializedName("answerId")
    private String answerId;

    @SerializedName("recType")
    private int recType;

    @SerializedName("recScore")
    private double recScore;

    public String getAnswerId() {
        return answerId;
    }

    public int getRecType() {
        return recType;
    }

    public double getRecScore() {
        return recScore;
    }
}
