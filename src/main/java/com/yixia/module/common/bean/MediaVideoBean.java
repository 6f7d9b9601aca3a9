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

    @SerializedName("videoSources")
    private List<VideoSourceBean> videoSources;

    @SerializedName("subtitles")
    private List<SubtitleBean> subtitles;

    public MediaVideoBean() {
    }

    protected MediaVideoBean(Parcel in) {
        videoId = in.readString();
        duration = in.readLong();
        videoSources = in.createTypedArrayList(VideoSourceBean.CREATOR);
        subtitles = in.createTypedArrayList(SubtitleBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(videoId);
        dest.writeLong(duration);
        dest.writeTypedList(videoSources);
        dest.writeTypedList(subtitles);
    }

    @Override
    public int describeContents() {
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

    public List<VideoSourceBean> getVideoSources() {
        return videoSources;
    }

    public List<SubtitleBean> getSubtitles() {
        return subtitles;
    }
}
