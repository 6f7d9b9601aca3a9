// Stand-in for pager2banner (com.to.aboomy.pager2banner, not on Maven Central): a row of dots, the one of the current page filled.
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private int count;
    private int selected;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 3 * getResources().getDisplayMetrics().density;
    }

    void setCount(int count, int selected) {
        this.count = count;
        this.selected = selected;
        requestLayout();
        invalidate();
    }

    void select(int position) {
        selected = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (count * radius * 4) + getPaddingLeft() + getPaddingRight();
        int height = (int) (radius * 4) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float start = (getWidth() - count * radius * 4) / 2 + radius * 2;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selected ? Color.WHITE : Color.GRAY);
            canvas.drawCircle(start + i * radius * 4, getHeight() / 2f, radius, paint);
        }
    }
}
