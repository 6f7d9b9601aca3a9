/*
 * Static helpers that move media files between the app's bundled assets, its external files
 * directory and the device media store. The asset loaders list an asset folder and copy each
 * matching file into a folder of the same name under the external files directory through
 * copyAssetIfMissing. They then scan that folder and return either decoded PNG bitmaps keyed by
 * base name or ZIP file paths. The external-only variants skip the copy step and only scan. Other
 * helpers search directory trees by suffix, extract ZIP streams under a checked root, resolve
 * content URIs to file paths and re-encode an image as PNG.
 */
package app.media.files;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileUtils {

    /**
     * A file matches when the last extension.length() characters of its path equal extension, so
     * ".mp4" matches "/a/b.mp4". Subdirectories are searched recursively. The method returns null
     * only when directoryName itself cannot be listed; a subdirectory that cannot be listed
     * contributes nothing.
     */
    public static ArrayList<String> listFilesWithExtension(String directoryName, String extension, boolean iterative) {
        ArrayList<String> ret = new ArrayList<String>();
        File fp1 = new File(directoryName);
        File[] file1Array = fp1.listFiles();
        if (file1Array == null) {
            return null;
        }
        for (int i=0; i<file1Array.length; i++) {
            File f = file1Array[i];
            if (f.isFile()) {
                int ix = f.getPath().length() - extension.length();
                String fileExtension = f.getPath().substring(ix);
                if (fileExtension.equals(extension)) {
                    ret.add(f.getPath());
                    // With iterative false, this level returns right after its first match, and
                    // each nested call likewise stops after its own first match.
                    if (!iterative) {
                        return ret;
                    }
                }
            }
            else if (f.isDirectory()) {
                // Skips any directory whose path contains "/.", which covers hidden directories
                // and anything below one.
                if (f.getPath().indexOf("/.") == -1) {
                    ArrayList<String> sub = listFilesWithExtension(f.getPath(), extension, iterative);
                    if (sub != null) {
                        ret.addAll(sub);
                    }
                }
            }
        }
        return ret;
    }

    /**
     * Decodes the file and writes a PNG version through saveBitmapAsPng; does nothing when the
     * file cannot be decoded.
     */
    public static void convertToPng(String filePath) {
        Bitmap bitmap = decodeBitmapFile(filePath);
        if (bitmap == null) {
            return;
        }
        saveBitmapAsPng(bitmap, filePath);
    }

    /**
     * Extracts every entry of the stream under outPathString, creating the root and any parent
     * folders as needed and overwriting existing files. The zip stream is closed both on success
     * and on failure.
     */
    public static void unzip(InputStream is, String outPathString) throws Exception {
        ZipInputStream inZip;
        inZip = new ZipInputStream(is);
        try {
        ZipEntry zipEntry;
        String szName = "";

        File file = new File(outPathString);

        if(!file.exists()){
            file.mkdir();
        }

        while ((zipEntry = inZip.getNextEntry()) != null) {
            szName = zipEntry.getName();

            if (zipEntry.isDirectory()) {
                // A directory entry name ends with a slash, so "res/img/" becomes "res/img" before
                // the folder is created.
                szName = szName.substring(0, szName.length() - 1);
                // Every target goes through resolveZipEntry, so an entry such as "../x" that
                // resolves outside the root throws IOException and stops extraction.
                File folder = resolveZipEntry(file, outPathString + File.separator + szName);
                folder.mkdirs();
            } else {

                File file2 = resolveZipEntry(file, outPathString + File.separator + szName);

                Log.i("tag", outPathString + File.separator + szName);
                if (!file2.exists()) {
                    Log.i("tag", "Create the file:" + outPathString + File.separator + szName);
                    file2.getParentFile().mkdirs();
                    file2.createNewFile();
                }
                FileOutputStream out = new FileOutputStream(file2);
                try {
                    int len;
                    byte[] buffer = new byte[2048];
                    // Reads from inZip return only the current entry's bytes and then -1 at its
                    // end, so this loop copies exactly one file.
                    while ((len = inZip.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        out.flush();
                    }
                } finally {
                    out.close();
                }
            }
        }
        } finally {
            inZip.close();
        }
    }

    /**
     * Canonical paths resolve ".." and symbolic links. With base /data/out, the target
     * /data/out/a/b passes, but /data/other/b and /data/outside/b fail. Appending the separator to
     * the prefix stops a sibling such as /data/outside from matching /data/out.
     */
    private static File resolveZipEntry(File baseDir, String entryPath) throws IOException {
        File target = new File(entryPath);
        String basePath = baseDir.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        String basePrefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!targetPath.equals(basePath) && !targetPath.startsWith(basePrefix)) {
            throw new IOException("Zip entry is outside of the target directory: " + entryPath);
        }
        return target;
    }

    /**
     * Parses the string and returns the file path stored in the media DATA column for that URI.
     */
    public static String getFilePathFromUri(ContentResolver contentResolver, String uri) {
        Uri selectedVideoUri = Uri.parse(uri);


        return getDataColumnPath(selectedVideoUri, contentResolver);
    }

    /**
     * Copies asset folderName/assetName to the same relative path under the external files
     * directory. Returns true when the file already exists, when that directory is unavailable, or
     * after a successful copy. Returns false only when the copy fails, and the partial file is
     * then deleted.
     */
    public static boolean copyAssetIfMissing(Context context,
                                             String assetName, String folderName) {
        String outPathString = getExternalFilePath(context, folderName + File.separator + assetName);
        if (outPathString != null) {
            File outFile = new File(outPathString);
            if (!outFile.exists()) {
                try {

                    File outPath = context.getApplicationContext().getExternalFilesDir(null);

                    String outPathString2 = null;
                    if (outPath != null) {
                        outPathString2 = outPath.getAbsolutePath()
                                + File.separator + folderName;
                    }

                    File outPath2 = new File(outPathString2);
                    // Creates the destination folder first, so createNewFile and the output stream
                    // have a parent directory to write into.
                    if (!outPath2.exists()) {
                        outPath2.mkdirs();
                    }

                    if (outFile.exists()){
                        outFile.delete();
                    }
                    outFile.createNewFile();

                    InputStream is = context.getAssets().open(folderName + File.separator + assetName);
                    if (is == null) {
                        return false;
                    }

                    try {
                        OutputStream os = new FileOutputStream(outFile);
                        try {
                            byte[] buffer = new byte[4096];
                            int read;
                            // Copies the data in 4096-byte chunks until read reports the end of
                            // the stream.
                            while ((read = is.read(buffer)) > 0) {
                                os.write(buffer, 0, read);
                            }
                        } finally {
                            os.close();
                        }
                    } finally {
                        is.close();
                    }
                }
                catch (IOException e) {
                    outFile.delete();
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Copies every asset in folderName whose name contains ".png" to external storage. It then
     * decodes each .png file in the external folder whose path does not contain "mode_". Keys are
     * file names without their extension, so "blur.png" becomes "blur", and the TreeMap keeps them
     * in alphabetical order. A file that BitmapFactory cannot decode is stored with a null bitmap.
     */
    public static Map<String, Bitmap> loadPngBitmaps(Context context, String folderName) {

        TreeMap<String, Bitmap> pngBitmaps = new TreeMap<String, Bitmap>();
        AssetManager assetManager = context.getAssets();

        String[] files = null;
        try
        {
            files = assetManager.list(folderName);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        // The external folder is created here so the files copied next land in an existing
        // directory; mkdir creates only the last level of the path.
        File outPath = context.getExternalFilesDir(null);

        String outPathString = null;
        if (outPath != null) {
            outPathString = outPath.getAbsolutePath()
                    + File.separator + folderName;
            File outPath2 = new File(outPathString);
            if (!outPath2.exists()) {
                outPath2.mkdir();
            }
        }

        for (int i=0; i<files.length; i++) {
            String assetName = files[i];
            // indexOf matches ".png" anywhere in the asset name, while the later scan requires the
            // path to end with ".png", ignoring case.
            if (assetName.indexOf(".png") != -1) {
                copyAssetIfMissing(context, assetName, folderName);
            }
        }

        // Without external storage nothing was copied, so an empty map is returned.
        if (outPathString == null) {
            return pngBitmaps;
        }
        File directory = new File(outPathString);
        File[] fileArray = directory.listFiles();
        if (fileArray == null) {
            return pngBitmaps;
        }
        for(int i=0; i< fileArray.length; i++) {
            if (!fileArray[i].isDirectory()) {
                String path = fileArray[i].getAbsolutePath();
                fileArray[i].getPath();
                if (path.trim().toLowerCase().endsWith(".png")
                        && (path.indexOf("mode_") == -1)) {
                    Bitmap bitmap = null;
                    bitmap = BitmapFactory.decodeFile(path);
                    String assetName = fileArray[i].getName();
                    String key = removeExtension(assetName);
                    pngBitmaps.put(key, bitmap);
                }
            }
        }

        return pngBitmaps;
    }

    /**
     * Follows the same copy-then-scan steps as loadPngBitmaps, but for ".zip" assets. It returns
     * the absolute path of every .zip file in the external folder, including files that were not
     * copied from assets.
     */
    public static List<String> loadZipFiles(Context context, String folderName) {

        List<String> zipFileNames = new ArrayList<String>();
        AssetManager assetManager = context.getAssets();

        String[] files = null;
        try
        {
            files = assetManager.list(folderName);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        File outPath = context.getExternalFilesDir(null);

        String outPathString = null;
        if (outPath != null) {
            outPathString = outPath.getAbsolutePath()
                    + File.separator + folderName;
            File outPath2 = new File(outPathString);
            if (!outPath2.exists()) {
                outPath2.mkdir();
            }
        }

        for (int i=0; i<files.length; i++) {
            String assetName = files[i];
            if (assetName.indexOf(".zip") != -1) {
                copyAssetIfMissing(context, assetName, folderName);
            }
        }

        if (outPathString == null) {
            return zipFileNames;
        }
        File directory = new File(outPathString);
        File[] fileArray = directory.listFiles();
        if (fileArray == null) {
            return zipFileNames;
        }
        for(int i=0; i< fileArray.length; i++) {
            if (!fileArray[i].isDirectory()) {
                String path = fileArray[i].getAbsolutePath();
                fileArray[i].getPath();
                if (path.trim().toLowerCase().endsWith(".zip")) {
                    zipFileNames.add(path);
                }
            }
        }

        return zipFileNames;
    }

    /**
     * Removes the text from the last dot onward. "clip.tar.gz" gives "clip.tar" and ".nomedia"
     * gives "". A name without a dot, as well as null or an empty string, is returned unchanged.
     */
    public static String removeExtension(String filename) {
        if (filename != null && filename.length() > 0) {
            // Remove the extension.
            int extensionIndex = filename.lastIndexOf('.');
            if (extensionIndex > -1 && extensionIndex < filename.length()) {
                filename = filename.substring(0, extensionIndex);
            }
        }
        return filename;
    }

    /**
     * Builds the path under the app's external files directory without touching the file system;
     * returns null when that directory is unavailable.
     */
    public static String getExternalFilePath(Context context, String fileName) {

        File outPath = context.getApplicationContext().getExternalFilesDir(null);

        String outPathString = null;
        if (outPath != null) {
            outPathString = outPath.getAbsolutePath()
                    + File.separator + fileName;
        }

        return outPathString;
    }

    /**
     * Queries only the MediaStore DATA column and reads it from the first row. Returns null when
     * the result has no rows or lacks that column. The cursor is closed after the lookup whether
     * or not it succeeds.
     */
    public static String getDataColumnPath(Uri selectedVideoUri, ContentResolver contentResolver) {
        final String[] VIDEO_COLUMNS = { MediaStore.Video.Media.DATA };
        Cursor cursor = contentResolver.query(selectedVideoUri, VIDEO_COLUMNS, null, null, null);
        String selectedVideoPath = null;
        try {
            int columnIndex = cursor.getColumnIndex(VIDEO_COLUMNS[0]);
            if (cursor.moveToFirst() && columnIndex != -1) {
                selectedVideoPath = cursor.getString(columnIndex);
            }
        } finally {
            cursor.close();
        }
        return selectedVideoPath;
    }

    /**
     * Decodes PNGs from the external folder only, with the same "mode_" exclusion and base-name
     * keys as loadPngBitmaps, but without copying assets first.
     */
    public static Map<String, Bitmap> loadExternalPngBitmaps(Context context, String folderName) {

        TreeMap<String, Bitmap> pngBitmaps = new TreeMap<String, Bitmap>();

        File outPath = context.getExternalFilesDir(null);

        String outPathString = null;
        if (outPath != null) {
            outPathString = outPath.getAbsolutePath()
                    + File.separator + folderName;
            File outPath2 = new File(outPathString);
            if (!outPath2.exists()) {
                outPath2.mkdir();
            }
        }

        if (outPathString == null) {
            return pngBitmaps;
        }
        File directory = new File(outPathString);
        File[] fileArray = directory.listFiles();
        if (fileArray == null) {
            return pngBitmaps;
        }
        for(int i=0; i< fileArray.length; i++) {
            if (!fileArray[i].isDirectory()) {
                String path = fileArray[i].getAbsolutePath();
                fileArray[i].getPath();
                if (path.trim().toLowerCase().endsWith(".png")
                        && (path.indexOf("mode_") == -1)) {
                    Bitmap bitmap = null;
                    bitmap = BitmapFactory.decodeFile(path);
                    String assetName = fileArray[i].getName();
                    String key = removeExtension(assetName);
                    pngBitmaps.put(key, bitmap);
                }
            }
        }

        return pngBitmaps;
    }

    /**
     * Returns the base names of .zip files in the external folder, so "sepia.zip" becomes "sepia".
     * A file is left out when its absolute path contains "filter", which also excludes every file
     * when folderName itself contains that text.
     */
    public static List<String> listZipNames(Context context, String folderName) {
        List<String> zipFileNames = new ArrayList<String>();
        File outPath = context.getExternalFilesDir(null);

        String outPathString = null;
        if (outPath != null) {
            outPathString = outPath.getAbsolutePath()
                    + File.separator + folderName;
            File outPath2 = new File(outPathString);
            if (!outPath2.exists()) {
                outPath2.mkdir();
            }
        }

        if (outPathString == null) {
            return zipFileNames;
        }
        File directory = new File(outPathString);
        File[] fileArray = directory.listFiles();
        if (fileArray == null) {
            return zipFileNames;
        }
        for(int i=0; i< fileArray.length; i++) {
            if (!fileArray[i].isDirectory()) {
                String path = fileArray[i].getAbsolutePath();
                if (path.trim().toLowerCase().endsWith(".zip")
                        && (path.indexOf("filter") == -1)) {
                    String key = removeExtension(fileArray[i].getName());
                    zipFileNames.add(key);
                }
            }
        }

        return zipFileNames;
    }

    /**
     * Returns the absolute path of fileName under the external files directory when that file
     * exists, and null otherwise. It also returns null when the directory is unavailable.
     */
    public static String getExistingFilePath(Context context, String fileName) {
        List<String> zipFileNames = new ArrayList<String>();
        File outPath = context.getExternalFilesDir(null);

        String outPathString = null;
        if (outPath != null) {
            outPathString = outPath.getAbsolutePath()
                    + File.separator + fileName;
            File outPath2 = new File(outPathString);
            if (!outPath2.exists()) {
                return null;
            }
        }

        return outPathString;
    }

    /**
     * Performs the same scan as listZipNames without the "filter" exclusion, and returns absolute
     * paths instead of base names.
     */
    public static List<String> listExternalZipFiles(Context context, String folderName) {
        List<String> zipFileNames = new ArrayList<String>();

        File outPath = context.getExternalFilesDir(null);

        String outPathString = null;
        if (outPath != null) {
            outPathString = outPath.getAbsolutePath()
                    + File.separator + folderName;
            File outPath2 = new File(outPathString);
            if (!outPath2.exists()) {
                outPath2.mkdir();
            }
        }

        if (outPathString == null) {
            return zipFileNames;
        }
        File directory = new File(outPathString);
        File[] fileArray = directory.listFiles();
        if (fileArray == null) {
            return zipFileNames;
        }
        for(int i=0; i< fileArray.length; i++) {
            if (!fileArray[i].isDirectory()) {
                String path = fileArray[i].getAbsolutePath();
                fileArray[i].getPath();
                if (path.trim().toLowerCase().endsWith(".zip")) {
                    zipFileNames.add(path);
                }
            }
        }

        return zipFileNames;
    }

    public static boolean isContentUri(String uri) {
        if (TextUtils.isEmpty(uri)) {
            return false;
        }
        return uri.startsWith("content://");
    }

    /**
     * Returns null when the file is missing, unreadable or not a decodable image; errors are
     * printed instead of thrown.
     */
    private static Bitmap decodeBitmapFile(String filePath) {
        Bitmap bitmap = null;
        try {
            BufferedInputStream bufIn = new BufferedInputStream(new FileInputStream(filePath));
            bitmap = BitmapFactory.decodeStream(bufIn);
            bufIn.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Writes the PNG to the path obtained by replacing "jpg" with "png", so "/a/photo.jpg" becomes
     * "/a/photo.png". A path without "jpg" is unchanged, which means the source file is
     * overwritten with PNG data. The quality value 100 has no effect on PNG, which is lossless.
     */
    private static void saveBitmapAsPng(Bitmap bitmap, String jpgFilePath) {
        String pngFilePath = jpgFilePath.replace("jpg", "png");
        File pngFile = new File(pngFilePath);
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(pngFile);
            try {
                // Flushes only when compression succeeds; the stream is closed in either case.
                if(bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)) {
                    fileOutputStream.flush();
                }
            } finally {
                fileOutputStream.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
