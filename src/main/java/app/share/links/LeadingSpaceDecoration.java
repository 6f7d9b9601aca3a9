/*
 * Gives the first RecyclerView item a fixed left gap and every other item a left gap of size.
 */
package app.share.links;

import androidx.annotation.NonNull;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.helper.DensityUtils;

public class LeadingSpaceDecoration extends RecyclerView.ItemDecoration {

    private int size = 0;

    public LeadingSpaceDecoration(int size) {
        this.size = size;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);

        if (pos == 0) {
            // The first item's gap is whatever DensityUtils.dpToPx returns for 15 with this
            // context, not size.
            outRect.left = DensityUtils.dpToPx(parent.getContext(), 15);
        } else {
            outRect.left = size;
        }
    }
}
