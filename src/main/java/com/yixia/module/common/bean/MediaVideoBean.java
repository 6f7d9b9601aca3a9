/*
 * Carries a video's play data. Gson fills it through the SerializedName fields, and it passes
 * between components as a Parcelable. The parcel constructor reads the fields in the exact order
 * writeToParcel writes them, including the client-only itemId. The source and subtitle lists
 * travel through their own CREATORs. getDefaultSubtitle gives players a non-null subtitle to start
 * from.
 */
package com.yixia.module.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 播放视频需要的数据: the video's id, length, playable sources and subtitles.
 */
public class MediaVideoBean implements Parcelable {

    @SerializedName("videoId")
    private String videoId;

    /**
     * 时长
     */
    @SerializedName("duration")
    private long duration;

    @SerializedName("mediaId")
    private String mediaId;

    /**
     * The feed item this video came in; set by the client, not sent by the server.
     */
    private String itemId;

    @SerializedName("sources")
    private List<VideoSourceBean> sources;

    @SerializedName("subtitles")
    private List<SubtitleBean> subtitles;

    public MediaVideoBean() {
    }

    /**
     * The read order must match writeToParcel: videoId, duration, mediaId, itemId, sources,
     * subtitles. A new field must be added at the same place in both.
     */
    protected MediaVideoBean(Parcel in) {
        videoId = in.readString();
        duration = in.readLong();
        mediaId = in.readString();
        itemId = in.readString();
        // createTypedArrayList returns null when a null list was written, so a bean without
        // sources or subtitles still has null lists after a round trip.
        sources = in.createTypedArrayList(VideoSourceBean.CREATOR);
        subtitles = in.createTypedArrayList(SubtitleBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(videoId);
        dest.writeLong(duration);
        dest.writeString(mediaId);
        dest.writeString(itemId);
        dest.writeTypedList(sources);
        dest.writeTypedList(subtitles);
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried, hence 0.
        return 0;
    }

    public static final Creator<MediaVideoBean> CREATOR = new Creator<MediaVideoBean>() {
        @Override
        public MediaVideoBean createFromParcel(Parcel in) {
            return new MediaVideoBean(in);
        }

        @Override
        public MediaVideoBean[] newArray(int size) {
            return new MediaVideoBean[size];
        }
    };

    public String getVideoId() {
        return videoId;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public List<VideoSourceBean> getSources() {
        return sources;
    }

    public List<SubtitleBean> getSubtitles() {
        return subtitles;
    }

    /**
     * The first subtitle, or one without a language (no subtitle shown) when there is none.
     */
    public SubtitleBean getDefaultSubtitle() {
        // A null list and an empty list both give a new SubtitleBean with all fields null. A list
        // of two gives its first element, the same object.
        return subtitles == null || subtitles.isEmpty() ? new SubtitleBean() : subtitles.get(0);
    }
}
