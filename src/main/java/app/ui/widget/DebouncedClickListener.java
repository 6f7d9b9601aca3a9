/*
 * Wraps a click listener and drops clicks that arrive less than 250 ms after the last click it
 * passed on.
 */
package app.ui.widget;

import android.view.View;

public class DebouncedClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_INTERVAL = 250;
    private long lastClickTime = 0;

    private final View.OnClickListener delegate;

    public DebouncedClickListener(View.OnClickListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onClick(View view) {
        long currentClickTime = System.currentTimeMillis();
        // lastClickTime starts at 0, so the first click always passes, and it updates only on
        // clicks that pass. For example, clicks at 1000, 1100 and 1260 ms are passed, dropped and
        // passed.
        if ((currentClickTime - lastClickTime) >= MIN_CLICK_INTERVAL) {
            delegate.onClick(view);
            lastClickTime = currentClickTime;
        }
    }

}
