/*
 * Wraps one drawable as a single-layer LayerDrawable that dims itself while pressed. isStateful
 * returns true so views deliver their state changes. onStateChange scans the state set, sets
 * alpha, and then lets LayerDrawable pass the state on to its layer.
 */
package app.ui.widget;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

public class PressableLayerDrawable extends LayerDrawable {
    public PressableLayerDrawable(Drawable drawable) {
        super(new Drawable[]{drawable});
    }

    @Override
    public boolean isStateful() {
        // Views push their drawable state only to drawables that report themselves stateful, so
        // without this onStateChange would not be called.
        return true;
    }

    @Override
    public boolean onStateChange(int[] stateSet) {
        boolean enabled = false;
        boolean pressed = false;
        // The state set lists attribute ids for states that are currently on, so finding an id
        // means that state is on.
        for (int state : stateSet) {
            if (state == android.R.attr.state_enabled) {
                enabled = true;
            } else if (state == android.R.attr.state_pressed) {
                pressed = true;
            }
        }
        // Alpha drops to 179 of 255 (about 70%) only when enabled and pressed. Any other state
        // set clears the filter and restores 255.
        if (enabled && pressed) {
            // This branch changes only alpha and leaves any colour filter in place.
            setAlpha(179);
        } else if (enabled) {
            setColorFilter(null);
            setAlpha(255);
        } else {
            setColorFilter(null);
            setAlpha(255);
        }
        return super.onStateChange(stateSet);
    }
}
