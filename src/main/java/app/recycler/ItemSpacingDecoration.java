/*
 * Puts a fixed gap between consecutive list items by offsetting every item except adapter position
 * 0. The offset goes above the item in a vertical list and to its left otherwise, so no space
 * appears before the first item or after the last.
 */
package app.recycler;

import androidx.annotation.NonNull;

import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    private int orientation;
    private int spacing;

    public ItemSpacingDecoration(int orientation, int spacing) {
        this.orientation = orientation;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect,
                               @NonNull View view,
                               @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        //第一个不置顶部偏移
        if (parent.getChildAdapterPosition(view) != 0) {
            if (orientation == LinearLayout.VERTICAL) {
                outRect.top = spacing;
            } else {
                outRect.left = spacing;
            }
        }
    }
}
