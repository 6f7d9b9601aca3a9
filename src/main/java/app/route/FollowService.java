/*
 * Gates user actions for the allowed-action route behind three conditions: a connected network,
 * youth mode being off, and a logged-in member. Most methods run these checks in that order and
 * stop at the first failure, showing a toast or opening the login screen. init must supply the
 * context first, because both the toasts and the network lookup read it.
 */
package app.route;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yixia.module.common.core.interfaces.ActionService;

import app.lifecycle.ActivityStack;
import app.util.ToastUtils;
import app.manager.Managers;

@Route(
        name = "关注服务",
        path = "/home/action/allowed"
)
public class FollowService implements ActionService {

    private Context context;

    /**
     * Order matters here. With no network the user sees only the network toast, and the login page
     * opens only after the network and youth-mode checks have passed. Youth mode counts as on when
     * the kid mode manager reports a password.
     */
    private boolean checkAvailable() {

        if (!isNetworkAvailable(context)) {
            ToastUtils.show(context, "网络不可用");
            return false;
        }
        if (Managers.getKidModeManager().hasPassword()) {
            ToastUtils.show(context, "青少年模式，暂不支持此功能");
            return false;
        }
        if (!Managers.getMemberManager().isLoggedIn()) {
            // Opens the login route from the topmost activity. The method still returns false, so
            // the caller stops.
            ARouter.getInstance()
                    .build("/home/login")
                    .navigation(
                            ActivityStack.getInstance().getTopActivity()
                    );
            return false;
        }
        return true;
    }

    /**
     * Returns true only when an active network exists, is connected and is in the CONNECTED state.
     * A missing ConnectivityManager counts as offline.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            return networkInfo != null
                    && networkInfo.isConnected()
                    && networkInfo.getState() == NetworkInfo.State.CONNECTED;
        }
        return false;
    }

    @Override
    public boolean isLoginRequired() {
        return checkAvailable();
    }

    @Override
    public boolean isAutoPlayEnabled() {
        return checkAvailable();
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public boolean isCacheEnabled() {
        // Runs the same network, youth-mode and login sequence as checkAvailable, with the same
        // toasts and results.
        if (!isNetworkAvailable(context)) {
            ToastUtils.show(context, "网络不可用");
            return false;
        }
        if (Managers.getKidModeManager().hasPassword()) {
            ToastUtils.show(context, "青少年模式，暂不支持此功能");
            return false;
        }
        if (!Managers.getMemberManager().isLoggedIn()) {
            ARouter.getInstance()
                    .build("/home/login")
                    .navigation(
                            ActivityStack.getInstance().getTopActivity()
                    );
            return false;
        }
        return true;
    }

    @Override
    public boolean isPlaying() {
        // Uses the opposite sense from the other checks. True means youth mode is on and the
        // action is blocked, after a toast; false lets the action go ahead.
        if (Managers.getKidModeManager().hasPassword()) {
            ToastUtils.show(context, "青少年模式，暂不支持此功能");
            return true;
        }
        return false;
    }

    @Override
    public boolean isNotificationEnabled() {
        // Checks login only; network state and youth mode are not looked at here.
        if (!Managers.getMemberManager().isLoggedIn()) {
            ARouter.getInstance()
                    .build("/home/login")
                    .navigation(
                            ActivityStack.getInstance().getTopActivity()
                    );
            return false;
        }
        return true;
    }
}
