/*
 * Abstract Application base that drives app startup from onCreate. It registers itself on the
 * default EventBus, initializes MMKV, stores the app context and restores the saved server scheme
 * before calling NativeBridge.setMode. It then works out two flags: whether this is the main
 * process, found by matching the process name to the package name, and whether device-info access
 * is blocked by the compliance setting. Every later step branches on those flags. Subclasses must
 * supply initCommon and may override one build-type hook; initCommon runs before that hook.
 */
package com.ixrorel.basic;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Process;
import android.text.TextUtils;

import androidx.multidex.MultiDexApplication;

import com.tencent.mmkv.MMKV;

import app.base.AppConstants;
import app.helper.AppContext;
import app.image.ImagePipelineConfig;
import app.lifecycle.ActivityCounter;
import app.lifecycle.AppState;
import app.net.request.DeviceInfoCollector;
import app.network.NetworkChangeListener;
import app.storage.AppStore;
import app.studio.core.feature.record.AppContextHolder;
import app.storage.BasicPermissions;
import app.upload.http.HttpConstants;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 项目基础实现
 */
public abstract class BasicApplication extends MultiDexApplication {

    /**
     * Set only at the end of onCreate in the main process, so it stays null in every other
     * process; it is also registered for activity lifecycle callbacks there.
     */
    public ActivityCounter lifecycleTracker;

    /**
     * 初始化通用初始
     *
     * @param isMainProcess 是否为主进程
     * @param gdpr          是否禁止获取设备信息
     */
    public abstract void initCommon(boolean isMainProcess, boolean gdpr);

    /**
     * 初始化 beta 包配置
     *
     * @param isMainProcess 是否为主进程
     * @param gdpr          是否禁止获取设备信息
     */
    public void initBeta(boolean isMainProcess, boolean gdpr) {

    }

    /**
     * 初始化 debug 包配置
     *
     * @param isMainProcess 是否为主进程
     * @param gdpr          是否禁止获取设备信息
     */
    public void initDebug(boolean isMainProcess, boolean gdpr) {

    }

    /**
     * 初始化 release 包配置
     *
     * @param isMainProcess 是否为主进程
     * @param gdpr          是否禁止获取设备信息
     */
    public void initRelease(boolean isMainProcess, boolean gdpr) {

    }

    /**
     * Picks the hook by an exact, case-sensitive match on AppConstants.BUILD_TYPE. Any other
     * value, such as "Release" or "staging", falls through to initRelease, so release is the
     * default.
     */
    private void initByBuildType(boolean isMainProcess, boolean gdpr) {
        if ("release".equals(AppConstants.BUILD_TYPE)) {
            initRelease(isMainProcess, gdpr);
            return;
        }
        if ("debug".equals(AppConstants.BUILD_TYPE)) {
            initDebug(isMainProcess, gdpr);
            return;
        }
        if ("beta".equals(AppConstants.BUILD_TYPE)) {
            initBeta(isMainProcess, gdpr);
            return;
        }
        initRelease(isMainProcess, gdpr);
    }


    /**
     * Runs on the executor thread that onCreate submits it to. The buffer is sized from
     * available() and filled by a single read, and e_2.i is called only when the read count equals
     * that size. A short read skips the call without notice, and an IOException is only printed,
     * so startup goes on either way.
     */
    private void initNativeFromAssets() {
        try (
                InputStream inputStream = getAssets().open("test.data")
        ) {
            int lengthOfDataFile = inputStream.available();
            byte[] buffer = new byte[lengthOfDataFile];
            int readCount = inputStream.read(buffer);
            if (lengthOfDataFile == readCount) {
                e_2.i(this, buffer);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取当前进程名称
     *
     * @param context context
     * @param pid     pid
     * @return 进程名称
     */
    public String getProcessName(Context context, int pid) {

        // Returns "" when the ActivityManager is null, when the process list is null, or when no
        // entry has the given pid. Callers treat "" as not being the main process.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
            if (runningProcesses == null) {
                return "";
            }
            for (ActivityManager.RunningAppProcessInfo procInfo : runningProcesses) {
                if (procInfo.pid == pid) {
                    return procInfo.processName;
                }
            }
        }
        return "";
    }


    /**
     * @return 当前app运行的进程名是否是包名，则为主进程
     */
    public boolean isMainProcess() {
        // An empty name gives false, so a process whose name can't be resolved skips all main-only
        // setup. For example, process "com.example.app:push" with package "com.example.app" also
        // gives false.
        String mainProcessName = getProcessName(this, Process.myPid());
        if (!TextUtils.isEmpty(mainProcessName)) {
            return mainProcessName.equals(getPackageName());
        } else {
            return false;
        }
    }

    @Override
    public void onCreate() {
        // The framework Application setup runs before any of this class's own initialization.
        super.onCreate();
        EventBus.getDefault().register(this);
        // MMKV is initialized before any stored value is read below.
        MMKV.initialize(this);
        AppContextHolder.setAppContext(this);
        // 恢复开发者菜单选中的服务器 (ChangeSeverActivity)
        HttpConstants.firstValue = AppStore.getInstance().getString("app_info_server_scheme", HttpConstants.firstValue);
        NativeBridge.setMode("https://".equals(HttpConstants.firstValue) ? 0 : 1);

        //  判断是否为主进程
        boolean isMain = isMainProcess();

        // Only the main process reads the asset, and it does so off the calling thread.
        if (isMain) {
            // 耗时的操作丢给线程池处理
            AppContext.getExecutor().submit(() -> {
                initNativeFromAssets();
            });
        }
        // 判断是否禁止获取设备信息
        boolean gdpr = !BasicPermissions.HeGuiSetting.isEnabled();

        // Device info is filled only when both conditions hold: this is the main process and
        // access is not blocked.
        if (isMain && !gdpr) {
            // 填充设备信息
            new DeviceInfoCollector().fillDeviceInfo(getApplicationContext());
        }

        // Unlike the device-info step, the network callback is registered in every process once
        // access is allowed.
        if (!gdpr) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                // A null ConnectivityManager would throw here and fall into the catch below.
                connectivityManager.requestNetwork(new NetworkRequest.Builder().build(), new NetworkChangeListener(getApplicationContext()));

            } catch (Exception e) {
                e.printStackTrace();
                // Any failure to register is printed and sets AppState.activityCount to 3; startup
                // then continues.
                AppState.activityCount = 3;
            }
        }

        // 执行初始化通用配置
        initCommon(isMain, gdpr);

        // 根据构建类型执行对应的初始化
        initByBuildType(isMain, gdpr);

        // The image pipeline and the activity counter are created only after initCommon and the
        // build-type hook have run.
        if (isMain) {
            // 配置图片管理器
            new ImagePipelineConfig().initialize(getApplicationContext());

            lifecycleTracker = new ActivityCounter();
            // 添加生命周期监听器
            registerActivityLifecycleCallbacks(lifecycleTracker);

        }

    }
}
