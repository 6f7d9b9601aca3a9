/*
 * Holds a question's two counters as Gson reads them, and carries them in a Parcel as two longs.
 */
package com.yixia.know.library.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 问题统计: answers given and people following the question.
 */
public class AskStatsBean implements Parcelable {

    /**
     * A long, so counts beyond the int range still fit.
     */
    @SerializedName("answerCount")
    private long answerCount;

    @SerializedName("followCount")
    private long followCount;

    public AskStatsBean() {
    }

    /**
     * Reads answerCount and then followCount, the order writeToParcel writes them; swapping either
     * side would swap the two counts.
     */
    protected AskStatsBean(Parcel in) {
        answerCount = in.readLong();
        followCount = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(answerCount);
        dest.writeLong(followCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by readParcelable in the owning question to rebuild this object.
     */
    public static final Creator<AskStatsBean> CREATOR = new Creator<AskStatsBean>() {
        @Override
        public AskStatsBean createFromParcel(Parcel in) {
            return new AskStatsBean(in);
        }

        @Override
        public AskStatsBean[] newArray(int size) {
            return new AskStatsBean[size];
        }
    };

    public long getAnswerCount() {
        return answerCount;
    }

    public long getFollowCount() {
        return followCount;
    }
}
