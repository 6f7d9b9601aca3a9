/*
 * Extends the media item with the data needed for playback, adding one field after the parent's
 * fields in both JSON and Parcel form.
 */
package com.yixia.module.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 视频内容
 * <p>
 */
public class ContentMediaVideoBean extends ContentMediaBean {

    /**
     * 播放视频需要的数据
     */
    @SerializedName("video")
    private MediaVideoBean mediaVideo;

    public MediaVideoBean getMediaVideo() {
        return mediaVideo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // super.writeToParcel must run first. The Parcel constructor calls super(in), which
        // consumes all the parent's fields before mediaVideo is read.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.mediaVideo, flags);
    }

    public void setMediaVideo(MediaVideoBean mediaVideo) {
        this.mediaVideo = mediaVideo;
    }

    public ContentMediaVideoBean() {
    }

    public ContentMediaVideoBean(Parcel in) {
        super(in);
        // Reads mediaVideo last, after super(in) has read every parent field.
        this.mediaVideo = in.readParcelable(MediaVideoBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Hides the parent's CREATOR, so unparcelling builds a ContentMediaVideoBean and also reads
     * the extra mediaVideo field.
     */
    public static final Parcelable.Creator<ContentMediaVideoBean> CREATOR = new Parcelable.Creator<ContentMediaVideoBean>() {
        @Override
        public ContentMediaVideoBean createFromParcel(Parcel source) {
            return new ContentMediaVideoBean(source);
        }

        @Override
        public ContentMediaVideoBean[] newArray(int size) {
            return new ContentMediaVideoBean[size];
        }
    };
}
