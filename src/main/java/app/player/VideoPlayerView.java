/*
 * Contract for player views: callers inject a LightnessTool, a VolumeTool, a PlayerControlCallback
 * and the media bean to show, and read back the PlayerStateListener that should receive player
 * events.
 */
package app.player;

import com.yixia.module.common.bean.ContentMediaVideoBean;

import app.player.media.LightnessTool;
import app.player.media.VolumeTool;

/**
 * @description: 播放器公共视图接口
 */
public interface VideoPlayerView {

    void setLightnessTool(LightnessTool lightnessTool);

    void setVolumeTool(VolumeTool volumeTool);

    PlayerStateListener getStateListener();

    void setControlCallback(PlayerControlCallback controlCallback);

    void setMedia(ContentMediaVideoBean video);
}
