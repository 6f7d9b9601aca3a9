/*
 * Adds rightSpacing to the right of every item and leftSpacing to the left of every item except
 * adapter position 0. Example: left 8 and right 4 give the first item 0 and 4, and every other
 * item 8 and 4, so neighbouring items sit 12 apart.
 */
package app.studio.core.feature.record.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

//设置RecyclerView的每个item的间距
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int leftSpacing;
    private int rightSpacing;

    public SpaceItemDecoration(int leftSpacing, int rightSpacing) {
        this.leftSpacing = leftSpacing;
        this.rightSpacing = rightSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        //不是第一个的格子都设一个左边的间距
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.left = leftSpacing;
        } else {
            outRect.left = 0;
        }
        outRect.right = rightSpacing;
    }
}
