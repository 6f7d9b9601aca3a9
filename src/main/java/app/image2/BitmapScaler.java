/*
 * Draws a bitmap, scaled, onto a new ARGB_8888 bitmap of the requested size and crops whatever
 * overflows it.
 */
package app.image2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * 裁剪bitmap
 */
public class BitmapScaler {
    public static Bitmap scale(Bitmap origin, int reqWidth, int reqHeight) {
        if (origin == null) return null;

        // The factor comes from the shorter side. A 200x400 origin with 100x100 requested gives
        // 100/200 = 0.5, so a 100x200 image is drawn from the top-left and its bottom half is cut
        // off.
        float scale = origin.getWidth() < origin.getHeight() ? reqWidth / (float) origin.getWidth() : reqHeight / (float) origin.getHeight();

        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        Bitmap retBitmap = Bitmap.createBitmap(reqWidth, reqHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(retBitmap);
        canvas.concat(matrix);
        canvas.drawBitmap(origin, 0, 0, new Paint());
        return retBitmap;
    }
}
