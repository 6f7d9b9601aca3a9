/*
 * Receives each drag move from DragSortCallback; its result becomes onMove's return value.
 */
package app.share.links;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemMoveListener {
    boolean onItemMove(RecyclerView.ViewHolder source, int fromPosition, int toPosition);
}
