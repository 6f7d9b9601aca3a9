/*
 * Shows effect options in a RecyclerView and tracks two flags per OptionItem. The enabled flag
 * marks the chosen option and colors its mask and title; the selected flag marks one that is
 * loading and swaps its icon for a progress bar. selectItem and setLoadingItem each set their flag
 * on items equal to the argument and clear it on all others, then refresh. Row clicks come to this
 * adapter, which reads the row position from the view tag and forwards it to the listener.
 */
package app.studio.core.feature.record.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.upload.model.effect.OptionItem;

import com.yixia.know.video.record.R;

import java.util.List;

public class FxAdapter extends RecyclerView.Adapter<FxAdapter.FxViewHolder> implements View.OnClickListener {
    private OnItemClickListener listener = null;
    private List<OptionItem> items;
    private Context context;

    public FxAdapter(Context context, List<OptionItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty here.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    public List<OptionItem> getItems() {
        return items;
    }

    /**
     * Clears only the loading flag; enabled choices stay.
     */
    public void clearLoading() {
        for (int i = 0; i < items.size(); i++) {
            OptionItem timelineItemInfo = items.get(i);
            timelineItemInfo.selected = false;
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(FxViewHolder holder, final int position) {
        // Guards against a position past the list end, leaving the row unbound.
        if (position >= items.size()) {
            return;
        }
        OptionItem info = items.get(position);
        holder.title.setText(items.get(position).label);

        // onClick reads back the position stored here, so it reflects the position at the last
        // bind.
        holder.itemView.setTag(position);
        // itemId is used as a drawable resource and itemType as a color resource; the mask
        // background must be a GradientDrawable for the cast below to work.
        holder.icon.setImageResource(items.get(position).itemId);
        if (info.enabled) {
            ((GradientDrawable) holder.maskView.getBackground()).setColor(ContextCompat.getColor(context, items.get(position).itemType));
            holder.title.setTextColor(context.getResources().getColor(R.color.ff4a90e2));
        } else {
            ((GradientDrawable) holder.maskView.getBackground()).setColor(ContextCompat.getColor(context, R.color.color_gray));
            holder.title.setTextColor(context.getResources().getColor(R.color.color_white));
        }
        if (info.selected) {
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.icon.setVisibility(View.INVISIBLE);
        } else {
            holder.progressBar.setVisibility(View.INVISIBLE);
            holder.icon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public FxViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.douyin_time_line_fx_list_item, parent, false);
        // One listener instance, this adapter, serves every row.
        view.setOnClickListener(this);
        return new FxViewHolder(view);
    }

    /**
     * Unlike the other state methods this does not refresh, so the caller must call
     * notifyDataSetChanged for the change to show.
     */
    public void clearAllStates() {
        for (int i = 0; i < items.size(); i++) {
            OptionItem item = items.get(i);
            item.selected = false;
            item.enabled = false;
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Matching uses OptionItem.equals, so more than one item ends up enabled if several compare
     * equal.
     */
    public void selectItem(OptionItem option) {
        for (int i = 0; i < items.size(); i++) {
            OptionItem currentItem = items.get(i);
            if (option.equals(currentItem)) {
                currentItem.enabled = true;
            } else {
                currentItem.enabled = false;
            }
        }
        notifyDataSetChanged();
    }

    public void setLoadingItem(OptionItem option) {
        for (int i = 0; i < items.size(); i++) {
            OptionItem currentItem = items.get(i);
            if (option.equals(currentItem)) {
                currentItem.selected = true;
            } else {
                currentItem.selected = false;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onItemClick(v, (Integer) v.getTag());
        }
        // Refreshes every row after the listener runs so that any flag changes it made are drawn.
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    public class FxViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;
        public ProgressBar progressBar;
        public View maskView;

        public FxViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.image_view);
            title = view.findViewById(R.id.text_view);
            progressBar = view.findViewById(R.id.wait_progress_bar);
            maskView = view.findViewById(R.id.maskView);
        }
    }

}
