/*
 * Keeps the latest battery level and charging plug type in static fields, which a receiver for
 * ACTION_BATTERY_CHANGED updates; both stay 0 until register has been called and a broadcast has
 * arrived. Analytics' ReportTask reads the fields for every event.
 */
package app.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

public class BatteryMonitor {
    public static int batteryLevel;
    public static int plugType;

    private static final BroadcastReceiver batteryReceiver =
            new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Holds the battery status, not the plug, despite its name.
                    int plug = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);

                    if (plug == BatteryManager.BATTERY_STATUS_CHARGING) {
                        // The plug type is reported only while charging; every other status gives
                        // 0.
                        plugType = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
                    } else {
                        plugType = 0;
                    }

                    if (plug == BatteryManager.BATTERY_STATUS_FULL) {
                        // A full battery reports 100 without reading level or scale.
                        batteryLevel = 100;
                    } else {
                        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                        // Percentage from level over scale, e.g. level 45 with scale 50 gives 4500
                        // / 50 = 90.
                        batteryLevel = (int) ((float) (100 * level) / (float) scale);
                    }
                }
            };

    public static void register(Context context) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // The battery broadcast is sticky, so the receiver gets the current state soon after
        // registering.
        context.registerReceiver(batteryReceiver, filter);
    }

    public static void unregister(Context context) {
        // Must pair with an earlier register on the same context.
        context.unregisterReceiver(batteryReceiver);
    }
}
