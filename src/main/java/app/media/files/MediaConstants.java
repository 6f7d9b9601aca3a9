/*
 * Fixed string keys for media count limits, media type and click type settings, together with the
 * integer codes used for the two kinds of setting.
 */
package app.media.files;

public class MediaConstants {
    public static final String KEY_LIMIT_MEDIA_COUNT_MAX = "limitMediaCountMax";
    public static final String KEY_LIMIT_MEDIA_COUNT_MIN = "limitMediaCountMin";
    public static final String KEY_MEDIA_TYPE = "media_type";
    public static final String KEY_MEDIA_CLICK_TYPE = "media_click_type";
    /**
     * The media type codes are 0, 1 and 2; the click type codes are 0 and 1.
     */
    public static final int MEDIA_TYPE_IMAGE = 0;
    public static final int MEDIA_TYPE_VIDEO = 1;
    public static final int MEDIA_TYPE_ALL = 2;
    public static final String KEY_CLICK_TYPE = "clickType";
    public static final int CLICK_TYPE_PREVIEW = 0;
    public static final int CLICK_TYPE_SELECT = 1;
}
