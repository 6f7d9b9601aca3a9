/*
 * Draws a given drawable inline in text as a span, centred on its line instead of sitting on the
 * baseline. getSize reports the drawable's width and widens the line's font metrics to hold it,
 * and draw then shifts the canvas so the drawable sits centred in the line box it got. Both read
 * the drawable's bounds, so those bounds must be set before the span is measured.
 */
package app.media.files;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

public class DrawableSpanWrapper extends DynamicDrawableSpan {
    private Drawable drawable;

    public DrawableSpanWrapper(Drawable drawable) {
        this.drawable =drawable;
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, @IntRange(from = 0L) int start, @IntRange(from = 0L) int end,
                     float x, int top, int y, int bottom, @NonNull Paint paint) {
        // The shift is the line top plus half the gap between the line height and the drawable's
        // bottom, e.g. line height 60 and drawable bottom 40 shift it down by 10 from the line top.
        int transY = top + ((bottom - top) - getDrawable().getBounds().bottom) / 2;
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // Width is the bounds' right edge, so bounds are taken to start at x 0. The metrics place
        // the drawable's height around the centre, lifted by a quarter of the font height: a
        // drawable 40 high with font 20 high gives descent 15 and ascent -25.
        Rect rect = getDrawable().getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;
            int halfDrHeight = drHeight / 2;
            int quarter = fontHeight / 4;
            fm.descent = fm.bottom = halfDrHeight - quarter;
            fm.top = fm.ascent = -(halfDrHeight + quarter);
        }
        return rect.right;
    }
}
