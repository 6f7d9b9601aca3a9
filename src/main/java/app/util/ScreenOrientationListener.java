/*
 * Turns raw sensor angles into the nearest of 0, 90, 180 or 270 degrees and reports a change to
 * the single listener, skipping 180. lastOrientation remembers the last reported value and starts
 * at 0, so an initial upright reading is not reported.
 */
package app.util;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * 屏幕方向监听
 */
public class ScreenOrientationListener extends OrientationEventListener {
    private OrientationListener listener;

    private int lastOrientation = 0;

    public ScreenOrientationListener(Context context) {
        super(context);
    }

    public void setListener(OrientationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
            return;
        }
        int rotation;
        // Angles within 9 degrees of 90, 180 or 270 snap to them, 0–9 and 351–359 count as 0, and
        // anything between is ignored without touching state; e.g. 95 gives 90.
        if ((orientation <= 350) && (orientation >= 10)) {
            if ((orientation > 80) && (orientation < 100)) {
                rotation = Rotation.ROTATION_90;
            } else if ((orientation > 170) && (orientation < 190)) {
                rotation = 180;
            } else if ((orientation > 260) && (orientation < 280)) {
                rotation = Rotation.ROTATION_270;
            } else {
                return;
            }
        } else {
            rotation = Rotation.ROTATION_0;
        }
        // 180 度不回调
        if (lastOrientation != rotation && rotation != 180) {
            lastOrientation = rotation;
            if (listener != null) {
                listener.onOrientation(rotation);
            }
        }
    }

    public @interface Rotation {
        int ROTATION_0 = 0;
        int ROTATION_90 = 90;
        int ROTATION_270 = 270;
    }

    public interface OrientationListener {
        void onOrientation(int rotation);
    }
}
