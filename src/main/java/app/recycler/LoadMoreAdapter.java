/*
 * Adds rows around a BaseItemAdapter's data: an optional header view at position 0, and after the
 * data a single footer that is either a loading row or a no-more row. getItemCount and
 * getItemViewType map adapter positions onto these rows. When a header is set, content positions
 * are shifted down by one before they reach the subclass's create and bind hooks. Binding the
 * loading row calls loadMore, which fires the OnLoadMoreListener once until updateLoadingState or
 * setCanLoading clears the loading flag. Footer changes are posted to a Handler, so their notify
 * calls run later on its looper.
 */
package app.recycler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrorel.basic.recycler.view.LoadingView;
import com.ixrorel.basic.recycler.view.NoMoreView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public abstract class LoadMoreAdapter<M, VH extends RecyclerView.ViewHolder> extends BaseItemAdapter<M, RecyclerView.ViewHolder> {

    public static class PlaceholderViewHolder extends RecyclerView.ViewHolder {

        public PlaceholderViewHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * Content rows default to 0, so values from getContentViewType must avoid 1, 2 and 3, which
     * the header and footer rows use.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewType {
        // 头部
        int TYPE_HEADER = 1;
        // 普通项
        int TYPE_CONTENT = 0;
        // 加载中
        int TYPE_LOADING = 2;
        // 没有数据
        int TYPE_NO_MORE = 3;
    }

    /**
     * Clicks on the same view less than this many milliseconds apart are dropped by
     * dispatchItemClick.
     */
    private final static long CLICK_INTERVAL = 500;

    /**
     * Built with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that creates the adapter, and posted footer updates run there.
     */
    private final Handler handler = new Handler();

    // 可以加载
    private boolean canLoading = false;
    /**
     * Set when loadMore fires the listener and kept until updateLoadingState, setCanLoading or
     * setLoadingFlag clears it; while set, rebinding the loading row does not call the listener
     * again.
     */
    private boolean loading = false;
    // 显示没有数据的页面
    private boolean showNoMore = false;

    private long lastClickTime = 0;
    private View lastClickedView;

    // 头部视图
    @Nullable
    private View headView;
    @Nullable
    private OnLoadMoreListener loadMoreListener;

    private void notifyFooterInserted() {
        // Runs after showNoMore is set, so getItemCount already includes the footer and its last
        // index is the new row.
        notifyItemInserted(getItemCount() - 1);
    }

    private void notifyFooterRemoved() {
        // Runs after showNoMore is cleared, so getItemCount no longer counts the footer and equals
        // its old index; with 5 data items and no header, index 5 is removed.
        notifyItemRemoved(getItemCount());
    }

    public View createLoadingView(ViewGroup parent) {
        return new LoadingView(parent.getContext());
    }

    public View createNoMoreView(ViewGroup parent) {
        return new NoMoreView(parent.getContext());
    }

    public void dispatchItemClick(int position, RecyclerView.ViewHolder holder, View view) {
        // 间隔时间过短不可点击
        long current = System.currentTimeMillis();
        // The debounce is per view, so a click on a different view within 500 ms still goes
        // through. Time and view are recorded before the listener check.
        if (current - lastClickTime < CLICK_INTERVAL && view == lastClickedView) {
            return;
        }
        lastClickTime = current;
        lastClickedView = view;
        if (recyclerView == null || onItemClickListener == null) {
            return;
        }

        int positionDistance = recyclerView.getChildAdapterPosition(holder.itemView);
        if (headView != null) {
            // The last argument is the data index: with a header, adapter position 3 is reported
            // as 2.
            positionDistance--;
        }
        onItemClickListener.onItemClick(position, view, positionDistance);
    }

    public void dispatchItemLongClick(int position, RecyclerView.ViewHolder holder, View view) {
        // Long clicks are not debounced.
        if (recyclerView == null || onItemLongClickListener == null) {
            return;
        }

        int positionDistance = recyclerView.getChildAdapterPosition(holder.itemView);
        if (headView != null) {
            positionDistance--;
        }
        onItemLongClickListener.onItemClick(position, view, positionDistance);
    }

    /**
     * Sets canLoading and clears loading without notifying RecyclerView, so the footer change
     * appears only after the caller's next notify call.
     */
    public void updateLoadingState(boolean loadingState) {
        this.canLoading = loadingState;
        this.loading = false;
    }

    public synchronized void setCanLoading(boolean canLoading, boolean isDiff) {
        boolean isChange = this.canLoading != canLoading;// 需要更新状态
        // With isDiff and a real change, the flag update and notify are posted together so they
        // happen in the same Handler turn; otherwise the flags change at once with no notify.
        if (isDiff && isChange) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    setLoadingFlag(LoadMoreAdapter.this, false);
                    if (canLoading) {
                        setCanLoadingFlag(LoadMoreAdapter.this, true);
                        notifyDataSetChanged();
                    } else {
                        // The loading row is removed while canLoading is still true, so
                        // getItemCount() - 1 is still the footer's index; the flag is cleared only
                        // afterward.
                        notifyItemRemoved(getItemCount() - 1);
                        setCanLoadingFlag(LoadMoreAdapter.this, false);
                    }
                }
            });
        } else {
            this.canLoading = canLoading;
            this.loading = false;
        }
    }

    public void setShowNoMore(boolean showNoMore) {
        // A repeated call with the same value does nothing, so each footer insert or removal is
        // notified once.
        if (this.showNoMore == showNoMore) {
            return;
        }
        this.showNoMore = showNoMore;
        if (showNoMore) {
            // 显示一个提示
            handler.post(this::notifyFooterInserted);
        } else {
            handler.post(this::notifyFooterRemoved);
        }
    }

    public void setHeadView(@Nullable View headView) {
        this.headView = headView;
    }

    public void setLoadMoreListener(@Nullable OnLoadMoreListener loadingListener) {
        this.loadMoreListener = loadingListener;
    }

    @Override
    public int getItemCount() {
        int count = getDataCount();
        if (headView != null) {
            count++;
        }
        // Only one footer slot is counted even when canLoading and showNoMore are both true; for
        // example, 5 data items plus a header with canLoading gives 7.
        return canLoading || showNoMore ? count + 1 : count;
    }

    @ViewType
    @Override
    public final int getItemViewType(int position) {
        if (headView != null) {
            if (position == 0) {
                return ViewType.TYPE_HEADER;
            } else {
                position--;
            }
        }
        // Loading is checked before no-more, so when both flags are set the footer is a loading
        // row.
        if (canLoading && position == getDataCount()) {
            return ViewType.TYPE_LOADING;
        }
        if (showNoMore && position == getDataCount()) {
            return ViewType.TYPE_NO_MORE;
        }
        return getContentViewType(position);
    }

    /**
     * RecyclerView.Adapter requires this overload, but it is left empty; binding goes through the
     * payload overload below.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                 int position,
                                 @NonNull List<Object> payloads) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case ViewType.TYPE_LOADING:
                // Binding the loading row starts the next page, and the loading flag keeps a
                // repeated bind from calling the listener a second time.
                if (!loading) loadMore();
                break;
            case ViewType.TYPE_NO_MORE:
                break;
            case ViewType.TYPE_HEADER:
                break;
            case ViewType.TYPE_CONTENT:
            default:
                // The cast to VH is unchecked, so onCreateContentViewHolder must return a VH for
                // every content type; the position passed on is the data index.
                onBindContentViewHolder((VH) holder, viewType, headView != null ?
                        position - 1 : position, payloads);
                break;
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case ViewType.TYPE_CONTENT:
                return onCreateContentViewHolder(parent, viewType);
            case ViewType.TYPE_HEADER:
                // Wraps the current headView; this type is only reported while headView is
                // non-null.
                return new PlaceholderViewHolder(headView);
            case ViewType.TYPE_LOADING:
                return new PlaceholderViewHolder(createLoadingView(parent));
            case ViewType.TYPE_NO_MORE:
                return new PlaceholderViewHolder(createNoMoreView(parent));
            default:
                return onCreateContentViewHolder(parent, viewType);
        }
    }

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent,
                                                                      int type);

    public abstract void onBindContentViewHolder(@NonNull VH holder, int type, int position,
                                                 @NonNull List<Object> payloads);

    public boolean isCanLoading() {
        return canLoading;
    }

    public void loadMore() {
        if (loading) return;
        loading = true;
        if (loadMoreListener != null) loadMoreListener.onLoadMore();
    }

    /**
     * Override this to give content rows their own types; the position here already excludes the
     * header.
     */
    public int getContentViewType(int position) {
        return 0;
    }

    /**
     * Used by the Runnable posted in setCanLoading; each of these setters returns the value it
     * stored.
     */
    public static boolean setLoadingFlag(LoadMoreAdapter adapter, boolean isLoading) {
        adapter.loading = isLoading;
        return isLoading;
    }

    public static boolean setCanLoadingFlag(LoadMoreAdapter adapter, boolean isLoading) {
        adapter.canLoading = isLoading;
        return isLoading;
    }

    public static View getHeadView(LoadMoreAdapter adapter) {
        return adapter.headView;
    }

}
