package app.share;

/**
 * The ids the app registers with the QQ, WeChat, Weibo and DingTalk SDKs. No ids are known here: a real
 * build sets its own.
 */
public final class ShareConfig {
    public static final String qqAppId = "";
    public static final String weChatAppId = "";
    public static final String weiboAppKey = "";
    public static final String weiboRedirectUrl = "";
    public static final String dingTalkAppId = "";
}
