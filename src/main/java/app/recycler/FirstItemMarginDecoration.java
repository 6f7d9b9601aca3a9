/*
 * Adds a margin before the first row or column of items, meaning the first spanCount adapter
 * positions. The margin goes on the top for vertical lists and on the left for any other
 * orientation.
 */
package app.recycler;

import androidx.annotation.NonNull;

import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public class FirstItemMarginDecoration extends RecyclerView.ItemDecoration {

    private int orientation;
    private int spanCount;
    private int margin;

    public FirstItemMarginDecoration(int orientation, int margin) {
        this.orientation = orientation;
        // This two-argument form treats the list as single-span, so only position 0 gets the
        // margin.
        this.spanCount = 1;
        this.margin = margin;
    }

    public FirstItemMarginDecoration(int orientation, int spanCount, int margin) {
        this.orientation = orientation;
        this.spanCount = spanCount;
        this.margin = margin;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect,
                               @NonNull View view,
                               @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        final int itemPosition = parent.getChildAdapterPosition(view);
        // A margin of zero or less turns the decoration off; with spanCount 3, positions 0, 1 and
        // 2 get the margin.
        if (margin > 0 && itemPosition < spanCount) {
            // 处理开始
            if (orientation == LinearLayout.VERTICAL) {
                outRect.top = margin;
            } else {
                outRect.left = margin;
            }
        }
    }

    public int getMargin() {
        return margin;
    }

    /**
     * Only stores the value; the new margin is used the next time RecyclerView asks for item
     * offsets.
     */
    public void setMargin(int margin) {
        this.margin = margin;
    }
}
