/*
 * Lets RecyclerView items be reordered by long-press drag with swiping turned off; each move is
 * passed to an OnItemMoveListener, which decides whether it happened. Items whose model reports
 * fixed cannot be dragged at all. While an item is being dragged it is scaled up to 1.2, and
 * pressedHolder remembers that item so the scale can be put back when the gesture returns to idle.
 */
package app.share.links;

import androidx.recyclerview.widget.RecyclerView;

import com.yixia.know.widgets.MenuChannelItem;

public class DragSortCallback extends androidx.recyclerview.widget.ItemTouchHelper.Callback {
    private OnItemMoveListener listener;
    private RecyclerView.ViewHolder pressedHolder;

    public DragSortCallback(OnItemMoveListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    /**
     * Every item view must be a MenuChannelItem, or the cast fails.
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // fixed items cannot be dragged; others drag in all four directions (15), swipe start/end (48)
        return androidx.recyclerview.widget.ItemTouchHelper.Callback.makeMovementFlags(((MenuChannelItem) viewHolder.itemView).itemModel.getFixed() == 1 ? 0 : 15, 48);
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Positions are read from the adapter at move time; returning true tells RecyclerView the
        // swap is done, so the listener must already have moved its data.
        return listener.onItemMove(source, source.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // 2: drag started
        if (viewHolder != null && actionState == 2) {
            pressedHolder = viewHolder;
            // Scales only from exactly 1.0, so a repeated drag start never compounds the scale.
            if (viewHolder.itemView.getScaleX() == 1.0f) {
                viewHolder.itemView.setScaleX(1.2f);
                viewHolder.itemView.setScaleY(1.2f);
            }
        }

        // 0: idle again
        if (pressedHolder != null && actionState == 0) {
            // Resets only a view still at exactly 1.2, leaving any other scale untouched.
            if (pressedHolder.itemView.getScaleX() == 1.2f) {
                pressedHolder.itemView.setScaleX(1.0f);
                pressedHolder.itemView.setScaleY(1.0f);
            }
            pressedHolder = null;
        }
    }

    @Override
    public float getMoveThreshold(RecyclerView.ViewHolder viewHolder) {
        // A drag of 1% of the item's size is enough to count as a move, so swaps happen almost at
        // once.
        return 0.01f;
    }
}
