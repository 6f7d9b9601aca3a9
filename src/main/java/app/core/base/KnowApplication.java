package app.core.base;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixrorel.basic.BasicApplication;

import org.greenrobot.eventbus.Subscribe;

import app.lifecycle.AppState;
import app.model.activity.StatusHolder;
import app.startup.AppInitializer;

/**
 * The app: BasicApplication's start (storage, device info, network listener, images) plus the
 * routes.
 */
public class KnowApplication extends BasicApplication {

    @Override
    public void initCommon(boolean isMainProcess, boolean gdpr) {
        // 路由: its tables are registered at build time (tools/ARouterRegister.java)
        ARouter.init(this);
        // 推送、统计、播放器: once the user has agreed; on the first launch the splash starts them
        if (!gdpr) {
            startSdks(this, isMainProcess);
        }
    }

    /**
     * Push, statistics, crash reports and the player (app/startup/AppInitializer).
     */
    public static void startSdks(Context context, boolean isMainProcess) {
        AppInitializer initializer = new AppInitializer();
        initializer.initAnalytics(context, isMainProcess);
        initializer.initApp(context, isMainProcess);
    }

    /**
     * The network listener reports each change; requests carry it in the device information.
     */
    @Subscribe
    public void onNetworkChanged(StatusHolder status) {
        AppState.deviceInfo.setNetwork(status.getStatus());
    }
}
