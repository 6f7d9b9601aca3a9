/*
 * Process-wide holder of the current rotation that fans it out to registered listeners.
 * getInstance lazily creates the single instance with double-checked locking. setOrientation
 * stores the value and calls every listener in registration order, even when the value is
 * unchanged; getOrientation returns the last stored value, initially 0.
 */
package app.util;

import java.util.ArrayList;
import java.util.List;

/**
 * 屏幕方向管理
 */
public class ScreenOrientationManager {
    private static ScreenOrientationManager instance;

    private final List<ScreenOrientationListener.OrientationListener> listeners = new ArrayList<>();

    private int orientation = 0;

    private ScreenOrientationManager() {
    }

    public static ScreenOrientationManager getInstance() {
        if (instance == null) {
            synchronized (ScreenOrientationManager.class) {
                if (instance == null) {
                    instance = new ScreenOrientationManager();
                }
            }
        }
        return instance;
    }

    public void addListener(ScreenOrientationListener.OrientationListener listener) {
        // contains uses equals, so registering the same listener twice keeps one entry.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public int getOrientation() {
        return orientation;
    }

    public void removeListener(ScreenOrientationListener.OrientationListener listener) {
        listeners.remove(listener);
    }

    public void setOrientation(@ScreenOrientationListener.Rotation int orientation) {
        this.orientation = orientation;
        // The loop iterates the list directly, so a listener must not add or remove listeners from
        // inside onOrientation.
        for (ScreenOrientationListener.OrientationListener listener : listeners) {
            listener.onOrientation(orientation);
        }
    }
}
