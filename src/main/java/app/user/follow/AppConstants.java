package app.user.follow;

import app.upload.http.HttpConstants;

/**
 * Values of the login pages: the one-key SDK's key, the agreement pages and the WeChat auth state.
 */
public class AppConstants {
    /** No key is known here, so the one-key SDK is never authorised. */
    public static final String AUTH_SDK_INFO = "";
    public static final String USER_AGREEMENT_URL = HttpConstants.firstValue + "topic.sharehost.example/reg_protocol";
    public static final String PRIVACY_POLICY_URL = HttpConstants.firstValue + "topic.sharehost.example/privacy";
    /** Sent with the WeChat auth request and given back with its answer. */
    public static final String WECHAT_AUTH_STATE = "know_wechat_login";
    /** The API hosts the remote config names (ConfigLoader). */
    public static String primaryHost;
    public static String backupHost;
}
