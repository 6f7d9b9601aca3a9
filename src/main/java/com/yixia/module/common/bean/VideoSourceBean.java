/*
 * Describes one playable source that Gson parses: url, pixel width and height, clarity and name.
 * It is passed as a Parcelable in the order url, width, height, clarity, name. getUrl and
 * getPlayUrl return the same field.
 */
package com.yixia.module.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 视频源: one playable file of a video, at one clarity.
 */
public class VideoSourceBean implements Parcelable {

    @SerializedName("url")
    private String url;

    /**
     * Width and height stay 0 when the JSON lacks them, because Gson leaves a missing field at its
     * default.
     */
    @SerializedName("width")
    private int width;

    @SerializedName("height")
    private int height;

    /**
     * 清晰度
     */
    @SerializedName("clarity")
    private String clarity;

    @SerializedName("name")
    private String name;

    public VideoSourceBean() {
    }

    /**
     * Two ints sit between the strings, so the reads must follow writeToParcel's order exactly or
     * every later value is read wrongly.
     */
    protected VideoSourceBean(Parcel in) {
        url = in.readString();
        width = in.readInt();
        height = in.readInt();
        clarity = in.readString();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(clarity);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VideoSourceBean> CREATOR = new Creator<VideoSourceBean>() {
        @Override
        public VideoSourceBean createFromParcel(Parcel in) {
            return new VideoSourceBean(in);
        }

        @Override
        public VideoSourceBean[] newArray(int size) {
            return new VideoSourceBean[size];
        }
    };

    public String getUrl() {
        return url;
    }

    /**
     * The URL the player loads (the same value as getUrl).
     */
    public String getPlayUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getClarity() {
        return clarity;
    }

    public String getName() {
        return name;
    }
}
