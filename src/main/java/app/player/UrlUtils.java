/*
 * Drops everything from the first "?" onward, so "a.mp4?t=1" becomes "a.mp4"; null stays null.
 */
package app.player;

public class UrlUtils {
    /**
     * 去除 url 中 ? 及之后的参数
     */
    public static String stripQuery(String url) {
        if (url == null) {
            return null;
        }
        return url.replaceAll("\\?.*", "");
    }
}
