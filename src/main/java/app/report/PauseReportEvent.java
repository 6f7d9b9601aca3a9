package app.report;

import com.google.gson.annotations.SerializedName;

/**
 * A tap on pause or full screen: where it happened (scene) and on which video.
 */
public class PauseReportEvent {

    @SerializedName("scene")
    private final int scene;
    @SerializedName("mediaId")
    private final String mediaId;
    @SerializedName("videoId")
    private final String videoId;

    public PauseReportEvent(int scene, String mediaId, String videoId) {
        this.scene = scene;
        this.mediaId = mediaId;
        this.videoId = videoId;
    }
}
