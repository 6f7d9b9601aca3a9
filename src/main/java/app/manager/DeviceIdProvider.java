/*
 * Builds a device ID as the upper-cased MD5 string of the system ID joined with the trimmed brand
 * and model; the OAID, IMEI and MAC lookups each return null.
 */
package app.manager;

import android.content.Context;
import android.os.Build;

import com.ixrorel.basic.utils.MD5;

import app.helper.DeviceUtils;

/**
 * 设备ID提供者
 */
public class DeviceIdProvider {

    public String getDeviceId(Context context) {
        return MD5.md5String(DeviceUtils.getFinalSystemId(context) + Build.BRAND.trim() + Build.MODEL.trim()).toUpperCase();
    }

    public String getOaid() {
        return null;
    }

    public String getImei(Context context) {
        return null;
    }

    public String getMacAddress(Context context) {
        return null;
    }

}
