package app.ui.widget;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

public class PressableLayerDrawable extends LayerDrawable {
    public PressableLayerDrawable(Drawable drawable) {
        super(new Drawable[]{drawable});
    }

    /**
     * Returning true lets the view pass its state set down, where it reaches onStateChange.
     */
    @Override
    public boolean isStateful() {
        return true;
    }

    @Override
    public boolean onStateChange(int[] iArr) {
        boolean z = false;
        boolean z2 = false;
        for (int i : iArr) {
            if (i == 16842910) {
                z = true;
            } else if (i == 16842919) {
                z2 = true;
            }
        }
        // Alpha drops to 179 of 255 (about 70%) only when both listed values appear. Any other
        // state set clears the filter and restores 255.
        if (z && z2) {
            setAlpha(179);
        } else if (z) {
            setColorFilter(null);
            setAlpha(255);
        } else {
            setColorFilter(null);
            setAlpha(255);
        }
        return super.onStateChange(iArr);
    }
}
