/*
 * Draws a text label on a filled rounded rectangle that covers the drawable's bounds, with the
 * text centred both ways. One Paint is shared: its colour is switched to the background colour for
 * the rectangle and then to the text colour for the label, so the order inside draw matters. Only
 * the right and bottom of the bounds are read, so the shape is drawn from the origin.
 */
package app.media.files;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class TextBadgeDrawable extends Drawable {
    private Paint paint = new Paint();
    private String tag;
    private int bgColor;
    private int textColor;
    private Rect textBounds = new Rect();
    private int corner = 0;

    public TextBadgeDrawable(String tag, int textColor, float textSize, int bgColor) {
        this.tag = tag;
        this.textColor = textColor;
        this.bgColor = bgColor;
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
    }

    public TextBadgeDrawable(String tag, int textColor, float textSize, int bgColor, int corner) {
        this.tag = tag;
        this.textColor = textColor;
        this.bgColor = bgColor;
        this.corner = corner;
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        paint.setColor(bgColor);
        // A corner of 0 means a pill shape: the radius is half the height, e.g. 40 high gives
        // radius 20.
        if (corner == 0) {
            canvas.drawRoundRect(0, 0, getBounds().right, getBounds().bottom, getBounds().bottom >> 1, getBounds().bottom >> 1, paint);//绘制底部矩形
        } else {
            canvas.drawRoundRect(0, 0, getBounds().right, getBounds().bottom, corner, corner, paint);//绘制底部矩形
        }

        int height = getBounds().bottom;
        int width = getBounds().right;
        paint.getTextBounds(tag, 0, tag.length(), textBounds);
        // Measured text bounds are offset from the drawing origin, so left and bottom are
        // subtracted: text 60 wide with left 2 in a badge 100 wide gives x = 50 - 30 - 2 = 18.
        float x = width / 2f - textBounds.width() / 2f - textBounds.left;
        float y = height / 2f + textBounds.height() / 2f - textBounds.bottom;//文字垂直居中的基线
        paint.setColor(textColor);
        canvas.drawText(tag, x, y, paint);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {

    }
}
