/*
 * A Drawable that paints a filled rounded rectangle in bgColor and writes text centered on it in
 * textColor, using one Paint for both by switching its color. The shape runs from 0,0 to the
 * bounds' right and bottom, so the bounds should start at 0,0 for right and bottom to act as width
 * and height.
 */
package app.span;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class LabelDrawable extends Drawable {
    private String text;
    private Paint textPaint = new Paint();
    private Rect textBounds = new Rect();
    private int textColor;
    private int bgColor;
    private int cornerRadius = 0;

    public LabelDrawable(String text, int textColor, float textSize, int bgColor) {
        this.text = text;
        this.textColor = textColor;
        this.bgColor = bgColor;

        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
    }

    public LabelDrawable(String text, int textColor, float textSize, int bgColor, int cornerRadius) {
        this.text = text;
        this.textColor = textColor;
        this.bgColor = bgColor;
        this.cornerRadius = cornerRadius;

        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        textPaint.setColor(bgColor);

        // A zero radius uses half the height for both radii, so the corners are fully rounded into
        // a pill; any other value is used as given.
        if (this.cornerRadius == 0) {
            canvas.drawRoundRect(0, 0, getBounds().right, getBounds().bottom, getBounds().bottom >> 1, getBounds().bottom >> 1, textPaint);
        } else {
            canvas.drawRoundRect(0, 0, getBounds().right, getBounds().bottom, this.cornerRadius, this.cornerRadius, textPaint);
        }

        int height = getBounds().bottom;
        int width = getBounds().right;
        textPaint.getTextBounds(text, 0, text.length(), textBounds);

        // Centers the ink box, not the advance: width 100, text bounds left 2 and width 40 give x
        // = 50 - 20 - 2 = 28.
        float x = width / 2.0f - textBounds.width() / 2.0f - textBounds.left;
        // Worked case: height 54, text bounds top -30 and bottom 6 (height 36) give y = 27 + 18 -
        // 6 = 39, so the ink runs from 9 to 45, centered.
        float y = height / 2.0f + textBounds.height() / 2.0f - textBounds.bottom;

        // The background color is swapped out here, so draw must set it again on each call.
        textPaint.setColor(textColor);
        canvas.drawText(text, x, y, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
