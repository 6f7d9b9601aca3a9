/*
 * Inserts one row describing a file already on disk into the MediaStore video collection, so the
 * system gallery can list it.
 */
package lib.module.video.record.core.util;

import android.content.ContentValues;
import android.provider.MediaStore;

import app.studio.core.feature.record.AppContextHolder;

import java.io.File;

/**
 * Makes a saved file show in the phone's gallery.
 */
public class MediaStoreHelper {

    public static void addToMediaStore(String path, String mimeType) {
        File file = new File(path);
        ContentValues values = new ContentValues();
        // DATA stores the path string exactly as passed in; the file itself is never opened.
        values.put(MediaStore.MediaColumns.DATA, file.getPath());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        // File.length() gives 0 for a missing file, and the row is still inserted with that size.
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        AppContextHolder.getAppContext().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }
}
