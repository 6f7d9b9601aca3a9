/*
 * Carries three feed counters (source, refreshCount and loadCount) to and from JSON through Gson,
 * and between Android components as a Parcelable.
 */
package com.yixia.module.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FeedStatisticBean implements Parcelable {

    /**
     * 来源
     */
    @SerializedName("source")
    private int source;

    /**
     * 刷新次数
     */
    @SerializedName("refreshCount")
    private int refreshCount;

    /**
     * 加载次数
     */
    @SerializedName("loadCount")
    private int loadCount;

    /**
     * Sets all three values at once. The empty constructor below leaves them at 0.
     */
    public FeedStatisticBean(int source, int refreshCount, int loadCount) {
        this.source = source;
        this.refreshCount = refreshCount;
        this.loadCount = loadCount;
    }

    public int getLoadCount() {
        return loadCount;
    }

    public int getRefreshCount() {
        return refreshCount;
    }

    public int getSource() {
        return source;
    }

    public void setLoadCount(int loadCount) {
        this.loadCount = loadCount;
    }

    public void setRefreshCount(int refreshCount) {
        this.refreshCount = refreshCount;
    }

    public void setSource(int source) {
        this.source = source;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes three ints that the Parcel constructor reads back as source, refreshCount,
        // loadCount. Because all three are ints, a reorder on one side would silently swap values
        // rather than fail.
        parcel.writeInt(this.source);
        parcel.writeInt(this.refreshCount);
        parcel.writeInt(this.loadCount);
    }

    /**
     * Used by Gson and setter-based callers; all counters start at 0.
     */
    public FeedStatisticBean() {

    }

    /**
     * Reads the ints in the same order writeToParcel writes them.
     */
    public FeedStatisticBean(Parcel in) {
        this.source = in.readInt();
        this.refreshCount = in.readInt();
        this.loadCount = in.readInt();
    }

    public static final Creator<FeedStatisticBean> CREATOR = new Creator<FeedStatisticBean>() {
        @Override
        public FeedStatisticBean createFromParcel(Parcel in) {
            return new FeedStatisticBean(in);
        }

        @Override
        public FeedStatisticBean[] newArray(int size) {
            return new FeedStatisticBean[size];
        }
    };
}
