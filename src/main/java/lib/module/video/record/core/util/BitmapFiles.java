package lib.module.video.record.core.util;

import android.graphics.Bitmap;

import app.studio.core.feature.record.AppContextHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes bitmaps (video frames used as covers) to the app's cache as JPEG files.
 */
public class BitmapFiles {

    /** Returns the file's path, or null when there is no bitmap or it can't be written. */
    public static String saveToCache(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File file = new File(AppContextHolder.getAppContext().getCacheDir(), "cover_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
