// Stand-in for Aliyun phone-number auth (com.mobile.auth.gatewayauth, not on Maven Central): a sign-in service that is never available here, so the app falls back to phone and SMS login.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class PhoneNumberAuthHelper {
    /** Terminal environment check failed: no carrier gateway can confirm the number. */
    static final String CODE_ENV_UNAVAILABLE = "600025";
    private static PhoneNumberAuthHelper instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<AuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    private TokenResultListener listener;
    private String sdkInfo;
    private AuthUIConfig uiConfig;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void setAuthSDKInfo(String info) {
        sdkInfo = info;
    }

    /** Reports through onTokenFailed that one-key sign-in cannot run in this environment. */
    public void checkEnvAvailable(int type) {
        fail("当前环境不支持一键登录 (environment check failed, type " + type + ")");
    }

    /** The login page never opens: reports the same failure. */
    public void getLoginToken(Context context, int timeout) {
        fail("当前环境不支持一键登录 (no token, timeout " + timeout + " ms)");
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        uiConfig = config;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfigs.clear();
    }

    public void removeAuthRegisterViewConfig() {
    }

    /** No login page is ever shown, so there is none to close. */
    public void quitLoginPage() {
    }

    public void hideLoginLoading() {
    }

    private void fail(String msg) {
        final TokenResultListener target = listener;
        if (target == null) {
            return;
        }
        final String json;
        try {
            json = new JSONObject().put("code", CODE_ENV_UNAVAILABLE).put("msg", msg).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        main.post(() -> target.onTokenFailed(json));
    }
}
