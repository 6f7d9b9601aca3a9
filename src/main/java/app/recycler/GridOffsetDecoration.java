/*
 * Spaces grid items so that the spacing across the span axis is split between neighboring cells,
 * and the spacing along the scroll axis is added before every line after the first. getItemOffsets
 * chooses the helper by orientation. A VERTICAL list splits horizontalSpacing into left and right
 * insets and puts verticalSpacing on top. A HORIZONTAL list splits verticalSpacing into top and
 * bottom insets and puts horizontalSpacing on the left. Any other orientation value leaves the
 * offsets unchanged.
 */
package app.recycler;

import androidx.annotation.NonNull;

import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid 分割线，注意只能适用于Grid列表
 */
public class GridOffsetDecoration extends RecyclerView.ItemDecoration {

    private int orientation;
    private int spanCount;
    /**
     * The number of leading adapter positions, such as a header, that get no inset and are left
     * out of span indexing.
     */
    private int offset;
    private int horizontalSpacing;
    private int verticalSpacing;

    public GridOffsetDecoration(int orientation, int spanCount, int spacing) {
        this.orientation = orientation;
        this.spanCount = spanCount;
        this.horizontalSpacing = spacing;
        this.verticalSpacing = spacing;
    }

    public GridOffsetDecoration(int orientation, int spanCount, int horizontalSpacing, int verticalSpacing) {
        this.orientation = orientation;
        this.spanCount = spanCount;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    public GridOffsetDecoration(int orientation, int spanCount, int offset,
                                int horizontalSpacing, int verticalSpacing) {
        this.orientation = orientation;
        this.spanCount = spanCount;
        this.offset = offset;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    /**
     * 应用水平偏移量
     */
    private void applyVerticalOffsets(@NonNull Rect outRect,
                                      @NonNull View view,
                                      @NonNull RecyclerView parent,
                                      @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view) - offset;
        if (position < 0) return;
        int index = position % spanCount;
        if (index != 0) {
            outRect.top = verticalSpacing;
        }
        // With spanCount 3 and spacing 9, indexes 0, 1 and 2 get top/bottom insets of 0/6, 3/3 and
        // 6/0. Each gap between neighbors then totals 9, every cell loses the same 6, and the
        // outer edges get nothing.
        outRect.top = index * verticalSpacing / spanCount;
        outRect.bottom = verticalSpacing - (index + 1) * verticalSpacing / spanCount;
        // Positions past the first spanCount begin a new column, which gets horizontalSpacing on
        // its left.
        if (position >= spanCount) outRect.left = horizontalSpacing;
    }

    // 应用垂直偏移量
    private void applyHorizontalOffsets(@NonNull Rect outRect,
                                        @NonNull View view,
                                        @NonNull RecyclerView parent,
                                        @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view) - offset;
        if (position < 0) return;
        int index = position % spanCount;
        // This is the same split along x: with spanCount 2 and spacing 10, index 0 gets left 0 and
        // right 5, and index 1 gets left 5 and right 0. That gives a 10 gap and equal cell widths.
        outRect.left = index * horizontalSpacing / spanCount;
        outRect.right = horizontalSpacing - (index + 1) * horizontalSpacing / spanCount;
        // Positions past the first spanCount begin a new row, which gets verticalSpacing above it.
        if (position >= spanCount) outRect.top = verticalSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (orientation == LinearLayout.VERTICAL)
            applyHorizontalOffsets(outRect, view, parent, state);
        else if (orientation == LinearLayout.HORIZONTAL)
            applyVerticalOffsets(outRect, view, parent, state);
    }

    /**
     * 设置偏移量
     *
     * @param offset 偏移
     */
    public void setOffset(int offset) {
        // Only stores the value; it is applied the next time RecyclerView asks for item offsets.
        this.offset = offset;
    }
}
