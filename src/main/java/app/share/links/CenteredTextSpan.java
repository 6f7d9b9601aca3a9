/*
 * A text span that redraws its characters with an optional color and size of its own and moves the
 * baseline so the glyphs sit centered in the line's box instead of on the line's baseline.
 * createTextPaint builds the paint for each pass, so getSize measures with the same color and size
 * that draw paints with, and the reserved width matches what is drawn.
 */
package app.share.links;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

public class CenteredTextSpan extends ReplacementSpan {
    @ColorInt
    private int textColor = 0;
    private boolean hasTextColor = false;
    private int textSize = -1;

    public CenteredTextSpan() {
    }

    /**
     * Copies the caller's paint so the overrides never touch it; the no-argument constructor
     * leaves both overrides off, so the copy then equals the source.
     */
    private TextPaint createTextPaint(Paint srcPaint) {

        TextPaint textPaint = new TextPaint(srcPaint);
        if (hasTextColor) {
            textPaint.setColor(textColor);
        }

        if (textSize != -1) {
            // The stored size is scaled by the paint's density, e.g. 14 at density 3 gives 42.
            textPaint.setTextSize(textPaint.density * textSize);
        }
        return textPaint;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                     @NonNull Paint paint) {

        TextPaint screenTextPaint = createTextPaint(paint);

        Paint.FontMetricsInt fontMetricsInt = screenTextPaint.getFontMetricsInt();

        int tfontTop = y + fontMetricsInt.ascent;
        int tfontBottom = y + fontMetricsInt.descent;

        int ftbCenter = (tfontTop + tfontBottom) / 2;

        int htbCenter = (top + bottom) / 2;

        // Worked case: y=40, ascent -30, descent 8 gives font center (10+48)/2=29; line top 0,
        // bottom 50 gives 25; offset 4, so the baseline drops to 36 and the glyph box is centered.
        int offset = ftbCenter - htbCenter;

        canvas.drawText(text, start, end, x, y - offset, screenTextPaint);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        TextPaint textPaint = createTextPaint(paint);

        float textSize = textPaint.measureText(text, start, end);

        // The measured width is truncated, not rounded.
        return (int) textSize;
    }

    /**
     * This constructor always turns the color override on; passing -1 as size keeps the source
     * paint's size.
     */
    public CenteredTextSpan(@ColorInt int textColor, int textSize) {
        this.textSize = textSize;
        this.textColor = textColor;
        this.hasTextColor = true;
    }
}
