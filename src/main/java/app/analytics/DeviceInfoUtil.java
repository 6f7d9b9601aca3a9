/*
 * Reads device details for the analytics report: CPU lines from /proc/cpuinfo, the IMEI of a
 * chosen SIM slot, and a carrier label from the SIM operator code. Methods return null or a
 * fallback label rather than throwing. The IMEI and carrier lookups need READ_PHONE_STATE from API
 * 23 and return null without it.
 */
package app.analytics;

import androidx.annotation.NonNull;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

public class DeviceInfoUtil {
    /**
     * Calls SystemProperties.get(name, "") through reflection; any failure returns "".
     */
    private String getSystemProperty(String propName) {
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            return (String) systemProperties.getMethod("get", String.class, String.class).invoke(systemProperties, propName, "");
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * An empty tag concatenates every non-empty line with no separator; otherwise each line
     * containing tag adds its trimmed text after the first colon, e.g. "Hardware\t: ABC" adds
     * "ABC". Returns null if the file is missing or reading fails.
     */
    public String readCpuInfo(String tag) {
        File file = new File("/proc/cpuinfo");

        if (!file.exists()) {
            return null;
        }
        try {
            BufferedReader reader = new BufferedReader(new FileReader(file));
            try {
                StringBuilder builder = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    if (TextUtils.isEmpty(tag) && !TextUtils.isEmpty(line)) {
                        builder.append(line);
                    } else {
                        if (!(TextUtils.isEmpty(line) || !line.contains(tag)))
                            builder.append(line.substring(line.indexOf(":") + 1).trim());
                    }
                }
                return builder.toString();
            } finally {
                // Runs on normal return and on exceptions, so the reader is closed either way.
                reader.close();
            }
        } catch (Exception e) {
            return null;
        }

    }


    /**
     * 获取手机的 IMEI，读取指定卡槽 slot 的 IMEI。需要权限 {@link android.Manifest.permission#READ_PHONE_STATE}
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public String getImei(Context context, int slot) {
        // Above API 28 no lookup is tried; the result is null.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.P) {
            return null;
        }

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // Without the granted runtime permission the result is null.
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
        }

        try {
            final TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            try {
                String imei = null;
                // getImei exists from API 26; older releases use getDeviceId, per slot from API 23.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    imei = telephonyManager.getImei(slot);
                } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    imei = telephonyManager.getDeviceId(slot);
                } else {
                    imei = telephonyManager.getDeviceId();
                }
                return imei;
            } catch (Exception e) {
                // A failing telephony call is logged, and the method falls through to return null.
                e.printStackTrace();
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 返回当前的运营商信息
     */
    public String getOperatorName(@NonNull Context context) {
        // Here a missing permission returns null, not the fallback label.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
        }

        String operator = "";
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A missing TelephonyManager or operator code gives the fallback label.
        if (telephonyManager == null) {
            return "未知";
        } else {
            String IMSI = telephonyManager.getSimOperator();
            if (IMSI == null) {
                return "未知";
            }
            // Four listed codes map to three labels, with 46000 and 46002 sharing one; any other
            // code, including an empty one, gives the fallback label.
            if (IMSI.equals("46000") || IMSI.equals("46002")) {
                operator = "移动";
            } else if (IMSI.equals("46001")) {
                operator = "联通";
            } else if (IMSI.equals("46003")) {
                operator = "电信";
            } else {
                operator = "未知";
            }
            return operator;
        }
    }
}
