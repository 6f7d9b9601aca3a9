package app.media.files;

import java.io.File;

import app.studio.core.feature.record.AppContextHolder;

/**
 * Where compiled videos go: "compile" under the app's files.
 */
public class RecordStorage {

    /** null when the directory cannot be made. */
    public static String getOutputDirectory() {
        File dir = new File(AppContextHolder.getAppContext().getFilesDir(), "compile");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        return dir.getPath();
    }
}
