/*
 * Gson-serialized statistics for a video action. VideoUpClickHandler fills it through the
 * eight-argument constructor and setDuration, then passes it to LogDispatcher. Both durations are
 * long values: setDuration converts milliseconds to seconds, while setPlayDuration stores its
 * value unchanged.
 */
package app.interaction.core.report;

import com.google.gson.annotations.SerializedName;

public class VideoStat {
    
    @SerializedName("from")
    private int from;
    @SerializedName("videoId")
    private String videoId;
    @SerializedName("impressionId")
    private String impressionId;
    
    @SerializedName("source")
    private int source;
    @SerializedName("channelId")
    private String channelId;
    
    /**
     * VideoUpClickHandler passes 1 here.
     */
    @SerializedName("mediaType")
    private int mediaType;
    @SerializedName("mediaId")
    private String mediaId;
    
    /**
     * VideoUpClickHandler writes 1 for a like and 2 for a cancel.
     */
    @SerializedName("op")
    private int op;
    /**
     * Held in seconds when set through setDuration.
     */
    @SerializedName("duration")
    private long duration;
    
    /**
     * Stored as given; no unit conversion is applied, unlike duration.
     */
    @SerializedName("playDuration")
    private long playDuration;
    
    public VideoStat() {
        // empty constructor
    }
    
    /**
     * Sets every field except duration and playDuration, which stay 0 until their setters run.
     */
    public VideoStat(int from, String videoId, String impressionId, int source, String channelId, int mediaType, String mediaId,
                     int op) {
        this.from = from;
        this.videoId = videoId;
        this.impressionId = impressionId;
        this.source = source;
        this.channelId = channelId;
        this.mediaType = mediaType;
        this.mediaId = mediaId;
        this.op = op;
    }
    
    public String getChannelId() {
        return channelId;
    }
    
    /**
     * Returns seconds, not the milliseconds given to setDuration.
     */
    public long getDuration() {
        return duration;
    }
    
    public int getFrom() {
        return from;
    }
    
    public String getImpressionId() {
        return impressionId;
    }
    
    public String getMediaId() {
        return mediaId;
    }
    
    public int getMediaType() {
        return mediaType;
    }
    
    public int getOp() {
        return op;
    }
    
    public long getPlayDuration() {
        return playDuration;
    }
    
    public int getSource() {
        return source;
    }
    
    public String getVideoId() {
        return videoId;
    }
    
    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }
    
    /**
     * Integer division truncates toward zero: 1999 becomes 1 and 999 becomes 0.
     */
    public void setDuration(long duration) {
        //duration 需转成秒
        this.duration = duration / 1000L;
    }
    
    public void setFrom(int from) {
        this.from = from;
    }
    
    public void setImpressionId(String impressionId) {
        this.impressionId = impressionId;
    }
    
    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }
    
    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }
    
    public void setOp(int op) {
        this.op = op;
    }
    
    public void setPlayDuration(long playDuration) {
        this.playDuration = playDuration;
    }
    
    public void setSource(int source) {
        this.source = source;
    }
    
    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
