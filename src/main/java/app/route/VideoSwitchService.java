package app.route;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yixia.module.video.core.interfaces.RemoteCacheServer;
import com.yixia.module.video.core.interfaces.VideoSwitchProvider;

import app.feed.model.CacheConfig;
import app.manager.Managers;

/**
 * The player features the app offers: subtitles and clarity always; saving to the album and the
 * offline cache as the remote config's cacheConfig allows, the cache only where the app gives
 * the cache URL (a RemoteCacheServer).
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
        CacheConfig config = Managers.getRemoteConfigManager().getConfig().getCacheConfig();
        return config != null && config.getAllowDownload();
    }

    @Override
    public boolean isCacheEnabled() {
        CacheConfig config = Managers.getRemoteConfigManager().getConfig().getCacheConfig();
        return config != null && config.getAllowCache() && ARouter.getInstance().navigation(RemoteCacheServer.class) != null;
    }
}
