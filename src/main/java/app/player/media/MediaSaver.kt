/*
 * Saves a video file into shared storage through MediaStore and deletes the source once it is
 * fully copied. On Android Q and later it inserts a new video entry on the primary external volume
 * and streams the file into it. On earlier releases it makes a folder named after the app label
 * under the public Movies directory and registers a MediaStore row for a file there. It then
 * copies into that row and asks the media scanner to index the file. Both paths name the file
 * after the current time in milliseconds.
 */
package app.player.media

import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.OutputStream

class MediaSaver {

    /**
     * Only logs the path reported when the media scanner finishes.
     */
    private fun onScanCompleted(path: String?, uri: Uri?) {
        println("jdoe onScanCompleted : $path")
    }

    /**
     * Returns false when MediaStore gives no row or, on Q and later, no output stream, or when the
     * folder cannot be made.
     */
    fun saveVideo(context: Context, url: File): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentUri = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            val contentValues = ContentValues().apply {
                put(MediaStore.Video.Media.DISPLAY_NAME, System.currentTimeMillis().toString() + ".mp4")
            }
            val itemUri = context.contentResolver.insert(contentUri, contentValues) ?: return false
            context.contentResolver.openFileDescriptor(itemUri, "w").use { pdf ->
            }
            // Yields true only after the copy returns; a null stream makes the result false.
            return context.contentResolver.openOutputStream(itemUri)?.use { out ->
                copyStream(url, out)
                true
            } ?: return false
        } else {
            @Suppress("DEPRECATION")
            val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).path ?: return false
            val packageManager = context.packageManager
            @Suppress("DEPRECATION")
            val packageName = context.getString(packageManager.getPackageInfo(context.packageName, 0).applicationInfo!!.labelRes)
            val dir = File(path, packageName)
            if (!dir.exists()) {
                if (!dir.mkdirs()) return false
            }
            val name = System.currentTimeMillis().toString() + ".mp4"
            val file = File(dir, name)
            val contentValues = ContentValues().apply {
                put(MediaStore.Video.Media.TITLE, name)
                put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
                // DATA sets the row to point at the file inside the app folder, so the stream
                // written next lands at that path.
                put(MediaStore.Video.Media.DATA, file.path)
            }
            val contentUri = context.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues) ?: return false
            context.contentResolver.openOutputStream(contentUri)?.use {
                copyStream(url, it)
            }
            // Scanning makes the new file visible to media apps; its completion is only logged.
            MediaScannerConnection.scanFile(context, arrayOf(file.path), arrayOf("video/mp4"), this::onScanCompleted)
        }
        return true
    }

    // Copies the file into the target, closes both streams and deletes the source once fully copied
    private fun copyStream(source: File, target: OutputStream) {
        val from = FileInputStream(source)
        BufferedInputStream(from).use { input ->
            target.use { output ->
                val size = input.copyTo(output)
                // The source is removed only when the byte count copied equals its length, e.g.
                // 5,000,000 copied of a 5,000,000-byte file; a shorter copy keeps it.
                if (size == source.length()) {
                    source.delete()
                }
            }
        }
    }
}
