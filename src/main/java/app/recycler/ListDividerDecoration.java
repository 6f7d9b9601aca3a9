/*
 * Draws solid colored dividers between list items. getItemOffsets reserves dividerSize before
 * every item except position 0, and onDraw paints a rectangle of that size into the gap before
 * each visible child after the first. A vertical list reserves space on top and draws horizontal
 * bars; any other orientation reserves space on the left and draws vertical bars. paddingStart and
 * paddingEnd shorten only the vertical bars, and only while the RecyclerView clips to its padding.
 */
package app.recycler;

import androidx.annotation.NonNull;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public class ListDividerDecoration extends RecyclerView.ItemDecoration {
    private int paddingStart;
    private int paddingEnd;
    private int orientation;
    private int dividerSize;
    private Paint dividerPaint;
    /**
     * This Rect is reused for every child's bounds on each draw.
     */
    private final Rect tempRect = new Rect();

    public ListDividerDecoration(@OrientationType int orientation, int color, int dividerSize) {
        this.orientation = orientation;
        this.dividerSize = dividerSize;
        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        dividerPaint.setColor(color);
    }

    public ListDividerDecoration(@OrientationType int orientation, int color, int dividerSize, int padding) {
        this(orientation, color, dividerSize);
        this.paddingStart = padding;
        this.paddingEnd = padding;
    }

    public ListDividerDecoration(@OrientationType int orientation, int color, int dividerSize,
                                 int paddingStart, int paddingEnd) {
        this(orientation, color, dividerSize);
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
    }

    private void drawVertical(Canvas canvas, RecyclerView parent) {
        if (parent.getLayoutManager() == null)
            return;
        // The clip set below is undone by the matching restore at the end, so later drawing on
        // this canvas is not clipped.
        canvas.save();
        final int top;
        final int bottom;
        //noinspection AndroidLintNewApi
        if (parent.getClipToPadding()) {
            // Bars run from the top padding plus paddingStart to the bottom padding minus
            // paddingEnd. For example, height 200 with padding 10 and paddingStart/End 8 gives
            // bars from 18 to 182.
            top = parent.getPaddingTop() + paddingStart;
            bottom = parent.getHeight() - parent.getPaddingBottom() - paddingEnd;
            canvas.clipRect(parent.getPaddingLeft(), top,
                    parent.getWidth() - parent.getPaddingRight(), bottom);
        } else {
            // Without padding clipping, bars run the full height and paddingStart/End are ignored.
            top = 0;
            bottom = parent.getHeight();
        }

        final int childCount = parent.getChildCount();
        // Starting at 1 skips the first child that is laid out, in line with getItemOffsets giving
        // no gap to position 0.
        for (int i = 1; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            parent.getLayoutManager().getDecoratedBoundsWithMargins(child, tempRect);
            // The decorated bounds include the offset reserved by getItemOffsets, so their left
            // edge is the start of the gap. Adding translationX keeps the bar with the child while
            // it is animated.
            final int left = tempRect.left + Math.round(child.getTranslationX());
            final int right = left + dividerSize;
            canvas.drawRect(left, top, right, bottom, dividerPaint);
        }
        canvas.restore();
    }

    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        canvas.save();
        final int left;
        final int right;
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        final int childCount = parent.getChildCount();
        for (int i = 1; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, tempRect);
            // This mirrors the vertical-bar case along y: the bar fills the dividerSize gap above
            // the child and spans the full usable width.
            final int top = tempRect.top + Math.round(child.getTranslationY());
            final int bottom = top + dividerSize;
            canvas.drawRect(left, top, right, bottom, dividerPaint);
        }
        canvas.restore();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        //第一个不置顶部偏移
        if (parent.getChildAdapterPosition(view) != 0) {
            if (orientation == LinearLayout.VERTICAL)
                outRect.top = dividerSize;
            else
                outRect.left = dividerSize;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Vertical lists stack items, so the dividers between them are horizontal bars, and the
        // reverse holds for other orientations.
        if (orientation == LinearLayout.VERTICAL)
            drawHorizontal(canvas, parent);
        else
            drawVertical(canvas, parent);
    }

}
