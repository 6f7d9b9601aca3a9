/*
 * Builds string content URIs for external MediaStore file items by id, and reports whether the
 * device runs Android 10 (Q) or later.
 */
package app.media.files;

import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

public class MediaUris {
    private static final Uri contentUri = MediaStore.Files.getContentUri("external");

    public static boolean isScopedStorageSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static String toUriString(int pId) {
        return buildMediaUri(pId);
    }

    private static String buildMediaUri(int id) {
        return contentUri.buildUpon().appendPath("" + id).build().toString();
    }
}
