/*
 * Encodes a bitmap into an in-memory byte array using the caller's format and quality, and returns
 * whatever bytes the encoder wrote.
 */
package app.helper;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Encodes a bitmap for a share thumbnail.
 */
public class ImageCompressor {

    public byte[] compress(Bitmap.CompressFormat format, int quality, Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(format, quality, out);
        return out.toByteArray();
    }
}
