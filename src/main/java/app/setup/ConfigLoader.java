/*
 * Fetches the global remote config as one step of a PermissionRequest chain. withContext sends a
 * GlobalConfigRequest through HttpActuator and ResultConsumer. On success, the callback overrides
 * the AppConstants hosts, hands the whole bean to the remote-config manager and posts a
 * VerifyCodeEvent. withActivity does nothing and isGranted reports false.
 */
package app.setup;

import android.app.Activity;
import android.content.Context;

import app.feed.model.RemoteConfigBean;
import app.http.CallbackDispatcher;
import app.http.ResultCallback;
import app.lifecycle.PermissionRequest;
import app.log.Log2;
import app.manager.Managers;
import app.net.request.HttpActuator;
import app.net.request.ResultConsumer;
import app.share.links.RequestUtils;
import app.user.follow.AppConstants;

import io.reactivex.rxjava3.core.Observable;

import org.greenrobot.eventbus.EventBus;

import verifycode.VerifyCodeEvent;

public class ConfigLoader implements PermissionRequest {

    @Override
    public PermissionRequest withContext(Context context) throws Exception {
        // Errors from the request pipeline reach the second lambda and are only logged under the
        // tag "HttpTool"; nothing is rethrown to the caller.
        Observable.just(new GlobalConfigRequest())
                .map(new HttpActuator<>())
                .subscribe(new ResultConsumer<>(new ResultCallback<RemoteConfigBean>() {
                    @Override
                    public void onSuccess(RemoteConfigBean data) {
                        // Each host is replaced only when the config block exists and the host
                        // string is non-empty, so a response without a host keeps the previous
                        // AppConstants value.
                        if (data.getConfig() != null && !RequestUtils.isEmptyOrNullString(data.getConfig().getPrimaryHost())){
                            AppConstants.primaryHost=data.getConfig().getPrimaryHost();
                        }
                        if (data.getConfig() != null && !RequestUtils.isEmptyOrNullString(data.getConfig().getBackupHost())){
                            AppConstants.backupHost=data.getConfig().getBackupHost();
                        }
                        // 保存配置
                        Managers.getRemoteConfigManager().saveConfig(data);
                        // Posted last, only after both hosts are set and saveConfig has been
                        // called.
                        EventBus.getDefault().post(new VerifyCodeEvent());
                    }

                    @Override
                    public void onError(int code, String message) {
                        // Error, type and completion callbacks are passed to CallbackDispatcher
                        // with this callback as the source.
                        CallbackDispatcher.dispatchError(this, code, message);
                    }

                    @Override
                    public void onTypeChanged(int type) {
                        CallbackDispatcher.dispatchType(this, type);
                    }

                    @Override
                    public void onComplete(int totalCount) {
                        CallbackDispatcher.dispatchComplete(this, totalCount);
                    }
                }), throwable -> Log2.warnThrowable("HttpTool", throwable));
        return this;
    }

    @Override
    public PermissionRequest withActivity(Activity activity) throws Exception {
        return this;
    }

    @Override
    public boolean isGranted() {
        return false;
    }


}
