package app.feed.videocard;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.ItemClickListener;

/**
 * A list row over its binding. The row's views report clicks through dispatchClick to the listener
 * that the adapter sets.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    @NonNull
    public final ViewDataBinding binding;

    private ItemClickListener itemClickListener;

    public BaseViewHolder(@NonNull ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void dispatchClick(int viewType, RecyclerView.ViewHolder holder, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(viewType, holder, view);
        }
    }
}
