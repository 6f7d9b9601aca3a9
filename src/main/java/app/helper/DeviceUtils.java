/*
 * Static helpers that read device, display and storage details from Android system services and
 * settings. Several lookups use reflection or vendor classes and catch their failures, returning a
 * fallback such as null, 0, false or -1 instead of throwing. The id from getFinalSystemId is
 * persisted through AppStore, so once one has been saved, later calls return the same value.
 */
package app.helper;

import androidx.annotation.Nullable;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import app.storage.AppStore;

import com.ixrorel.basic.utils.MD5;

import java.io.File;
import java.lang.reflect.Method;
import java.util.UUID;

public class DeviceUtils {

    /**
     * @return 检查外部存储器是否可用
     */
    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 获得系统id
     */
    public static String getAndroidId(Context context) {
        try {
            return Settings.System.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Throwable e) {
            e.printStackTrace();
            // Any Throwable from the settings lookup, not only a missing value, is printed and
            // turned into null.
            return null;
        }
    }

    /**
     * @return 获取有效外部存储器的剩余大小
     */
    public static long getExternalAvailableSize() {

        // Free bytes are block size times available blocks in long arithmetic; for example,
        // 4096-byte blocks with 1,000,000 free give 4,096,000,000. The result is -1 when storage
        // is not mounted, so callers must treat a negative value as unknown.
        if (isExternalStorageMounted()) {
            // 获得外部存储器路径
            File file = Environment.getExternalStorageDirectory();

            // 查看SD卡状态
            StatFs statfs = new StatFs(file.getPath());

            // 获取单个数据块的大小(Byte)
            long blocSize = statfs.getBlockSize();

            // 获取空闲数据块的数量
            long avaliableBlocks = statfs.getAvailableBlocks();

            // 返回空闲空间大小;
            return blocSize * avaliableBlocks;
        } else {
            return -1;
        }
    }

    /**
     * 获取手机唯一标识符
     */
    public static String getFinalSystemId(Context context) {
        // A previously stored non-empty id is returned at once, so the settings lookup and
        // MD5.md5String run only until an id has been saved.
        String androidID = AppStore.getInstance().getString("basic/final_system_id", null);

        if (!TextUtils.isEmpty(androidID)) {
            return androidID;
        }

        try {
            androidID = Settings.System.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            // An empty id, or one equal to this fixed string, is replaced by MD5.md5String of a
            // random UUID; any other id is passed through MD5.md5String itself.
            if (!TextUtils.isEmpty(androidID) && !androidID.equals("9774d56d682e549c")) {
                androidID = MD5.md5String(androidID);
            } else {
                androidID = MD5.md5String(UUID.randomUUID().toString());
            }
            return androidID;
        } finally {
            // The finally block saves whichever non-empty id was chosen, so even a random one is
            // reused by later calls. If the settings read throws, the id is still empty and
            // nothing is saved.
            if (!TextUtils.isEmpty(androidID)) {
                AppStore.getInstance().putString("basic/final_system_id", androidID);
            }
        }

    }

    /**
     * 获取手机底部导航栏得高度
     */
    public static int getNavigationBarHeight(Context context) {
        // A non-zero "force_fsg_nav_bar" global setting makes the bar height 0 without any
        // measuring.
        if (Settings.Global.getInt(context.getContentResolver(), "force_fsg_nav_bar", 0) != 0) {
            return 0;
        }

        DisplayMetrics screenDisplayMetrics = getRealDisplayMetrics(context);

        WindowManager windowManager =
                (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics contentDisplayMetrics = new DisplayMetrics();
        display.getMetrics(contentDisplayMetrics);

        // The full physical display height minus the height reported to the app; for example, 2400
        // real pixels and 2280 usable pixels give 120.
        return screenDisplayMetrics.heightPixels
                - contentDisplayMetrics.heightPixels;
    }

    /**
     * 获取输出设备IMEA
     */
    @Nullable
    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getImei(Context context) {
        // Above Build.VERSION_CODES.P the method gives null without calling TelephonyManager.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            return null;
        }
        // From Build.VERSION_CODES.M on, the READ_PHONE_STATE permission is checked at run time,
        // and without it the result is null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
        }
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            // From Build.VERSION_CODES.O on, getImei is used, and getDeviceId on older levels; any
            // exception is printed and yields null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return telephonyManager.getImei();
            }
            return telephonyManager.getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取输出设备IMEA
     */
    @Nullable
    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getImeiBySlot(Context context, int slot) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
        }
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            // Below Build.VERSION_CODES.M neither branch applies, so those levels fall through to
            // null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return telephonyManager.getImei(slot);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return telephonyManager.getDeviceId(slot);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取屏幕实际尺寸
     */
    public static DisplayMetrics getRealDisplayMetrics(Context context) {
        WindowManager windowManager =
                (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics screenDisplayMetrics = new DisplayMetrics();
        // getRealMetrics reports the full display size including system bars, which
        // getNavigationBarHeight compares with the size from getMetrics.
        display.getRealMetrics(screenDisplayMetrics);

        return screenDisplayMetrics;
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        // Uses the Resources metrics rather than asking WindowManager.
        return context.getResources().getDisplayMetrics();
    }

    /**
     * 获得状态栏的高度
     */
    public static int getStatusBarHeight(Context context) {
        int statusHeight = 0;
        try {
            // Reads the status_bar_height field of an internal resource class by reflection to get
            // a resource id, then converts that dimension to pixels; any failure leaves the result
            // at 0.
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height")
                    .get(object).toString());
            statusHeight = context.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusHeight;
    }

    /**
     * @return 获取有效外部存储器的总大小
     */
    public static long getExternalTotalSize() {

        // Total bytes are block size times block count; -1 means external storage is not mounted.
        if (isExternalStorageMounted()) {
            // 获得外部存储器路径
            File file = Environment.getExternalStorageDirectory();

            // 查看SD卡状态
            StatFs statfs = new StatFs(file.getPath());

            // 获取单个数据块的大小(Byte)
            long blocSize = statfs.getBlockSize();

            // 获取数据块的数量
            long totalBlocks = statfs.getBlockCount();

            // 返回总空间大小;
            return blocSize * totalBlocks;
        } else {
            return -1;
        }
    }

    /**
     * 判断是否是刘海屏
     */
    public static boolean hasNotch(Context context) {
        String manufacturer = Build.MANUFACTURER;
        // The manufacturer match ignores case; other devices reuse the "force_fsg_nav_bar"
        // setting, where a non-zero value counts as a notch.
        if ("huawei".equalsIgnoreCase(manufacturer)) {
            return hasHuaweiNotch(context);
        } else {
            return Settings.Global.getInt(context.getContentResolver(), "force_fsg_nav_bar", 0) != 0;
        }
    }

    /**
     * 判断华为是否有刘海
     */
    private static boolean hasHuaweiNotch(Context context) {
        boolean hasNotch = false;
        try {
            ClassLoader cl = context.getClassLoader();
            // Loads a vendor utility class by name and invokes its static no-argument
            // hasNotchInScreen; if the class or method is missing, the result stays false.
            Class hwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = hwNotchSizeUtil.getMethod("hasNotchInScreen");
            hasNotch = (Boolean) get.invoke(hwNotchSizeUtil);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasNotch;
    }
}
