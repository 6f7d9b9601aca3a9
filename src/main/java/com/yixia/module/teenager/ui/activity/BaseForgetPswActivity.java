/*
 * Base activity for the teenager-mode password pages, giving them one shared forgot-password path.
 * A logged-in user's mode is fetched with GetModeRequest; unless its status is "2", an
 * OpenModeRequest with the locally stored password is sent first, and only then is the web page at
 * the remote-config forget-password URL opened. The login page is started for a result, and any
 * returning result reruns that check, while a main-thread LoginState event opens the web page
 * directly. Requests go into the inherited disposables, and the lifecycle hooks are empty defaults
 * for subclasses to override.
 */
package com.yixia.module.teenager.ui.activity;

import androidx.annotation.Nullable;

import android.content.Intent;
import android.text.Html;
import android.view.View;

import com.yixia.module.common.core.BaseActivity;
import com.yixia.module.teenager.core.bean.ModeInfoBean;

import com.alibaba.android.arouter.launcher.ARouter;
import app.model2.LoginState;
import app.manager.Managers;
import teenager.core.api.GetModeRequest;
import teenager.core.api.OpenModeRequest;
import app.http.HttpTool;
import app.http.SimpleResultCallback;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 和忘记密码交互强相关的项目可以继承这个基类
 */
public class BaseForgetPswActivity extends BaseActivity implements View.OnClickListener {

    public void highlightText(String content, String highlight, String color) {
        Html.fromHtml(content.replace(highlight, "<font color=" + color + ">" + highlight + "</font>"));
    }

    /**
     * The URL is read from remote config at each call, so a config change applies to the next
     * opening.
     */
    public void openForgetPasswordWebView() {
        ARouter.getInstance().build("/common/webview")
                .withString("url", Managers.getRemoteConfigManager().getConfig().getTeenagerConfig().getForgetPasswordUrl())
                .withString("title", "找回密码")
                .navigation();
    }

    /**
     * Does nothing when logged out; pages send such users to the login page first, and the check
     * runs again once they come back.
     */
    public void checkForgetPasswordStatus() {
        if (Managers.getMemberManager().isLoggedIn()) {
            disposables.add(HttpTool.requestSimple(new GetModeRequest(), new SimpleResultCallback<ModeInfoBean>() {
                @Override
                public void onSuccess(ModeInfoBean data) {
                    // Only the status text "2" opens the page at once; null data or any other
                    // status, for example "1", takes the OpenModeRequest branch first.
                    if (data != null && !"".equals(data.getStatus()) && "2".equals(data.getStatus())) {
                        openForgetPasswordWebView();
                    } else {
                        // The stored local password is sent with the request, and the web page
                        // opens only from its success callback, not after a failed request.
                        disposables.add(HttpTool.requestSimple(new OpenModeRequest(Managers.getKidModeManager().getPassword()), new SimpleResultCallback<ModeInfoBean>() {
                            @Override
                            public void onSuccess(ModeInfoBean data) {
                                openForgetPasswordWebView();
                            }
                        }));
                    }
                }
            }));
        }
    }

    public void openLoginPage() {
        // Request code 1 starts login for a result; onActivityResult reacts to every result
        // without checking this code.
        ARouter.getInstance().build("/user/login").navigation(this, 1);
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {

    }

    /**
     * 0 is a placeholder layout id; each subclass returns its own layout.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initAfterReady() {

    }

    @Override
    public void onDelayedStart() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every request and result code, including a cancelled login;
        // checkForgetPasswordStatus itself proceeds only when the user is logged in.
        checkForgetPasswordStatus();
    }

    /**
     * Delivered on the main thread because the handler navigates; only a non-null, logged-in state
     * opens the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginState state) {
        if (state != null && state.isLoggedIn()) {
            openForgetPasswordWebView();
        }
    }
}
