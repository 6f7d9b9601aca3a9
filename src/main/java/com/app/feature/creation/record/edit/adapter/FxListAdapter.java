/*
 * Shows a list of effect items as rows with a name, an image background and a selection marker,
 * keeping at most one item selected when rows are tapped. A tap marks that item selected and
 * clears the others, redraws every row, then tells the registered listener. selectFx lets outside
 * code pick the selected item by its id the same way. The list is the one passed to the
 * constructor, so selection flags written here change the caller's items too.
 */
package com.app.feature.creation.record.edit.adapter;

import androidx.annotation.NonNull;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.FooterAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.yixia.know.video.record.R;
import com.yixia.know.video.record.edit.record.RecordFxListItem;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FxListAdapter extends FooterAdapter<RecordFxListItem, FxListAdapter.FxViewHolder> {

    /**
     * The constructor overwrites this empty list with the caller's reference, so a null argument
     * leaves it null.
     */
    private List<RecordFxListItem> items = new ArrayList<>();

    private Context context;

    public FxListAdapter(Context context, List<RecordFxListItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so its layout params apply, while attachToRoot is false because the
        // RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.record_fx_item, parent, false);
        return new FxViewHolder(view);
    }

    @Override
    public void onBindContentViewHolder(@NonNull @NotNull FxViewHolder holder, int viewType, int position, @NonNull @NotNull List<Object> payloads) {
        // Positions past the end of the list are skipped, so a bind for an index that has no item
        // draws nothing.
        if (items == null || position >= items.size()) {
            return;
        }

        if (position >= 0) {
            RecordFxListItem item = items.get(position);

            if (item == null) {
                return;
            }

            //名字
            holder.nameView.setText(item.fxName);

            Drawable drawable = item.image_drawable;
            // Only a non-null drawable is applied; otherwise the image background is cleared.
            if (drawable != null) {
                holder.imageView.setBackground(drawable);
            } else {
                // Rows are recycled, so without this a row with no drawable would keep the image
                // of the item bound to it before.
                holder.imageView.setBackground(null);
            }


            //选中
            if ( item.selected ) {
                // Both branches set the state, because a recycled row still carries the selected
                // look of its earlier item.
                holder.itemView.setSelected(true);
                holder.selectView.setVisibility(View.VISIBLE);
            } else {
                holder.itemView.setSelected(false);
                holder.selectView.setVisibility(View.GONE);
            }

            //点击
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // If the item is already selected, no flags change but the rows are still
                    // redrawn and the listener still fires. Example: with A, B, C and A selected,
                    // tapping C sets C and clears A and B, and tapping C again only repeats the
                    // callback with (2, C).
                    if (!items.get( position ).selected) {
                        items.get( position ).selected = true;
                        for (int i = 0; i < items.size(); i++) {
                            if (i != position && items.get(i) != null) {
                                items.get(i).selected = false;
                            }
                        }
                    }

                    // Every row is rebound because the position of the row that lost its selection
                    // is not tracked.
                    notifyDataSetChanged();

                    if (listener != null) {
                        // The listener may be null until setListener is called; it gets the tapped
                        // position and its item after the redraw.
                        listener.onFxSelected(position, items.get(position));
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count covers the content items only.
        return items.size();
    }

    /**
     * Looks up the name, image and selection views once for each inflated row, so binding does not
     * search the view tree again.
     */
    public class FxViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public ImageView imageView;
        public SimpleDraweeView selectView;

        public FxViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.record_fx_name);
            imageView = view.findViewById(R.id.record_fx_image);
            selectView = view.findViewById(R.id.record_fx_select);
        }
    }



    /**
     * A null or empty id returns with the current selection untouched. Otherwise every item whose
     * fxID equals the id is selected and all others are cleared, so an id that matches no item
     * leaves nothing selected. The listener is not called here.
     */
    public void selectFx(String fx_id) {
        if (fx_id == null || fx_id.isEmpty())
            return ;

        for (RecordFxListItem item : items) {
            if (item == null)
                continue;

            if (fx_id.equals(item.fxID))
                item.selected = true;
            else
                item.selected = false;
        }

        notifyDataSetChanged();
    }


    public interface OnFxSelectListener {
        public void onFxSelected(int position, RecordFxListItem item);
    }

    private OnFxSelectListener listener;

    public void setListener(OnFxSelectListener listener) {
        this.listener = listener;
    }

}
