package app.interaction.core.report;

import d.j.c.u.c_2;

/**
 * Payload logged with the video_up event. The constructor leaves duration and playDuration at 0
 * until their setters are called.
 */
public class VideoStat {
    
    @c_2("from")
    private int from;
    @c_2("videoId")
    private String videoId;
    @c_2("impressionId")
    private String impressionId;
    
    @c_2("source")
    private int source;
    @c_2("channelId")
    private String channelId;
    
    @c_2("mediaType")
    private int mediaType;
    @c_2("mediaId")
    private String mediaId;
    
    @c_2("op")
    private int op;
    @c_2("duration")
    private long duration;
    
    @c_2("playDuration")
    private long playDuration;
    
    public VideoStat() {
        // empty constructor
    }
    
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
     * Takes milliseconds and stores whole seconds, truncating: 61500 becomes 61, and anything
     * under 1000 becomes 0. getDuration returns seconds.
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
    
    /**
     * Stored as given, without the division by 1000 that setDuration applies.
     */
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
