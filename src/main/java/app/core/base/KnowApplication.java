package app.core.base;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixrorel.basic.BasicApplication;

import org.greenrobot.eventbus.Subscribe;

import app.lifecycle.AppState;
import app.model.activity.StatusHolder;

/**
 * The app: BasicApplication's start (storage, device info, network listener, images) plus the
 * routes.
 */
public class KnowApplication extends BasicApplication {

    @Override
    public void initCommon(boolean isMainProcess, boolean gdpr) {
        // 路由: its tables are registered at build time (tools/ARouterRegister.java)
        ARouter.init(this);
    }

    /**
     * The network listener reports each change; requests carry it in the device information.
     */
    @Subscribe
    public void onNetworkChanged(StatusHolder status) {
        AppState.deviceInfo.setNetwork(status.getStatus());
    }
}
