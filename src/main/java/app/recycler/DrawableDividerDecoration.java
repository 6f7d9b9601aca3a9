/*
 * Extends the platform DividerItemDecoration so the divider drawable is set in the constructor,
 * either from a drawable resource ID looked up through the context's resources or from a Drawable
 * object.
 */
package app.recycler;

import androidx.annotation.DrawableRes;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.DividerItemDecoration;

public class DrawableDividerDecoration extends DividerItemDecoration {
    public DrawableDividerDecoration(Context context, int orientation, @DrawableRes int drawableId) {
        super(context, orientation);
        Drawable drawable = context.getResources().getDrawable(drawableId);
        setDrawable(drawable);
    }

    public DrawableDividerDecoration(Context context, int orientation, Drawable drawable) {
        super(context, orientation);
        setDrawable(drawable);
    }
}
