package app.route;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.yixia.module.video.core.interfaces.RemoteCacheServer;

/**
 * Where the offline cache fetches a video: from its own play URL (the server serves the files
 * for download as it does for play).
 */
@Route(name = "离线缓存地址", path = "/video/provider/cache")
public class VideoCacheService implements RemoteCacheServer {

    @Override
    public void init(Context context) {
    }

    @Override
    public String getCacheUrl(String originalUrl) {
        return originalUrl;
    }
}
