package app.player.media;

import android.app.Activity;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * The brightness of an activity's window as a fraction 0..1, for the brightness gesture and the
 * slider of the more panel.
 */
public class LightnessTool {

    private static final float STEP = 0.02f;

    private final Activity activity;

    public LightnessTool(Activity activity) {
        this.activity = activity;
    }

    /**
     * The window's own brightness, or the system's while the window follows it.
     */
    public float getLightness() {
        float lightness = activity.getWindow().getAttributes().screenBrightness;
        if (lightness < 0) {
            lightness = Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128) / 255f;
        }
        return lightness;
    }

    public void setLightness(float lightness) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.screenBrightness = Math.max(0.01f, Math.min(1f, lightness));
        activity.getWindow().setAttributes(params);
    }

    /**
     * One gesture step up (1) or down (-1); returns the brightness reached.
     */
    public float toProgress(int range) {
        setLightness(getLightness() + range * STEP);
        return getLightness();
    }
}
