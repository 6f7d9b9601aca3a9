/*
 * A text span that paints its characters with a two-color linear gradient, either across the
 * text's width or down from ascent to descent. getSize records the measured width in textWidth and
 * draw reads it, so a horizontal gradient depends on getSize having run first for the same text;
 * before that, the width is 0.
 */
package app.share.links;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

public class GradientTextSpan extends ReplacementSpan {
    /**
     * Shared between getSize and draw; holds the width from the most recent measurement.
     */
    private int textWidth;

    private int startColor = Color.BLUE;
    private int endColor = Color.RED;
    private boolean leftToRight = true;

    public GradientTextSpan() {
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
    }

    public void setLeftToRight(boolean leftToRight) {
        this.leftToRight = leftToRight;
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                     Paint paint) {

        Shader shader;
        if (leftToRight) {
            shader = new LinearGradient(x, 0, x + textWidth, 0, startColor, endColor, Shader.TileMode.REPEAT);
        } else {
            // The vertical gradient spans the paint's ascent-to-descent range around the baseline
            // y, so it follows the font height, not the line box.
            shader = new LinearGradient(0, y + paint.ascent(), 0, y + paint.descent(), startColor, endColor, Shader.TileMode.REPEAT);
        }
        paint.setShader(shader);
        canvas.drawText(text, start, end, x, y, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Truncated to int, the same value is returned as the span's width and kept for draw.
        textWidth = (int) paint.measureText(text, start, end);
        return textWidth;
    }

    public GradientTextSpan(int startColor, int endColor, boolean leftToRight) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.leftToRight = leftToRight;
    }
}
