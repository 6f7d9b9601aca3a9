/*
 * Lists mask effects for the editor in a RecyclerView, one row per EffectItem, following the same
 * flow as the filter list. Binding draws either the fixed "none" entry at position 0 or the item's
 * name, icon and download state. An item whose file already sits in the external cache's mask
 * folder is marked done before its indicator is chosen. A tap on a row's image goes to select,
 * which reports it through onItemClick, moves selectedPosition and rebinds all rows.
 */
package app.effect.ui;

import androidx.annotation.NonNull;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.yixia.know.video.record.R;

import app.base.FooterAdapter;
import app.studio.core.feature.record.AppContextHolder;

import app.upload.model.effect.EffectItem;

import java.io.File;
import java.util.List;

/**
 * Editor界面的蒙版
 */
public class MaskAdapter extends FooterAdapter<EffectItem, MaskAdapter.MaskViewHolder> {
    /**
     * Left at Java's default of 0, so the first row starts highlighted.
     */
    private int selectedPosition;
    private boolean firstRun = true;

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mask, parent, false);

        return new MaskViewHolder(view);
    }

    @Override
    public void onBindContentViewHolder(@NonNull MaskViewHolder holder, int viewType, int position, @NonNull List<Object> payloads) {
        // On a null item the method returns before touching any view of the holder.
        EffectItem data = getItem(position);
        if (data == null) {
            return;
        }

        // The listener keeps this bind's position. A tap on the row that is already selected does
        // nothing.
        MaskViewHolder.getImageView(holder).setOnClickListener((view) -> {
            select(position, holder, view);
        });

        // Set on every bind because recycled holders carry the selected state of the row they
        // showed before.
        if (selectedPosition == position) {
            MaskViewHolder.getShadowView(holder).setSelected(true);
            if(firstRun) {
                firstRun = false;
            }
        } else {
            MaskViewHolder.getShadowView(holder).setSelected(false);
        }

        // Position 0 with effect id 0 is the "none" entry: built-in icon, both indicators hidden
        // and the label 无. It returns before the name, icon and cache steps.
        if(position == 0 && data.getEffectId() == 0) {
            MaskViewHolder.getImageView(holder).setImageResource(R.mipmap.none);
            MaskViewHolder.getDownloadView(holder).setVisibility(View.GONE);
            MaskViewHolder.getLoadingView(holder).setVisibility(View.GONE);
            MaskViewHolder.getNameView(holder).setText("无");
            return;
        }

        String name = data.getEffectName();
        MaskViewHolder.getNameView(holder).setText(name);

        String icon = data.getIcon();
        if (!TextUtils.isEmpty(icon)) {
            // setImageURI on the Drawee view starts loading that URI directly, without a
            // separately built controller. An empty icon keeps the view's old image.
            MaskViewHolder.getImageView(holder).setImageURI(Uri.parse(icon));
        }
        // The name after the last '/' is looked up in the mask cache folder, e.g.
        // ".../masks/heart.zip" gives "heart.zip". A hit marks the EffectItem itself done, so the
        // state outlasts this bind.
        String url =data.getSourceFile();
        if (url != null && !TextUtils.isEmpty(url)) {
            String fileName = url.substring(url.lastIndexOf('/') + 1);
            File baseMaskFile = new File(AppContextHolder.getAppContext().getExternalCacheDir() + "/mask/", fileName);
            if (baseMaskFile.exists()) {
                data.setState(EffectItem.STATE_DONE);
            }
        }

        // Done hides both indicators, running shows the spinner, and any other state shows the
        // download icon.
        if (data.getState() == EffectItem.STATE_DONE) {
            MaskViewHolder.getDownloadView(holder).setVisibility(View.GONE);
            MaskViewHolder.getLoadingView(holder).setVisibility(View.GONE);
        } else if (data.getState() == EffectItem.STATE_RUNNING) {
            MaskViewHolder.getDownloadView(holder).setVisibility(View.GONE);
            MaskViewHolder.getLoadingView(holder).setVisibility(View.VISIBLE);
        } else {
            MaskViewHolder.getDownloadView(holder).setVisibility(View.VISIBLE);
            MaskViewHolder.getLoadingView(holder).setVisibility(View.GONE);
        }
    }

    /**
     * The click is reported before selectedPosition moves, then every row is rebound so only the
     * new index shows as selected.
     */
    private void select(final int position, final MaskViewHolder holder,View imageView){
        if (selectedPosition == position) {
            return;
        }
        onItemClick(position,holder,MaskViewHolder.getImageView(holder));

        selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Stores the index without notifying, so the list needs a refresh for the highlight to change.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Caches the row's five views at creation and hands them out through static getters.
     */
    public static class MaskViewHolder extends RecyclerView.ViewHolder {
        private ProgressBar loadingView;
        private ImageView downloadView;
        private TextView nameView;
        private SimpleDraweeView imageView;
        private View shadowView;

        public MaskViewHolder(View view) {
            super(view);
            this.shadowView = view.findViewById(R.id.assetShadow);
            this.nameView = view.findViewById(R.id.nameAsset);

            this.imageView = view.findViewById(R.id.imageAsset);
            this.downloadView = view.findViewById(R.id.iv_download);
            this.loadingView = view.findViewById(R.id.iv_loading);

        }

        public static SimpleDraweeView getImageView(MaskViewHolder holder) {
            return holder.imageView;
        }

        public static View getShadowView(MaskViewHolder holder) {
            return holder.shadowView;
        }

        public static ImageView getDownloadView(MaskViewHolder holder) {
            return holder.downloadView;
        }

        public static ProgressBar getLoadingView(MaskViewHolder holder) {
            return holder.loadingView;
        }

        public static TextView getNameView(MaskViewHolder holder) {
            return holder.nameView;
        }
    }
}
