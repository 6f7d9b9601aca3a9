package app.config2;

/**
 * The push settings that AppInitializer hands to PushView.Initializer, in its order: Xiaomi app id
 * and key, Heytap key and secret, vivo app id, key and secret. None are issued to this build, so
 * they stay empty (the Heytap channel then refuses to register).
 */
public class AppConfig {
    public static String pushAppId = "";
    public static String pushAppKey = "";
    public static String pushAppSecret = "";
    public static String pushChannel = "";
    public static String pushServer = "";
    public static String pushRegion = "";
    public static String pushTag = "";
}
