/*
 * Shared watermark constants: the asset folder, the default picture file, a type key string,
 * integer type codes and a storyboard name.
 */
package app.watermark;

public class WatermarkConstants {
    public static final String DEFAULT_PICTURE_FILE = "default_dynamic_picture.png";
    /**
     * Contains 0 and 1, the values of TYPE_NONE and TYPE_IMAGE; TYPE_TEXT's value 2 is not
     * included.
     */
    public static final int[] VALID_TYPES = {0, 1};
    public static final String WATERMARK_ASSET_PATH = "assets:/watermark";
    public static final String WATERMARK_TYPE_KEY = "waterMarkType";
    public static final int TYPE_NONE = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_TEXT = 2;
    public static final String STORYBOARD_NAME = "Storyboard";
}
