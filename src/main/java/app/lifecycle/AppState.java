/*
 * Static fields shared across the app; ActivityCounter writes appState as 1 in foreground and 2 in
 * background, and it is 0 before any change.
 */
package app.lifecycle;

import com.ixrorel.basic.bean.DeviceBean;

public class AppState {

    /**
     * 基础设备信息
     */
    public static final DeviceBean deviceInfo = new DeviceBean();

    /**
     * 当前应用所处的场景
     */
    public static int appState = 0;

    public static int activityCount = 0;

    /**
     * 经纬度
     */
    public static class Coordinates {
        public static double latitude;
        public static double longitude;
    }
}
