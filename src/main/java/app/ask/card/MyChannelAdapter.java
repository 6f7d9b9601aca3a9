/*
 * Adapter for the user's own channel list of MenuChannelItem views, which can be reordered by
 * dragging. It is linked to a RecommendChannelAdapter, and the two exchange items. addItem here
 * receives a recommended channel, and the close button sends an item to the front of the recommend
 * list. Its static animating flag acts as edit mode: it starts a drag on touch down and blocks
 * item clicks. The recommend adapter's flag hides the landing slot while an add animation runs.
 */
package app.ask.card;

import androidx.recyclerview.widget.ItemTouchHelper;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.yixia.know.bean.response.CategoryContentBean;
import com.yixia.know.widgets.MenuChannelItem;

import app.share.links.OnItemMoveListener;

import java.util.Collections;
import java.util.LinkedList;

public class MyChannelAdapter extends RecyclerView.Adapter<MyChannelAdapter.ChannelViewHolder> implements
        OnItemMoveListener {

    public LinkedList<CategoryContentBean> items;
    public RecyclerView recyclerView;
    /**
     * Static, so shared by all instances. This class only reads it, for touch, click and edit-mode
     * state.
     */
    public static boolean animating = false;
    /**
     * Incremented on each completed onItemMove and each close-button transfer, and read through
     * getMoveCount.
     */
    private int moveCount = 0;
    private String tag = "MyChannelAdapter";
    private RecommendChannelAdapter recommendAdapter;
    private ItemTouchHelper dragHelper;
    private ChannelActionListener channelActionListener;
    private final String selectId;
    private Context context;

    public static RecommendChannelAdapter getRecommendAdapter(MyChannelAdapter adapter) {
        return adapter.recommendAdapter;
    }

    /**
     * Post-increment: returns the count before adding one. The close listener calls it only for
     * that side effect.
     */
    public static int nextMoveCount(MyChannelAdapter adapter) {
        return adapter.moveCount++;
    }

    public interface ChannelActionListener {
        void onItemClick(int position);

        void onDragStart();
    }

    public MyChannelAdapter(Context context, String selectId) {
        this.context = context;
        this.selectId = selectId;
        items = new LinkedList<>();
    }

    private boolean onItemTouch(
            final ChannelViewHolder holder,
            View view,
            MotionEvent motionEvent) {
        // Touches are ignored during an add animation. Returning false leaves the event
        // unconsumed, so click and long-click handling still run.
        if (RecommendChannelAdapter.animating) {
            return false;
        }

        // In edit mode, once dragHelper is set, ACTION_DOWN reaches startDrag.
        if (animating && (motionEvent.getAction() == MotionEvent.ACTION_DOWN && dragHelper != null)) {
            dragHelper.startDrag(holder);
        }
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            holder.itemView.setScaleX(1);
            holder.itemView.setScaleY(1);
        }
        return false;
    }

    private boolean onItemLongClick(
            final ChannelViewHolder holder,
            View view) {

        view.setEnabled(false);

        // The long click is ignored only when both flags are set. In that case the view stays
        // disabled until its next bind.
        if (RecommendChannelAdapter.animating && animating) {
            return false;
        }
        if (channelActionListener != null) {
            channelActionListener.onDragStart();
        }
        // setDragHelper must have been called before any long press, because dragHelper is used
        // here without a null check.
        dragHelper.startDrag(holder);

        return true;
    }

    private void onItemClick(final int position, View view) {
        if (animating) return;
        if (channelActionListener != null) {
            channelActionListener.onItemClick(position);
        }
    }

    @Override
    public boolean onItemMove(RecyclerView.ViewHolder srcHolder, int fromPosition, int toPosition) {
        // 类型为1的目标项不参与移动
        if (items.get(toPosition).getType() == 1)
            return false;
        // Adjacent swaps shift every item in between. Example: moving from 1 to 3 in [A,B,C,D]
        // swaps 1-2 and then 2-3, giving [A,C,D,B]. Any exception is swallowed, and the method
        // still returns true.
        try {
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; ++i) {
                    Collections.swap(items, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; --i) {
                    Collections.swap(items, i, i - 1);
                }
            }
            notifyItemMoved(fromPosition, toPosition);
            moveCount++;
        } catch (Exception ignore) {
        }
        return true;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public class ChannelViewHolder extends RecyclerView.ViewHolder {

        private MenuChannelItem channelItem;

        public ChannelViewHolder(MenuChannelItem itemView) {
            super(itemView);
            channelItem = itemView;
        }

        public static MenuChannelItem getChannelItem(ChannelViewHolder holder) {
            return holder.channelItem;
        }

        public void bind(CategoryContentBean itemModel, int position, String selectId) {
            channelItem.bindItem(itemModel, selectId);
        }

    }

    public void addItem(CategoryContentBean itemModel) {
        itemModel.setType(0);
        // When the list ends with a type-1 item whose id equals 9999, the new item goes just
        // before it so that item stays last. Example: [A,B,X] becomes [A,B,new,X].
        if (items.size() > 1 && items.getLast().getType() == 1 &&
                //last item eq 9999.
                TextUtils.equals("" + items.getLast().getId(), "9999")) {
            items.add(items.size() - 1, itemModel);
        } else {
            items.add(itemModel);
        }
        // The notified position is found by reference equality. Example: after [A,B,new,X] the
        // last item is X, so the position is 4 - 2 = 2.
        notifyItemInserted(items.getLast() == itemModel ? items.size() - 1 : items.size() - 2);
    }

    public void setRecommendAdapter(RecommendChannelAdapter adapter) {
        this.recommendAdapter = adapter;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setDragHelper(ItemTouchHelper dragHelper) {
        this.dragHelper = dragHelper;
    }

    public int getMoveCount() {
        return moveCount;
    }


    @Override
    public void onBindViewHolder(final ChannelViewHolder holder, final int position) {

        ChannelViewHolder.getChannelItem(holder).setVisibility(View.VISIBLE);
        // onItemLongClick disables the item; each bind enables it again.
        ChannelViewHolder.getChannelItem(holder).setEnabled(true);
        // During a recommend add animation, the landing slot is hidden. That slot is the one
        // before last when a type-1 item is last, otherwise the last one. This is the same slot
        // that findTargetView in RecommendChannelAdapter picks.
        if (RecommendChannelAdapter.animating) {
            // 当前是添加态, 隐藏我的频道的item
            if (items.size() > 1 && items.getLast().getType() == 1) {
                if (holder.getAdapterPosition() == items.size() - 2 && holder.getAdapterPosition() != -1) {
                    ChannelViewHolder.getChannelItem(holder).setVisibility(View.INVISIBLE);
                }
            } else if (holder.getAdapterPosition() == items.size() - 1 && holder.getAdapterPosition() != -1) {
                ChannelViewHolder.getChannelItem(holder).setVisibility(View.INVISIBLE);
            }
        }
        // Data comes from getAdapterPosition, while the click listener below keeps the position
        // passed to this bind.
        holder.bind(items.get(holder.getAdapterPosition()), position, selectId);
        ChannelViewHolder.getChannelItem(holder).setEditModel(animating);

        ChannelViewHolder.getChannelItem(holder)
                .setOnTouchListener(((view, motionEvent) -> onItemTouch(holder, view, motionEvent)));
        ChannelViewHolder.getChannelItem(holder)
                .setOnCloseListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Moves this item to the front of the recommend list and then removes it
                        // here. The call does nothing if no recommend adapter is linked or the
                        // holder's position is stale. An exception clears the recommend animating
                        // flag.
                        if (getRecommendAdapter(MyChannelAdapter.this) == null) return;
                        try {
                            if (holder.getAdapterPosition() >= items.size() ||
                                    holder.getAdapterPosition() == -1) {
                                return;
                            }
                            getRecommendAdapter(MyChannelAdapter.this).addItem(items.get(holder.getAdapterPosition()));
                            removeItem(holder.getAdapterPosition());
                            nextMoveCount(MyChannelAdapter.this);
                        } catch (Exception e) {
                            e.printStackTrace();
                            RecommendChannelAdapter.animating = false;
                        }
                    }
                });
        ChannelViewHolder.getChannelItem(holder)
                .setOnLongClickListener(((view) -> onItemLongClick(holder, view)));
        ChannelViewHolder.getChannelItem(holder)
                .setOnClickListener(((view) -> onItemClick(position, view)));
    }


    @Override
    public ChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MenuChannelItem channelItem = new MenuChannelItem(parent.getContext());
        return new ChannelViewHolder(channelItem);

    }

    public void removeItem(int deleteIndex) {
        if (deleteIndex == -1) return;
        items.remove(deleteIndex);
        notifyItemRemoved(deleteIndex);
        // The full refresh binds every holder again, which updates the position each click
        // listener holds.
        notifyDataSetChanged();
    }

    public void setItems(LinkedList<CategoryContentBean> mData) {
        // The given list becomes the backing list without copying.
        items = mData;
        notifyDataSetChanged();
    }

    public void setChannelActionListener(ChannelActionListener channelActionListener) {
        this.channelActionListener = channelActionListener;
    }
}
