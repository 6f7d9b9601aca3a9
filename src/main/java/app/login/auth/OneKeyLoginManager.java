/*
 * Drives sign-in for a host Activity through carrier one-key phone authentication, QQ, Weibo and
 * WeChat, and sends the results to one LoginListener. A single lazily created instance holds the
 * attached Activity, the listener and the SDK handles. attach must run before init or
 * setUseCustomConfig, because initPhoneAuth reads the Activity's application context.
 * startOneKeyLogin installs a page style chosen by useCustomConfig and requests a token, and
 * TokenResultHandler turns the SDK result codes into listener calls. QQ and Weibo results return
 * through onActivityResult, which the host must forward, and an EventBus LevelInfo event also
 * yields a result; detach clears the Activity, the listener and the SDK handles apart from wxApi.
 */
package app.login.auth;

import androidx.annotation.Nullable;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import app.share.ShareConfig;
import app.json.adapter.GsonFactory;
import app.util.ToastUtils;
import app.user.follow.AppConstants;
import teenager.bean.LevelInfo;

import com.ixrorel.yixiauserframework.R;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import com.sina.weibo.sdk.openapi.IWBAPI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class OneKeyLoginManager {

    /**
     * Comma-joined Weibo permission scopes, passed to AuthInfo in loginWeibo.
     */
    private final static String WEIBO_SCOPE = "email," +
            "direct_messages_read," +
            "direct_messages_write," +
            "friendships_groups_read," +
            "friendships_groups_write," +
            "statuses_to_me_read," +
            "follow_app_official_microblog," +
            "invitation_write";
    private final static String REDIRECT_URL = "http://www.redirect.example";

    /**
     * Null until init or setUseCustomConfig runs, and null again after detach; startOneKeyLogin
     * returns early while it is null, and getPhoneAuthHelper can return null.
     */
    private PhoneNumberAuthHelper phoneAuthHelper;

    /**
     * Read on every startOneKeyLogin through buildAuthUiConfig: true picks the dark style, false
     * picks the default page with the custom XML layout.
     */
    private boolean useCustomConfig;

    /**
     * Registered in initPhoneAuth as both the token listener and the auth listener; it receives
     * the SDK's JSON result strings.
     */
    private class TokenResultHandler implements TokenResultListener {

        @Override
        public void onTokenSuccess(String s) {
            // A malformed string makes Gson throw; the exception is logged and tokenRet stays
            // null, so the result is dropped without any listener call.
            TokenRet tokenRet = null;
            try {
                tokenRet = GsonFactory.createGson().fromJson(s, TokenRet.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (tokenRet == null) {
                return;
            }
            // The code checks are separate ifs, but one code can equal only one literal, so at
            // most one branch runs; this one calls onNoSimCard, and unmatched codes are ignored.
            if ("600007".equals(tokenRet.getCode())) {
                if (listener != null) {
                    listener.onNoSimCard();
                }
            }
            // On this code the loading indicator is shown and startOneKeyLogin requests the login
            // token; that outcome comes back into this handler, for example as 600000.
            if ("600024".equals(tokenRet.getCode())) {
                if (listener != null) {
                    listener.setLoadingVisible(true);
                }
                startOneKeyLogin();
            }
            if ("600000".equals(tokenRet.getCode())) {
                // The page is closed before the listener is told, and the token travels in the
                // userData slot with type "-1", while token and openId are empty.
                String token = tokenRet.getToken();
                phoneAuthHelper.quitLoginPage();
                // 获取 token 成功
                if (listener != null) {
                    listener.onLoginResult(token, "-1", "", "");
                }
            }
        }

        @Override
        public void onTokenFailed(String s) {
            // Hides the SDK's own loading view, then forwards the raw failure string without
            // parsing it.
            phoneAuthHelper.hideLoginLoading();
            if (listener != null) {
                listener.onTokenFailed(s);
            }
        }
    }

    /**
     * One instance serves both loginQq and onActivityResult, so the Tencent result reaches the
     * same handler that started the login.
     */
    private class ThirdPartyLoginHandler implements IUiListener {

        @Override
        public void onComplete(Object o) {
            // Casts the SDK result to JSONObject; if access_token or openid is missing, getString
            // throws JSONException, which is logged, and no result is reported.
            JSONObject jsonObject = (JSONObject) o;
            try {
                String token = jsonObject.getString("access_token");
                String openId = jsonObject.getString("openid");
                if (listener != null) {
                    // QQ results use type "3" and carry the access token and the openid.
                    listener.onLoginResult("", "3", token, openId);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(UiError uiError) {

        }

        @Override
        public void onCancel() {

        }
    }


    /**
     * Holder idiom: INSTANCE is built when the JVM first initializes this class, on the first
     * getInstance call, and JVM class initialization makes that thread-safe without locks.
     */
    private static class InstanceHolder {
        /**
         * The lint warning is silenced because the static instance stores an Activity; detach must
         * null that field to release it.
         */
        @SuppressLint("StaticFieldLeak")
        private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

        private InstanceHolder() {
        }

        public static OneKeyLoginManager getInstance() {
            return INSTANCE;
        }
    }

    public static OneKeyLoginManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Set by attach and cleared by detach; every login entry point checks it, and both UI builders
     * dereference it.
     */
    private Activity activity;
    private LoginListener listener;
    private IWXAPI wxApi;
    private IWBAPI weiboApi;
    private ThirdPartyLoginHandler thirdPartyHandler;

    /**
     * Private, so getInstance is the only way to get the manager.
     */
    private OneKeyLoginManager() {
    }

    /**
     * Each call builds a fresh handler and reconfigures the SDK helper. activity must already be
     * attached, or getApplicationContext throws NullPointerException.
     */
    private void initPhoneAuth() {
        TokenResultHandler handler = new TokenResultHandler();
        phoneAuthHelper = PhoneNumberAuthHelper.getInstance(activity.getApplicationContext(), handler);
        phoneAuthHelper.setAuthListener(handler);
        phoneAuthHelper.setAuthSDKInfo(AppConstants.AUTH_SDK_INFO);
        phoneAuthHelper.checkEnvAvailable(2);
    }

    public PhoneNumberAuthHelper getPhoneAuthHelper() {
        return phoneAuthHelper;
    }

    /**
     * Used only when useCustomConfig is true. Colors come from string resources through
     * Color.parseColor, which throws IllegalArgumentException on text that isn't a color. Unlike
     * the default page, it shows the switch-account text and registers no XML layout.
     */
    private AuthUIConfig buildDarkUiConfig() {
        return new AuthUIConfig.Builder()
                .setNavColor(Color.TRANSPARENT)
                .setNavText("")
                .setNavTextColor(Color.TRANSPARENT)
                .setNavReturnImgPath("user_sdk_one_key_close_dark")
                .setNumberColor(Color.parseColor(activity.getBaseContext().getString(R.string.user_sdk_one_key_phone_text_color)))
                .setNumberSize(36)
                .setNumFieldOffsetY(150)
                .setSloganOffsetY(197)
                .setSloganTextSize(11)
                .setSloganTextColor(Color.parseColor(activity.getBaseContext().getString(R.string.user_sdk_one_key_slogan_text_color)))
                .setLogBtnBackgroundPath("user_sdk_selector_one_key_dark_bg")
                .setLogBtnWidth(305)
                .setLogBtnHeight(48)
                .setLogBtnOffsetY(281)
                .setLogBtnTextColor(Color.parseColor(activity.getBaseContext().getString(R.string.user_sdk_one_key_login_btn_text_color)))
                .setLogBtnText("本机号码一键登录")
                .setSwitchAccHidden(false)
                .setSwitchAccText("其他手机号码登录")
                .setSwitchAccTextColor(Color.parseColor(activity.getBaseContext().getString(R.string.user_sdk_one_key_other_phone_login_text_color)))
                .setSwitchOffsetY(352)
                .setSwitchAccTextSize(13)
                .setPrivacyOffsetY_B(34)
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setAppPrivacyOne("用户协议", AppConstants.USER_AGREEMENT_URL)
                .setAppPrivacyTwo("隐私政策", AppConstants.PRIVACY_POLICY_URL)
                .setCheckedImgPath("user_sdk_icon_login_agree_check_open_dark")
                .setUncheckedImgPath("user_sdk_icon_login_agree_check_close_dark")
                .setWebNavReturnImgPath("icon_back_white")
                .setWebNavColor(Color.parseColor(activity.getBaseContext().getString(R.string.user_sdk_nav_bg_color)))
                .setWebNavTextColor(Color.parseColor(activity.getBaseContext().getString(R.string.user_sdk_nav_text_color)))
                .setAuthPageActIn("anim_bottom_in", "anim_bottom_in")
                .setAuthPageActOut("anim_bottom_out", "0")
                .setLightColor(false)
                .setStatusBarColor(Color.parseColor(activity.getBaseContext().getString(R.string.user_sdk_status_bar_bg_color)))
                .setPageBackgroundPath("user_sdk_auth_page_dark_bg")
                .create();
    }

    /**
     * The default path has a side effect: each call adds an XML layout config to phoneAuthHelper,
     * and startOneKeyLogin removes the old ones first so layouts don't pile up. Both branches need
     * an attached activity.
     */
    public AuthUIConfig buildAuthUiConfig() {
        if (useCustomConfig) {
            return buildDarkUiConfig();
        }
        // 自定义授权页自定义控件
        phoneAuthHelper.addAuthRegisterXmlConfig(
                new AuthRegisterXmlConfig.Builder()
                        .setLayout(R.layout.user_sdk_layout_one_key_login, new AbstractPnsViewDelegate() {

                            @Override
                            public void onViewCreated(View view) {
                                // The custom layout's btn_switch only closes the authorization
                                // page; no listener call follows.
                                findViewById(R.id.btn_switch).setOnClickListener(v -> onSwitchClick(v));
                            }

                            private void onSwitchClick(View view) {
                                phoneAuthHelper.quitLoginPage();
                            }
                        })
                        .build());
        // The default page has a logo, a smaller number field and a smaller button, and it hides
        // the built-in switch-account link because the XML layout supplies btn_switch. The slogan
        // color #8024242C is the number color #24242C at alpha 0x80, which is 128 of 255, about
        // half opacity.
        return new AuthUIConfig.Builder()
                .setNavColor(Color.TRANSPARENT)
                .setNavReturnImgPath("user_sdk_one_key_close")
                .setLogoImgPath("user_sdk_icon_app")
                .setLogoOffsetY(64)
                .setLogoHeight(111)
                .setLogoWidth(111)
                .setNumberColor(Color.parseColor("#24242C"))
                .setNumberSize(22)
                .setNumFieldOffsetY(176)
                .setSloganOffsetY(211)
                .setSloganTextSize(10)
                .setSloganTextColor(Color.parseColor("#8024242C"))
                .setLogBtnBackgroundPath("user_sdk_selector_one_key_bg")
                .setLogBtnWidth(303)
                .setLogBtnHeight(40)
                .setLogBtnOffsetY(251)
                .setLogBtnTextColor(Color.parseColor(activity.getBaseContext().getString(R.string.user_sdk_one_key_login_btn_text_color)))
                .setLogBtnText("本机号码一键登录")
                .setPrivacyOffsetY(302)
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setAppPrivacyOne("用户协议", AppConstants.USER_AGREEMENT_URL)
                .setAppPrivacyTwo("隐私权政策", AppConstants.PRIVACY_POLICY_URL)
                .setCheckedImgPath("user_sdk_icon_login_agree_check_open")
                .setUncheckedImgPath("user_sdk_icon_login_agree_check_close")
                .setWebNavColor(Color.WHITE)
                .setWebNavTextColor(Color.BLACK)
                .setWebNavReturnImgPath("btn_back_black")
                .setAuthPageActIn("anim_bottom_in", "anim_bottom_in")
                .setAuthPageActOut("anim_bottom_out", "0")
                .setSwitchAccHidden(true)
                .create();
    }

    /**
     * Must follow attach; see initPhoneAuth.
     */
    public void init() {
        initPhoneAuth();
    }

    /**
     * Also reinitializes phone auth, so calling it after init runs initPhoneAuth twice; the flag
     * takes effect at the next startOneKeyLogin.
     */
    public void setUseCustomConfig(boolean useCustomConfig) {
        this.useCustomConfig = useCustomConfig;
        initPhoneAuth();
    }

    /**
     * EventBus throws if a subscriber registers twice, so this check lets attach be called again
     * on the singleton, for example with a new Activity.
     */
    public void attach(Activity activity) {
        this.activity = activity;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * A new Tencent instance is created on each call, but the handler is kept so that
     * onActivityResult can pass the returned data to it; the "all" scope is requested.
     */
    public void loginQq() {
        if (activity == null || activity.getApplication() == null) {
            return;
        }
        Tencent tencent = Tencent.createInstance(ShareConfig.qqAppId, activity.getApplicationContext());
        if (thirdPartyHandler == null) {
            thirdPartyHandler = new ThirdPartyLoginHandler();
        }
        if (tencent != null) {
            tencent.login(activity, "all", thirdPartyHandler);
        }
    }

    public void loginWeibo() {
        if (activity == null) {
            return;
        }
        // A new Weibo API object replaces any earlier one and is kept in weiboApi, because
        // onActivityResult must route the authorization result through it.
        AuthInfo authInfo = new AuthInfo(activity, ShareConfig.weiboAppKey, REDIRECT_URL, WEIBO_SCOPE);
        weiboApi = com.sina.weibo.sdk.openapi.WBAPIFactory.createWBAPI(activity);
        // If the app is missing, a toast is shown and no listener call is made, but weiboApi stays
        // set.
        if (!weiboApi.isWBAppInstalled()) {
            ToastUtils.show(activity, "未安装微博");
            return;
        }
        weiboApi.registerApp(activity, authInfo);
        weiboApi.authorize(activity, new com.sina.weibo.sdk.auth.WbAuthListener() {
            @Override
            public void onComplete(com.sina.weibo.sdk.auth.Oauth2AccessToken shareResult) {
                if (listener != null) {
                    // Weibo results use type "1" and carry the access token and the uid.
                    listener.onLoginResult("", "1", shareResult.getAccessToken(), shareResult.getUid());
                }
            }

            @Override
            public void onError(com.sina.weibo.sdk.common.UiError shareError) {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    public void loginWechat() {
        if (activity == null || activity.getApplication() == null) {
            return;
        }
        // wxApi is created and registered only once and then reused; detach does not clear it.
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(activity.getApplicationContext(), ShareConfig.weChatAppId);
            wxApi.registerApp(ShareConfig.weChatAppId);
        }
        if (!wxApi.isWXAppInstalled()) {
            ToastUtils.show(activity, "未安装微信");
            return;
        }
        // Only sends the authorization request; this class handles no response to it, and the
        // listener is not called here.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = AppConstants.WECHAT_AUTH_STATE;
        wxApi.sendReq(req);
    }

    /**
     * The host Activity must forward its results here. thirdPartyHandler is null if QQ login never
     * ran, and weiboApi is checked because only loginWeibo sets it.
     */
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Tencent.onActivityResultData(requestCode, resultCode, data, thirdPartyHandler);
        if (weiboApi != null) {
            weiboApi.authorizeCallback(activity, requestCode, resultCode, data);
        }
    }

    /**
     * Removes both SDK page configs, then nulls the references so the singleton no longer holds
     * the Activity; wxApi and useCustomConfig are kept. After this, startOneKeyLogin returns early
     * until attach and init run again. If a step throws, the exception is logged and the fields
     * after it stay unchanged.
     */
    public void detach() {
        try {
            EventBus.getDefault().unregister(this);
            if (phoneAuthHelper != null) {
                phoneAuthHelper.removeAuthRegisterXmlConfig();
                phoneAuthHelper.removeAuthRegisterViewConfig();
            }
            activity = null;
            phoneAuthHelper = null;
            listener = null;
            weiboApi = null;
            thirdPartyHandler = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delivered on the main thread. A null event or a null title is ignored; otherwise the title
     * goes in the userData slot with type "2".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LevelInfo levelInfo) {
        if (levelInfo == null) {
            return;
        }
        if (levelInfo.getTitle() == null) {
            return;
        }
        if (listener != null) {
            listener.onLoginResult(levelInfo.getTitle(), "2", "", "");
        }
    }

    /**
     * Can be set before or after attach; detach clears it, so it must be set again after
     * reattaching.
     */
    public void setListener(LoginListener listener) {
        this.listener = listener;
    }

    /**
     * Called directly or from the token handler. Clearing the existing XML and view configs before
     * buildAuthUiConfig keeps repeated calls from stacking the custom layout, and the token
     * outcome is delivered to TokenResultHandler.
     */
    public void startOneKeyLogin() {
        if (activity == null || activity.getApplication() == null) {
            return;
        }
        if (phoneAuthHelper == null) {
            return;
        }
        phoneAuthHelper.removeAuthRegisterXmlConfig();
        phoneAuthHelper.removeAuthRegisterViewConfig();
        phoneAuthHelper.setAuthUIConfig(buildAuthUiConfig());
        phoneAuthHelper.getLoginToken(activity, 5000);
    }
}
