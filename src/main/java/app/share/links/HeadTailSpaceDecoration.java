/*
 * Sets horizontal gaps between RecyclerView items: the first item gets headTailSize on its left,
 * each later item gets size on its left, and the last item also gets headTailSize on its right.
 */
package app.share.links;

import androidx.annotation.NonNull;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HeadTailSpaceDecoration extends RecyclerView.ItemDecoration {

    private int size = 0;
    private int headTailSize = 0;

    public HeadTailSpaceDecoration(int size, int headTailSize) {
        this.size = size;
        this.headTailSize = headTailSize;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        int last = parent.getAdapter().getItemCount() - 1;
        // Checked before position 0, so a single-item list gets left=size and right=headTailSize,
        // and the headTailSize left gap is not applied.
        if (pos == last) {
            outRect.left = size;
            outRect.right = headTailSize;
        } else if (pos == 0) {
            outRect.left = headTailSize;
        } else {
            outRect.left = size;
        }
    }
}
