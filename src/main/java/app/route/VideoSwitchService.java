package app.route;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.yixia.module.video.core.interfaces.VideoSwitchProvider;

/**
 * The player features the app offers: subtitles, clarity and saving to the album. The offline
 * cache needs the app's RemoteCacheServer, which the app does not provide, so it is not offered.
 */
@Route(name = "播放功能开关", path = "/video/provider/switch")
public class VideoSwitchService implements VideoSwitchProvider {

    @Override
    public void init(Context context) {
    }

    @Override
    public boolean isSubtitleSwitchEnabled() {
        return true;
    }

    @Override
    public boolean isClaritySwitchEnabled() {
        return true;
    }

    @Override
    public boolean isSaveEnabled() {
        return true;
    }

    @Override
    public boolean isCacheEnabled() {
        return false;
    }
}
