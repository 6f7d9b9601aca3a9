/*
 * Responds to a network becoming available by reading DeviceIdUtil.getNetworkType, storing the
 * value in AppState.activityCount and logging the new and old values. It posts a StatusHolder on
 * the default EventBus only when the value differs from the one seen on the previous callback.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import app.lifecycle.AppState;
import app.log.Log2;
import app.helper.DeviceIdUtil;
import app.model.activity.StatusHolder;

import java.util.Locale;

public class NetworkChangeListener extends ConnectivityManager.NetworkCallback {

    private final static String TAG = "NetworkInfo";

    private final Context context;

    /**
     * Starts at -1, so the first callback posts an event unless the value read is also -1.
     */
    private int lastStatus = -1;

    public NetworkChangeListener(Context context) {
        this.context = context;
    }

    @Override
    public void onAvailable(Network network) {
        try {
            int status = DeviceIdUtil.getNetworkType(context);
            AppState.activityCount = status;
            Log2.info(TAG,
                    String.format(
                            Locale.CHINA,
                            "network status changed:new(%d), old:(%d)",
                            status,
                            lastStatus
                    )
            );
            if (lastStatus == status) {
                return;
            }
            lastStatus = status;
            org.greenrobot.eventbus.EventBus.getDefault().post(new StatusHolder(status));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
