package app;

/**
 * Values the request layer sends with each request: app key ("pk"), the user agent's tag and the
 * app version.
 */
public class AppConstants {
    public static String appKey = "";
    public static String userAgentTag = "";
    public static String versionName = "1.0.0";
    public static int versionCode = 1;
}
