package app.span;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

/**
 * Draws a drawable at a fixed vertical offset. The reserved width comes from the drawable's bounds
 * through DynamicDrawableSpan, so bounds must be set before layout.
 */
public class OffsetDrawableSpan extends DynamicDrawableSpan {
    private Drawable drawable;
    private float top = 0;

    /**
     * @param top The offset for dy to draw.
     */
    public OffsetDrawableSpan(Drawable d, float top) {
        this.drawable = d;
        this.top = top;
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, @IntRange(from = 0) int start, @IntRange(from = 0) int end, float x, int top, int y,
                     int bottom, @NonNull Paint paint) {

        // Restoring afterwards keeps the translation from shifting text drawn after this span.
        canvas.save();

        // The drawable sits at this.top below the top of the line that holds the span.
        canvas.translate(x, top + this.top);
        drawable.draw(canvas);
        canvas.restore();

    }
}
