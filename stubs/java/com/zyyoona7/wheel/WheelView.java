// Stand-in for the zyyoona7 WheelView/picker library (not on Maven Central): a vertical wheel of items, dragged to pick one.
package com.zyyoona7.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelView<T> extends View {

    public interface OnItemSelectedListener<T> {
        void onItemSelected(WheelView<T> wheelView, T data, int position);
    }

    private static final int VISIBLE_ITEMS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;
    private List<T> data = new ArrayList<>();
    private int selected;
    private boolean cyclic;
    private float dragOffset;
    private float lastY;
    private OnItemSelectedListener<T> listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        paint.setTextSize(16 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        itemHeight = 40 * density;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> listener) {
        this.listener = listener;
    }

    /** Replaces the items; the selected position is kept, within the new list. */
    protected void setData(List<T> data) {
        // setData is protected in this stub, while the library's WheelView exposes it publicly.
        this.data = new ArrayList<>(data);
        selected = limit(Math.max(0, Math.min(selected, this.data.size() - 1)));
        requestLayout();
        invalidate();
    }

    protected List<T> getData() {
        return data;
    }

    protected void setSelectedPosition(int position) {
        selected = limit(Math.max(0, Math.min(position, data.size() - 1)));
        invalidate();
    }

    protected T getSelectedItem() {
        return data.isEmpty() ? null : data.get(selected);
    }

    /** The position a pick lands on; subclasses narrow it (e.g. to a min/max). */
    protected int limit(int position) {
        return position;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = 0;
        for (T item : data) {
            width = Math.max(width, paint.measureText(String.valueOf(item)));
        }
        int w = (int) (width + itemHeight) + getPaddingLeft() + getPaddingRight();
        int h = (int) (itemHeight * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
        int size = data.size();
        int reach = VISIBLE_ITEMS / 2 + 1 + (int) (Math.abs(dragOffset) / itemHeight);
        for (int k = -reach; k <= reach; k++) {
            int position = selected + k;
            if (cyclic && size > 0) {
                position = ((position % size) + size) % size;
            } else if (position < 0 || position >= size) {
                continue;
            }
            float y = centerY + k * itemHeight + dragOffset;
            boolean centered = Math.abs(y - centerY) < itemHeight / 2;
            paint.setColor(centered ? Color.BLACK : Color.GRAY);
            canvas.drawText(String.valueOf(data.get(position)), getWidth() / 2f,
                    y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                dragOffset = 0;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release the wheel moves only by the dragged distance, rounded to whole items,
                // and it jumps there at once; the library's WheelView also flings with the
                // finger's speed and animates the settle.
                int steps = Math.round(dragOffset / itemHeight);
                dragOffset = 0;
                pick(selected - steps);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void pick(int position) {
        int size = data.size();
        if (size == 0) {
            return;
        }
        position = cyclic ? ((position % size) + size) % size : Math.max(0, Math.min(position, size - 1));
        position = limit(position);
        invalidate();
        if (position != selected) {
            selected = position;
            if (listener != null) {
                listener.onItemSelected(this, data.get(position), position);
            }
        }
    }
}
