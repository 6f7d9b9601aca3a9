/*
 * Listens for networks becoming available, reads the current network type through DeviceIdUtil,
 * and stores it in AppState.activityCount on every callback. A StatusHolder event carrying the
 * type goes out on EventBus only when the type differs from the last one seen, so repeated
 * callbacks for the same type post nothing.
 */
package app.share.links;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import app.helper.DeviceIdUtil;
import app.lifecycle.AppState;
import app.model.activity.StatusHolder;
import org.greenrobot.eventbus.EventBus;

public class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
    private static final String TAG = "NetworkInfo";
    /**
     * Starts at -1, so the first callback posts an event unless the type read is also -1.
     */
    private int lastNetworkType = -1;
    private final Context context;

    public NetworkChangeCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onAvailable(Network network) {
        try {
            int networkType = new DeviceIdUtil().getNetworkType(context);
            // Written before the duplicate check, so the stored value is refreshed even when no
            // event is posted.
            AppState.activityCount = networkType;
            if (lastNetworkType == networkType) {
                return;
            }
            lastNetworkType = networkType;
            EventBus.f().q(new StatusHolder(networkType));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
