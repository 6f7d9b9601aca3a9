/*
 * Sets the horizontal insets of each cell in the picker grid so that cells of one fixed width
 * spread across the screen with small gaps. Each call stores the right inset it chose in
 * rightOffsets. The next column derives its left inset from its left neighbour's stored value, so
 * the columns of a row must be measured left to right.
 */
package app.media.picker.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.helper.DensityUtils;
import app.helper.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class GridSpaceDecoration extends RecyclerView.ItemDecoration {

    public int spacing;
    public int edgeSpacing;

    private int spanCount;
    private int gridWidth;

    private List<Integer> rightOffsets;
    private int itemWidth;

    public GridSpaceDecoration(Context context, int spanCount){
        this.spanCount = spanCount;
        this.spacing = 3;
        this.edgeSpacing = 5;
        this.gridWidth = DeviceUtils.getRealDisplayMetrics(context).widthPixels-20;
        this.rightOffsets = new ArrayList<>();
        for (int i = 0; i < spanCount; i++) rightOffsets.add(0);
        // On a 1080 px wide screen gridWidth is 1060 and itemWidth is (1060-3-3-15)/4 = 259.
        this.itemWidth = (gridWidth-spacing -spacing-edgeSpacing *3)/4;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;

        if (gridWidth-spanCount *itemWidth<=0) return;
        int Edge = DensityUtils.dpToPx(parent.getContext(), 3);
        int column = position % spanCount;
        // Each column gets an equal slot (265 px in that example), and in every branch the left
        // plus right inset fill the slot minus the item width.
        int viewWidth = gridWidth/spanCount;

        if (column==0){
            //每行第一列：
            outRect.left = Edge;
            outRect.right = viewWidth-itemWidth-Edge;
            rightOffsets.set(column, outRect.right);

        }else if (column == spanCount-1){
            outRect.left = edgeSpacing-rightOffsets.get(column-1);
            outRect.right = viewWidth-itemWidth-outRect.left;
            rightOffsets.set(column, outRect.right);
        }else{
            outRect.left = edgeSpacing-rightOffsets.get(column-1);
            outRect.right = viewWidth-itemWidth-outRect.left;
            rightOffsets.set(column, outRect.right);
        }
    }
}
