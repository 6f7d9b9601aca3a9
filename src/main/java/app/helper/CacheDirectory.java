package app.helper;

import a.b.i0;
import a.b.j0;

import android.content.Context;

import java.io.File;

public class CacheDirectory {

    @j0
    public File getCacheDir(@i0 Context context, @i0 String dirName) {
        File temp = new File(context.getExternalCacheDir(), dirName);
        // 指定地址存在
        if (temp.exists()) {
            // A plain file at this path is deleted so the directory can be made; null if deletion
            // fails.
            if (temp.isDirectory()) {
                return temp;
            } else if (!temp.delete()) {
                return null;
            }
        }
        // mkdirs also returns false when the directory already exists, so isDirectory decides.
        return !temp.mkdirs() && !temp.isDirectory() ? null : temp;
    }

    @j0
    public File getCacheFile(@i0 Context context, @i0 String dirName, @i0 String fileName) {
        File cacheDir = getCacheDir(context, dirName);
        // Only the path is built; the file itself is not created.
        return cacheDir == null ? null : new File(cacheDir, fileName);
    }
}
