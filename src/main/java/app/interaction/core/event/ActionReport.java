/*
 * Gson-serialized fields describing a user action. FavoriteClickHandler fills op and mediaType on
 * a caller-supplied instance, then passes it to LogDispatcher.
 */
package app.interaction.core.event;

import com.google.gson.annotations.SerializedName;

/**
 * 视频行为统计
 */

public class ActionReport {
    
    @SerializedName("source")
    private String source;
    @SerializedName("channelId")
    private String channelId;
    @SerializedName("from")
    private String from;
    /**
     * Serialized under video_id, unlike the camelCase keys of the other fields.
     */
    @SerializedName("video_id")
    private String videoId;
    @SerializedName("mediaId")
    private String mediaId;
    /**
     * FavoriteClickHandler sets this to 1 before each log.
     */
    @SerializedName("mediaType")
    private int mediaType;
    /**
     * FavoriteClickHandler sets 1 for a favorite and -1 for a cancel.
     */
    @SerializedName("op")
    private int op;
    
    /**
     * No-argument constructor; every field starts null or 0 until its setter runs.
     */
    public ActionReport() {
        // empty constructor
    }
    
    public String getChannelId() {
        return channelId;
    }
    
    public String getFrom() {
        return from;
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
    
    public String getSource() {
        return source;
    }
    
    public String getVideoId() {
        return videoId;
    }
    
    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }
    
    public void setFrom(String from) {
        this.from = from;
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
    
    public void setSource(String source) {
        this.source = source;
    }
    
    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
