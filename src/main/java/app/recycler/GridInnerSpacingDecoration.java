/*
 * Spaces grid cells by giving every item a left and right inset equal to the horizontal spacing
 * divided by spanCount. Every row after the first also gets the vertical spacing on top. An
 * optional offset skips that many leading adapter positions, such as headers; those positions get
 * no inset and are not counted as grid cells.
 */
package app.recycler;

import androidx.annotation.NonNull;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridInnerSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int horizontalSpacing;
    private final int verticalSpacing;
    private int offset;

    /**
     * spanCount must be non-zero, because every constructor divides by it.
     */
    public GridInnerSpacingDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        // This uses integer division: spacing 10 over 3 spans gives 3 per side, so adjacent cells
        // sit 6 apart.
        this.horizontalSpacing = spacing / spanCount;
        this.verticalSpacing = spacing;
    }

    public GridInnerSpacingDecoration(int spanCount, int horizontalSpacing, int verticalSpacing) {
        this.spanCount = spanCount;
        this.horizontalSpacing = horizontalSpacing / spanCount;
        this.verticalSpacing = verticalSpacing;
    }

    public GridInnerSpacingDecoration(int spanCount, int offset, int horizontalSpacing, int verticalSpacing) {
        this.spanCount = spanCount;
        this.offset = offset;
        this.horizontalSpacing = horizontalSpacing / spanCount;
        this.verticalSpacing = verticalSpacing;
    }

    private void applyOffsets(@NonNull Rect outRect,
                              @NonNull View view,
                              @NonNull RecyclerView parent,
                              @NonNull RecyclerView.State state) {
        // With offset 1, adapter position 1 becomes grid position 0, and any position below the
        // offset returns with no inset.
        int position = parent.getChildAdapterPosition(view) - offset;
        if (position < 0) return;
        outRect.left = outRect.right = horizontalSpacing;
        // Each row is taken as spanCount positions, so with spanCount 3, position 3 starts the
        // second row and gets the top spacing.
        if (position >= spanCount) outRect.top = verticalSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        applyOffsets(outRect, view, parent, state);
    }

    /**
     * 设置偏移量
     *
     * @param offset 偏移
     */
    public void setOffset(int offset) {
        this.offset = offset;
    }
}
