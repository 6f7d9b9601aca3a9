/*
 * Adds extra space only before the first adapter item and after the last one, along the list's
 * orientation, and leaves the offsets of all other items as they are.
 */
package app.recycler;

import androidx.annotation.NonNull;

import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public class EdgeSpacingDecoration extends RecyclerView.ItemDecoration {

    private int orientation;
    private int startSpacing;
    private int endSpacing;

    /**
     * 处理边界分割间距
     *
     * @param orientation  方向
     * @param startSpacing 开始间距
     * @param endSpacing   结束间距
     */
    public EdgeSpacingDecoration(int orientation, int startSpacing, int endSpacing) {
        this.orientation = orientation;
        this.startSpacing = startSpacing;
        this.endSpacing = endSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        final int itemPosition = parent.getChildAdapterPosition(view);
        // Any orientation other than LinearLayout.VERTICAL uses the left and right edges. A
        // one-item list is both first and last, so it gets both start and end spacing.
        if (itemPosition == 0) {
            // 处理开始
            if (orientation == LinearLayout.VERTICAL) {
                outRect.top = startSpacing;
            } else {
                outRect.left = startSpacing;
            }
        }
        // The last index comes from state.getItemCount() for this layout pass; for example, with
        // 10 items, position 9 gets endSpacing.
        if (itemPosition == state.getItemCount() - 1) {
            // 处理结束
            if (orientation == LinearLayout.VERTICAL) {
                outRect.bottom = endSpacing;
            } else {
                outRect.right = endSpacing;
            }
        }
    }
}
