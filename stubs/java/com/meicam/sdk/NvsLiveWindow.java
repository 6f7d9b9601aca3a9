// Stand-in for the Meicam video SDK (com.meicam.sdk, not on Maven Central): the live window, a renderer's surface; here a plain placeholder view.
package com.meicam.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

public class NvsLiveWindow extends View {

    public NvsLiveWindow(Context context) {
        super(context);
        setBackgroundColor(Color.DKGRAY);
    }

    /** What the window shows now, as a bitmap of its size (1x1 before it is laid out). */
    public Bitmap takeScreenshot() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }
}
