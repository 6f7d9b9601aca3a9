/*
 * Filesystem helpers: a depth-first directory delete and a cache-directory resolver that prefers
 * external storage. Neither reports failure; delete results are ignored and resolver errors are
 * only logged.
 */
package app.util;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;

public class FileUtils {
    public static void deleteRecursively(File root) {
        // 只处理存在的目录
        if (root == null || !root.exists() || !root.isDirectory()) {
            return;
        }
        // listFiles returns null on an I/O error, in which case only the root delete is tried, and
        // that fails for a non-empty directory.
        File[] files = root.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file != null && file.exists()) {
                    if (file.isDirectory()) {
                        deleteRecursively(file);
                    } else {
                        file.delete();
                    }
                }
            }
        }
        // Children go first because File.delete cannot remove a non-empty directory.
        root.delete();
    }

    /**
     * 获取目录文件
     */
    public static File getDiskCacheDir(Context context, String uniqueName) {

        String cachePath = "/mnt/sdcard/Android/data/com.example.videoeditor/cache";
        // With no context, or if querying the storage state throws, the hard-coded default path is
        // used.
        if (context != null) {
            boolean mounted;
            try {
                mounted = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
            } catch (Exception e) {
                return new File(cachePath + File.separator + uniqueName);
            }
            if (mounted) {
                try {
                    // If the external cache path cannot be read, the internal cache is tried; if
                    // that also fails, the default stays.
                    cachePath = context.getExternalCacheDir().getPath();
                } catch (Exception e) {
                    Log.e("cache", "[getDiskCacheDir]", e);
                    try {
                        cachePath = context.getCacheDir().getPath();
                    } catch (Exception ex) {
                        Log.e("cache", "[getDiskCacheDir]", ex);
                    }
                }
            } else {
                try {
                    cachePath = context.getCacheDir().getPath();
                } catch (Exception e) {
                    Log.e("cache", "[getDiskCacheDir]", e);
                }
            }
        }

        // Only builds the path, e.g. uniqueName "thumbs" gives <cache dir>/thumbs; the directory
        // is not created.
        return new File(cachePath + File.separator + uniqueName);

    }
}
