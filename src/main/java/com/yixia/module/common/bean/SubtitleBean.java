/*
 * Holds a subtitle entry that Gson parses from url, language and title; it has no setters. It is
 * passed as a Parcelable in the order url, language, title. The no-argument constructor leaves all
 * three null, and MediaVideoBean returns such a bean when a video has no subtitles.
 */
package com.yixia.module.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 字幕: a subtitle file of a video, in one language.
 */
public class SubtitleBean implements Parcelable {

    @SerializedName("url")
    private String url;

    @SerializedName("language")
    private String language;

    @SerializedName("title")
    private String title;

    public SubtitleBean() {
    }

    /**
     * Reads in writeToParcel's order; any of the three may be null.
     */
    protected SubtitleBean(Parcel in) {
        url = in.readString();
        language = in.readString();
        title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(language);
        dest.writeString(title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SubtitleBean> CREATOR = new Creator<SubtitleBean>() {
        @Override
        public SubtitleBean createFromParcel(Parcel in) {
            return new SubtitleBean(in);
        }

        @Override
        public SubtitleBean[] newArray(int size) {
            return new SubtitleBean[size];
        }
    };

    public String getUrl() {
        return url;
    }

    public String getLanguage() {
        return language;
    }

    public String getTitle() {
        return title;
    }
}
