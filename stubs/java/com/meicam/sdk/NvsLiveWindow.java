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

    NvsTimeline timeline;

    /** What the window shows now, as a bitmap of its size (before it is laid out: its timeline's picture size). */
    public Bitmap takeScreenshot() {
        boolean laidOut = getWidth() > 0 && getHeight() > 0;
        int width = laidOut ? getWidth() : timeline != null ? timeline.getVideoRes().imageWidth : 1;
        int height = laidOut ? getHeight() : timeline != null ? timeline.getVideoRes().imageHeight : 1;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        if (laidOut) {
            draw(new Canvas(bitmap));
        } else {
            bitmap.eraseColor(Color.DKGRAY);
        }
        return bitmap;
    }
}
