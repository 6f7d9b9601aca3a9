/*
 * Resolves a named subdirectory of the app's external cache directory, creating it when needed,
 * and builds file paths inside it.
 */
package app.helper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Context;

import java.io.File;

public class CacheDirectory {

    @Nullable
    public File getCacheDir(@NonNull Context context, @NonNull String dirName) {
        File temp = new File(context.getExternalCacheDir(), dirName);
        // 指定地址存在
        if (temp.exists()) {
            // A plain file at that path is deleted so that a directory can take its place; if the
            // deletion fails, the method gives null.
            if (temp.isDirectory()) {
                return temp;
            } else if (!temp.delete()) {
                return null;
            }
        }
        // isDirectory is checked after mkdirs fails, so a directory that exists by then still
        // counts as success.
        return !temp.mkdirs() && !temp.isDirectory() ? null : temp;
    }

    @Nullable
    public File getCacheFile(@NonNull Context context, @NonNull String dirName, @NonNull String fileName) {
        File cacheDir = getCacheDir(context, dirName);
        return cacheDir == null ? null : new File(cacheDir, fileName);
    }
}
