/*
 * Inflates the banner and indicator layout into this frame. setRecHeadBannerResponse then wires
 * the indicator to the banner and gives the banner a new adapter that shows one picture per item.
 * The list passed in stays the adapter's data source.
 */
package com.yixia.know.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.response.BannerItem;
import app.ui.binding.RecHeadBannerItemBinding;
import app.ui.binding.RecHeadLayoutBinding;

/**
 * The banner over the recommend feed: pages of pictures and their indicator (layout
 * widget_rec_head_layout).
 */
public class RecHeadBannerWidget extends FrameLayout {

    /**
     * Holds banner and indicatorView, which every call to setRecHeadBannerResponse links again.
     */
    private final RecHeadLayoutBinding binding;

    public RecHeadBannerWidget(@NonNull Context context) {
        this(context, null);
    }

    public RecHeadBannerWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecHeadBannerWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = RecHeadLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /** Shows the banners' pictures, one page each, with a dot per page. */
    public void setRecHeadBannerResponse(@Nullable List<BannerItem> items) {
        // Runs on every call, so the indicator stays attached to the banner when the data is
        // replaced.
        binding.banner.setIndicator(binding.indicatorView, false);
        // A new adapter is built on each call and captures items, so a later change to that list
        // is not signalled to the banner.
        binding.banner.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                RecHeadBannerItemBinding item = RecHeadBannerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
                // page root.
                return new RecyclerView.ViewHolder(item.getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Gets back the binding tied to the page root when it was inflated, so there is no
                // need to store it in the holder.
                RecHeadBannerItemBinding item = DataBindingUtil.getBinding(holder.itemView);
                // Only runs for positions below getItemCount, so a null list never reaches this
                // call.
                item.simpleImg.setImageURI(items.get(position).getImageUrl());
            }

            @Override
            public int getItemCount() {
                // A null list gives zero pages instead of failing.
                return items == null ? 0 : items.size();
            }
        });
    }
}
