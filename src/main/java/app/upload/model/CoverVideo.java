/*
 * Holds two UploadFile targets read by Gson from the JSON keys "cover" and "video"; each stays
 * null until the JSON or a setter supplies it.
 */
package app.upload.model;

import com.google.gson.annotations.SerializedName;

public class CoverVideo {
    @SerializedName("cover")
    private UploadFile cover;
    @SerializedName("video")
    private UploadFile video;

    public UploadFile getCover() {
        return cover;
    }

    public UploadFile getVideo() {
        return video;
    }

    public void setCover(UploadFile cover) {
        this.cover = cover;
    }

    public void setVideo(UploadFile video) {
        this.video = video;
    }
}
