package app.helper;

import android.content.Context;
import android.util.TypedValue;

/**
 * dp and sp to pixels, with the display metrics of the given context.
 */
public class DensityUtils {

    public static int dpToPx(Context context, float dp) {
        return Math.round(dpToPxFloat(context, dp));
    }

    public static float dpToPxFloat(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int spToPx(Context context, float sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()));
    }
}
