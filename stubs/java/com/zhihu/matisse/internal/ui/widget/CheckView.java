// Stand-in for Matisse (com.zhihu.matisse, not on Maven Central): the round check mark of a picked image, showing its number when counting.
package com.zhihu.matisse.internal.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class CheckView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mark = "";

    public CheckView(Context context) {
        super(context);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** 0 clears the mark. */
    public void setCheckedNum(int checkedNum) {
        // Negative numbers clear the mark too, and neither setter checks a countable mode.
        // Matisse's CheckView throws on a non-positive number or when the setter does not match
        // its countable mode.
        mark = checkedNum > 0 ? String.valueOf(checkedNum) : "";
        invalidate();
    }

    public void setChecked(boolean checked) {
        mark = checked ? "\u2713" : "";
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 2f - 2;
        paint.setStyle(mark.isEmpty() ? Paint.Style.STROKE : Paint.Style.FILL);
        paint.setStrokeWidth(3);
        paint.setColor(mark.isEmpty() ? Color.WHITE : 0xFF00C490);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setTextSize(r);
        canvas.drawText(mark, getWidth() / 2f, getHeight() / 2f - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
