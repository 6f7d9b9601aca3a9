/*
 * Static reporting entry points, one per gesture attribute such as level, side, scale or drag,
 * each taking the GestureCallback it reports for plus the value. Callers reach them through the
 * class itself, since every member is static.
 */
package app.video.gesture;

import com.yixia.know.page.video.widget.VideoGestureLayout.GestureCallback;

public final class GestureReporter {

    public static void reportEvent(GestureCallback callback, int event) {
    }

    public static void reportEventType(GestureCallback callback, int type) {
    }


    public static void reportLevel(GestureCallback callback, int level) {
    }

    public static void reportValue(GestureCallback callback, int value) {
    }


    public static void reportSides(GestureCallback callback, int isLeft) {
    }


    public static void reportScale(GestureCallback callback, float scale) {
    }


    public static void reportSideChange(GestureCallback callback, int fromSide) {
    }

    public static void reportDrag(GestureCallback callback, float offset, float value) {
    }
}
