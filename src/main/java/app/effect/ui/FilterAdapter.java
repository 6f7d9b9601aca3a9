/*
 * Lists filter effects in a RecyclerView, one row per EffectInfo, using FooterAdapter's content
 * hooks for creating and binding rows. Binding draws one of two kinds of row. Position 0 with
 * effect id 0 is a fixed "none" row. Any other row shows the item's name, an icon loaded through
 * Fresco and a download or loading indicator chosen from the item's state. That state is first set
 * to done when the item's file is already in the filter cache folder. Tapping a row's image runs
 * select, which reports the tap through onItemClick, moves selectedPosition and rebinds every row
 * so the highlight follows.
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

import app.upload.model.effect.EffectInfo;

import java.io.File;
import java.util.List;

/**
 * Editor界面的滤镜特技列表
 */
public class FilterAdapter extends FooterAdapter<EffectInfo, FilterAdapter.FilterViewHolder> {
    /**
     * Index of the highlighted row. It starts at 0, so the first row is highlighted before any
     * tap, and it holds one index, so at most one row is marked selected.
     */
    private int selectedPosition = 0;

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so the RecyclerView attaches the row itself while the
        // parent still supplies layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fx, parent, false);

        return new FilterViewHolder(view);
    }

    @Override
    public void onBindContentViewHolder(@NonNull @org.jetbrains.annotations.NotNull FilterViewHolder holder, int viewType, int position, @NonNull @org.jetbrains.annotations.NotNull List<Object> payloads) {
        EffectInfo data = getItem(position);
        if (data == null) {
            return;
        }

        // The listener keeps the position from this bind, and select ignores taps on the row that
        // is already selected.
        FilterViewHolder.getImageView(holder).setOnClickListener((view) -> {
            select(position, holder, view);
        });

        // The selected state is written on every bind because a holder may be reused at another
        // position and must drop an old highlight.
        if (selectedPosition == position) {
            FilterViewHolder.getShadowView(holder).setSelected(true);
        } else {
            FilterViewHolder.getShadowView(holder).setSelected(false);
        }

        // This is the "none" entry: a built-in icon, no indicators and the label 无. The early
        // return skips the name, icon and cache checks.
        if(position == 0 && data.getEffectId() == 0) {
            FilterViewHolder.getImageView(holder).setImageResource(R.mipmap.none);
            FilterViewHolder.getDownloadView(holder).setVisibility(View.GONE);
            FilterViewHolder.getLoadingView(holder).setVisibility(View.GONE);
            FilterViewHolder.getNameView(holder).setText("无");
            return;
        }

        String name = data.getEffectName();
        FilterViewHolder.getNameView(holder).setText(name);

        String icon = data.getIcon();
        if (!TextUtils.isEmpty(icon)) {
            Uri uri = Uri.parse(icon);
            // Builds a Drawee controller for the icon URI through Fresco's builder chain and hands
            // it to the image view, which loads it. An empty icon leaves the view's previous
            // image.
            com.facebook.drawee.interfaces.DraweeController controller = com.facebook.drawee.backends.pipeline.Fresco.j()
                    .b(uri)
                    .I(true)
                    .a();
            FilterViewHolder.getImageView(holder).setController(controller);
        }

        // The file name is the text after the last '/', e.g. ".../filters/warm.zip" gives
        // "warm.zip". With no '/', lastIndexOf returns -1 and the whole string is used. A match
        // sets the state on the EffectInfo itself, so it stays done after this bind.
        String url =data.getSourceFile();
        if (url != null && !TextUtils.isEmpty(url)) {
            String fileName = url.substring(url.lastIndexOf('/') + 1);
            File baseMaskFile = new File(AppContextHolder.getAppContext().getExternalCacheDir() + "/filter/", fileName);
            if (baseMaskFile.exists()) {
                data.setState(EffectInfo.STATE_DONE);
            }
        }

        // Done hides both indicators, running shows only the spinner, and any other state shows
        // only the download icon.
        if (data.getState() == EffectInfo.STATE_DONE) {
            FilterViewHolder.getDownloadView(holder).setVisibility(View.GONE);
            FilterViewHolder.getLoadingView(holder).setVisibility(View.GONE);
        } else if (data.getState() == EffectInfo.STATE_RUNNING) {
            FilterViewHolder.getDownloadView(holder).setVisibility(View.GONE);
            FilterViewHolder.getLoadingView(holder).setVisibility(View.VISIBLE);
        } else {
            FilterViewHolder.getDownloadView(holder).setVisibility(View.VISIBLE);
            FilterViewHolder.getLoadingView(holder).setVisibility(View.GONE);
        }
    }

    /**
     * onItemClick runs before selectedPosition changes, so inside it getSelectedPosition still
     * returns the previous row. notifyDataSetChanged then rebinds every row to move the highlight.
     */
    private void select(final int position, final FilterViewHolder holder,View imageView){
        if (selectedPosition == position) {
            return;
        }
        onItemClick(position,holder,FilterViewHolder.getImageView(holder));

        selectedPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
    /**
     * Stores the index only. The highlight moves when rows are next bound, so callers refresh the
     * list to see it.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Finds the shadow, name, image, download and loading views once at creation. The static
     * getters return them for a given holder.
     */
    public static class FilterViewHolder extends RecyclerView.ViewHolder {
        private ProgressBar loadingView;
        private ImageView downloadView;
        private TextView nameView;
        private SimpleDraweeView imageView;
        private View shadowView;

        public FilterViewHolder(View view) {
            super(view);
            this.shadowView = view.findViewById(R.id.assetShadow);
            this.nameView = view.findViewById(R.id.nameAsset);

            this.imageView = view.findViewById(R.id.imageAsset);
            this.downloadView = view.findViewById(R.id.iv_download);
            this.loadingView = view.findViewById(R.id.iv_loading);

        }

        public static SimpleDraweeView getImageView(FilterViewHolder holder) {
            return holder.imageView;
        }

        public static View getShadowView(FilterViewHolder holder) {
            return holder.shadowView;
        }

        public static ImageView getDownloadView(FilterViewHolder holder) {
            return holder.downloadView;
        }

        public static ProgressBar getLoadingView(FilterViewHolder holder) {
            return holder.loadingView;
        }

        public static TextView getNameView(FilterViewHolder holder) {
            return holder.nameView;
        }
    }
}
