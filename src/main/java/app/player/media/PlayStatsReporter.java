package app.player.media;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.log.LogDispatcher;
import app.report.event.TrafficEvent;

/**
 * 记录播放上报流量: each start of a video is logged with the network it plays over (way 1 Wi-Fi,
 * 2 mobile data).
 */
public final class PlayStatsReporter {

    private PlayStatsReporter() {
    }

    public static void report(Context context) {
        if (context == null) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return;
        }
        int way = info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
        LogDispatcher.log(1, "play_traffic", new TrafficEvent(way, 1));
    }
}
