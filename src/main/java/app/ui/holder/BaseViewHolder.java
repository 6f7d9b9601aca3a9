/*
 * Abstract RecyclerView holder whose subclasses fill in bind, given the feed item, its position
 * and any partial-update payloads. Clicks are forwarded through dispatchItemClick to the listener
 * set by setClickListener, and dropped when none is set. Rx subscriptions added to disposables are
 * disposed by release; CompositeDisposable.clear leaves the container usable for the next bind.
 */
package app.ui.holder;

import androidx.annotation.NonNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.feed.model.FeedItem;
import app.ui.click.ItemClickListener;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.List;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    private ItemClickListener clickListener;

    public CompositeDisposable disposables = new CompositeDisposable();

    public BaseViewHolder(@NonNull View itemView){
        super(itemView);
    }

    public abstract void bind(@NonNull FeedItem item, int position, @NonNull List<Object> payloads);


    public void dispatchItemClick(int viewType, RecyclerView.ViewHolder holder, View view) {
        if (clickListener != null) {
            clickListener.onItemClick(viewType, holder, view);
        }
    }

    public void release() {
        disposables.clear();
    }

    public void setClickListener(ItemClickListener clickProtocol){
        this.clickListener = clickProtocol;
    }

}
