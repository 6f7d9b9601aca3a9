/*
 * Base feed adapter that binds FeedItem rows to BaseViewHolder, handing video cards the current
 * refresh count right before each bind and releasing holders when RecyclerView recycles them.
 */
package com.yixia.module.video.feed.adapter;

import androidx.annotation.NonNull;

import androidx.recyclerview.widget.RecyclerView;

import app.base.FooterAdapter;
import app.ui.holder.BaseViewHolder;
import app.feed.model.FeedItem;
import com.yixia.module.video.feed.card.BaseVideoCardHolder;

import java.util.List;

public abstract class BaseFeedAdapter extends FooterAdapter<FeedItem, BaseViewHolder> {
    /**
     * The value reaches a card only when that card is next bound, so setting it alone does not
     * refresh visible rows.
     */
    public int refreshCount;

    public int getRefreshCount() {
        return refreshCount;
    }

    @Override
    public void onBindContentViewHolder(@NonNull BaseViewHolder holder, int viewType, int position, @NonNull List<Object> payloads) {
        final FeedItem data = getItem(position);
        // A null item skips the bind and leaves the holder with its previous content.
        if (data == null) {
            return;
        }

        if (holder instanceof BaseVideoCardHolder) {
            ((BaseVideoCardHolder) holder).setRefreshCount(refreshCount);
        }

        holder.bind(data, position, payloads);
    }

    public void setRefreshCount(int refreshCount) {
        this.refreshCount = refreshCount;
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof BaseViewHolder) {
            ((BaseViewHolder) holder).release();
        }
    }
}
