/*
 * Adapter for recommended channels. Tapping one adds it to the linked MyChannelAdapter and
 * animates it into place, and items sent back from my channels are inserted at the front. A tap
 * sets the static animating flag, adds the item to my channels, hides the item's add icon and
 * waits for my-channel list's next layout. AddLayoutListener then starts the flight, and
 * AddAnimListener clears the flag and removes the item here. While the flag is set, further taps
 * are ignored and the moving item stays invisible.
 */
package app.ask.card;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.yixia.know.R;
import com.yixia.know.bean.response.CategoryContentBean;
import com.yixia.know.widgets.MenuChannelItem;

import java.util.LinkedList;

public class RecommendChannelAdapter extends RecyclerView.Adapter<RecommendChannelAdapter.RecommendViewHolder> {

    public LinkedList<CategoryContentBean> items;
    private OnRecommendDataChangeListener listener;
    /**
     * Static, so MyChannelAdapter reads the same value. It is true from a tap until the add
     * animation ends or a step throws.
     */
    public static boolean animating;
    private String tag = "RecommendChannelAdapter";
    /**
     * Never reset to -1 after a tap, which is why onBindViewHolder also checks animating.
     */
    private int animatingPosition = -1;
    private int addCount = 0;
    private MyChannelAdapter myChannelAdapter;
    private final String selectId;
    private Context context;

    public RecommendChannelAdapter(Context context, String selectId) {
        this.context = context;
        this.selectId = selectId;
        items = new LinkedList<>();
    }

    public static void handleHolderClick(RecommendChannelAdapter adapter, RecommendViewHolder holder, int position, View view) {
        adapter.animateAddToMyChannel(holder, position, view);
    }

    public static int nextAddCount(RecommendChannelAdapter adapter) {
        return adapter.addCount++;
    }

    public static MyChannelAdapter getMyChannelAdapter(RecommendChannelAdapter adapter) {
        return adapter.myChannelAdapter;
    }

    public static View getTargetView(RecommendChannelAdapter adapter) {
        return adapter.findTargetView();
    }

    private View findTargetView() {
        try {
            View targetView;

            // Uses the child at the last index, or one earlier when a type-1 item is last.
            // getChildAt counts only attached children, so the index matches only when the list
            // shows from its first item. Any exception yields null.
            if (myChannelAdapter.items.size() > 1 && myChannelAdapter.items.getLast().getType() == 1) {
                //最后一个元素，需要前进一格位置
                targetView = myChannelAdapter.recyclerView.getChildAt(myChannelAdapter.items.size() - 2);
            } else {
                targetView = myChannelAdapter.recyclerView.getChildAt(myChannelAdapter.items.size() - 1);
            }
            return targetView;
        } catch (Exception e) {
            return null;
        }
    }

    private void animateAddToMyChannel(
            final RecommendViewHolder holder,
            final int position,
            final View startView) {
        // Only one add runs at a time. A stale holder position cancels the tap before any state
        // changes.
        if (animating)
            return;
        if (holder.getAdapterPosition() >= items.size() ||
                holder.getAdapterPosition() == -1) {
            return;
        }
        animating = true;
        animatingPosition = holder.getAdapterPosition();
        // Inserted before the layout listener is attached, so the next layout already holds the
        // new item's view as the target.
        myChannelAdapter.addItem(items.get(holder.getAdapterPosition()));

        startView.findViewById(R.id.iv_add).setVisibility(View.GONE);

        myChannelAdapter.recyclerView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new AddLayoutListener(this, startView, holder));
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    public void addItem(CategoryContentBean itemModel) {
        itemModel.setType(1);
        itemModel.setStatus(0);
        items.addFirst(itemModel);
        notifyItemInserted(0);

        // Fires on every insertion; removeItem fires the matching onDataEmpty.
        if (listener != null) {
            listener.onDataAdded();
        }
    }

    public interface OnRecommendDataChangeListener {
        void onDataEmpty();

        void onDataAdded();
    }

    public void setMyChannelAdapter(MyChannelAdapter adapter) {
        this.myChannelAdapter = adapter;
    }


    public class RecommendViewHolder extends RecyclerView.ViewHolder {

        private MenuChannelItem channelItem;

        public RecommendViewHolder(MenuChannelItem itemView) {
            super(itemView);
            channelItem = itemView;
        }

        public static MenuChannelItem getChannelItem(RecommendViewHolder holder) {
            return holder.channelItem;
        }

        public void bind(CategoryContentBean itemModel, int position, String selectId) {
            channelItem.bindItem(itemModel, selectId);
        }


    }

    public int getAddCount() {
        return addCount;
    }

    @Override
    public void onBindViewHolder(final RecommendViewHolder holder, final int position) {
        holder.bind(items.get(position), position, this.selectId);

        RecommendViewHolder.getChannelItem(holder).setEditModel(MyChannelAdapter.animating);
        RecommendViewHolder.getChannelItem(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {

                try {
                    // An exception clears animating so later taps still work. nextAddCount runs
                    // even for ignored or failed taps, so addCount counts taps rather than adds.
                    handleHolderClick(RecommendChannelAdapter.this, holder, position, view);
                } catch (Exception e) {
                    e.printStackTrace();
                    animating = false;
                }
                nextAddCount(RecommendChannelAdapter.this);
            }

        });
        // Keeps the item being added hidden until AddAnimListener removes it.
        if (animatingPosition > -1 && animating && animatingPosition == position) {
            RecommendViewHolder.getChannelItem(holder).setVisibility(View.INVISIBLE);
        } else {
            RecommendViewHolder.getChannelItem(holder).setVisibility(View.VISIBLE);
        }
    }


    @Override
    public RecommendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MenuChannelItem channelItem = new MenuChannelItem(parent.getContext());
        channelItem.setIslight(false);
        return new RecommendViewHolder(channelItem);
    }

    public void removeItem(int deleteIndex) {
        if (deleteIndex == -1) return;
        items.remove(deleteIndex);
        notifyItemRemoved(deleteIndex);
        notifyDataSetChanged();
        // Checked after the refresh, so each removal that leaves the list empty fires onDataEmpty.
        if (items.isEmpty() && listener != null) {
            listener.onDataEmpty();
        }
    }

    public void setItems(LinkedList<CategoryContentBean> mData) {
        items = mData;
        notifyDataSetChanged();
    }

    public void setOnRecommendDataChangeListener(OnRecommendDataChangeListener OnRecommnedDataChangeListener) {
        this.listener = OnRecommnedDataChangeListener;
    }
}
