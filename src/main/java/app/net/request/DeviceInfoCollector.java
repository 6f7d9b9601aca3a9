/*
 * Fills the process-wide AppState.deviceInfo in place with device identifiers, network type,
 * locale, OS and app versions, brand, model, channel and real screen size, and stores a second
 * channel value in HttpRequestBuilder.deviceId. Both are read when HttpRequestBuilder signs
 * requests, so this should run before the first request; later calls overwrite the same object.
 */
package app.net.request;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import app.AppConstants;
import app.helper.ChannelReader;
import app.helper.DeviceIdUtil;
import app.helper.DeviceUtils;
import app.lifecycle.AppState;

import com.ixrorel.basic.bean.DeviceBean;

import java.util.Locale;

public class DeviceInfoCollector {

    public void fillDeviceInfo(Context context) {
        DeviceIdUtil deviceIdUtil = new DeviceIdUtil();
        DeviceBean deviceBean = AppState.deviceInfo;
        deviceBean.setDeviceId(DeviceUtils.getFinalSystemId(context));
        deviceBean.setAndroidId(DeviceUtils.getAndroidId(context));
        // IMEI and MAC address are collected only below Android 10; on newer systems those fields
        // keep whatever they held before.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            deviceBean.setImei(DeviceUtils.getImei(context));
            deviceBean.setMacAddress(deviceIdUtil.getMacAddress(context));
        }
        deviceBean.setNetwork(deviceIdUtil.getNetworkType(context));
        ChannelReader channelReader = new ChannelReader();
        deviceBean.setLanguage(Locale.getDefault().getLanguage());
        deviceBean.setSystemVersion(Build.VERSION.RELEASE);
        deviceBean.setAppVersion(AppConstants.versionName);
        deviceBean.setBuildVersion(String.valueOf(AppConstants.versionCode));
        deviceBean.setDeviceName(Build.BRAND);
        deviceBean.setModel(Build.MODEL);
        deviceBean.setChannel(channelReader.readAssetChannel(context));
        DisplayMetrics metrics = DeviceUtils.getRealDisplayMetrics(context);
        deviceBean.setWidth(metrics.widthPixels);
        deviceBean.setHeight(metrics.heightPixels);
        // Becomes the cs request header; an empty value makes HttpRequestBuilder leave that header
        // out.
        HttpRequestBuilder.deviceId = channelReader.readCsChannel(context);
    }
}
