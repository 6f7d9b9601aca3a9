/*
 * Callback contract for bitmap loads: either a failure signal or a softly held bitmap.
 */
package app.image2;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;

public interface BitmapCallback {
    /**
     * 请求失败时回调
     */
    void onFailure();

    /**
     * 请求成功时回调
     */
    void onBitmap(SoftReference<Bitmap> bitmapRef);
}
