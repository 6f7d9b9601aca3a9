/*
 * Adds start spacing before the first row of a grid and end spacing after its last row. The
 * spacing goes on the top and bottom for vertical lists, or on the left and right for any other
 * orientation; inner rows are not touched.
 */
package app.recycler;

import androidx.annotation.NonNull;

import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private int orientation;
    private int spanCount;

    private int startSpacing;
    private int endSpacing;

    public GridSpacingDecoration(int orientation, int spanCount, int startSpacing, int endSpacing) {
        this.orientation = orientation;
        this.spanCount = spanCount;
        this.startSpacing = startSpacing;
        this.endSpacing = endSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect,
                               @NonNull View view,
                               @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        final int itemPosition = parent.getChildAdapterPosition(view);
        // The first row is the first spanCount positions; a startSpacing of zero or less is
        // skipped.
        if (startSpacing > 0 && itemPosition < spanCount) {
            // 处理开始
            if (orientation == LinearLayout.VERTICAL) {
                outRect.top = startSpacing;
            } else {
                outRect.left = startSpacing;
            }
        }
        if (endSpacing > 0) {
            final int itemCount = state.getItemCount();
            // With 10 items and spanCount 3, the remainder is 1, so only position 9 is in the last
            // row. With 9 items, the remainder is 0, so positions 6 to 8 get the end spacing.
            final int remainder = itemCount % spanCount;
            // 最后一行的项目数，整除时为一整行
            if (itemPosition >= itemCount - (remainder != 0 ? remainder : spanCount)) {
                // 处理结束
                if (orientation == LinearLayout.VERTICAL) {
                    outRect.bottom = endSpacing;
                } else {
                    outRect.right = endSpacing;
                }
            }
        }
    }
}
