/*
 * Adds one playing row, -1 for none, which card holders read through PlayPosition; changing it
 * rebinds rows so each card checks again whether to play.
 */
package com.yixia.module.video.feed.adapter;

import androidx.annotation.NonNull;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.holder.BaseViewHolder;

public abstract class PlayingFeedAdapter extends BaseFeedAdapter implements PlayPosition {
    final public Lifecycle lifecycle;
    public int playPosition;

    public PlayingFeedAdapter(Lifecycle lifecycle) {
        this.playPosition = -1;
        this.lifecycle = lifecycle;
    }

    public void updatePosition(int position, boolean ignoreEquals) {
        // With ignoreEquals false, passing the current position does nothing; otherwise all rows
        // rebind in full.
        if (ignoreEquals || playPosition != position) {
            playPosition = position;
            notifyDataSetChanged();
        }
    }

    public void stopPlayback() {
        if (playPosition >= 0) {
            // Only the old row gets a partial "play_stop" rebind, and it runs on a later layout
            // pass, after the position below is already -1.
            notifyItemChanged(playPosition, "play_stop");
        }
        playPosition = -1;
    }

    @Override
    public int getPosition() {
        return playPosition;
    }

    @Override
    public void setPosition(int position) {
        this.playPosition = position;
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof BaseViewHolder) {
            ((BaseViewHolder) holder).release();
        }
    }

}
