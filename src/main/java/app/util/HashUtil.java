package app.util;

import com.ixrorel.basic.utils.MD5;

/**
 * A hex digest of a text (request ids).
 */
public class HashUtil {

    public static String hash(String text) {
        return MD5.md5String(text);
    }
}
