/*
 * Eagerly created, process-wide holder for the current playback position, media and video source.
 * It also holds a time-based switch that reports disabled until a chosen moment has passed.
 */
package app.data;

import com.yixia.module.common.bean.MediaVideoBean;
import com.yixia.module.common.bean.VideoSourceBean;

public class PlaybackState {

    private static final PlaybackState INSTANCE = new PlaybackState();

    public static PlaybackState getInstance() {
        return INSTANCE;
    }

    /**
     * 0 by default, so isEnabled() is true until setDisableTime is called.
     */
    private long disableTime;
    private int position;
    private MediaVideoBean media;
    private VideoSourceBean videoSource;

    private PlaybackState() {

    }

    public int getPosition() {
        return position;
    }

    public MediaVideoBean getMedia() {
        return media;
    }

    public void setDisableTime(long disableTime) {
        this.disableTime = disableTime;
    }

    public void setPlayback(int position, MediaVideoBean media, VideoSourceBean videoSource) {
        this.position = position;
        this.media = media;
        this.videoSource = videoSource;
    }

    public boolean isEnabled(){
        // Example: setDisableTime(now + 5000) makes this false for about five seconds; it then
        // turns true again without any reset.
        return this.disableTime < System.currentTimeMillis();
    }
}
