/*
 * Supplies the pull-to-refresh list screen used by the feed pages, plus the callback that applies
 * loaded pages to it. onViewReady finds the pull layout, the list, and the loading and empty
 * widgets in layout_generic_pull_list. initViews adds a one-pixel header and asks the subclass to
 * set up the list. bindData connects pull refresh and taps on the empty widget to a refreshing
 * loadList. Subclasses pass a ListLoadCallback to their requests; it hides the indicators,
 * replaces or appends adapter items, and forwards the new contents to a picker listener.
 */
package app.video.feed.page;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.PullLayout;
import com.yixia.module.common.ui.widgets.EmptyWidget;
import com.yixia.module.common.ui.widgets.LoadingWidget;
import com.yixia.module.video.feed.R;
import com.yixia.module.video.feed.adapter.BaseFeedAdapter;

import app.http.SimpleResultCallback;
import app.model.PageResult;
import app.feed.model.FeedItem;
import app.player.callback.VideoPickCallback;
import com.base.lib.ui.ClickListener;

import java.util.ArrayList;

/**
 * 下拉刷新的列表页
 */
public abstract class ListPageFragment<T extends BaseFeedAdapter, L extends RecyclerView.LayoutManager> extends BaseFeedPageFragment<T> {

    public RecyclerView recyclerView;

    public PullLayout pullLayout;

    /**
     * Not assigned in this class; the subclass sets it, and g1 clears it.
     */
    public L layoutManager;

    public LoadingWidget loadingWidget;

    public EmptyWidget emptyWidget;

    @Override
    public int getLayoutId() {
        return R.layout.layout_generic_pull_list;
    }

    @Override
    public void onViewReady(@NonNull View view) {
        // addListHeader and the callbacks in bindData depend on these views being found here.
        pullLayout = view.findViewById(R.id.app_bar);
        recyclerView = view.findViewById(R.id.list_view);
        loadingWidget = view.findViewById(R.id.widget_loading);
        emptyWidget = view.findViewById(R.id.widget_empty);
    }

    @Override
    public void initViews(@NonNull View view) {
        // addListHeader needs pullLayout, which onViewReady has already found.
        addListHeader(view);
        setupList();
    }

    @Override
    public void bindData(@NonNull View view) {
        super.bindData(view);
        // Pull refresh goes through refresh, which increments refreshCount; a tap on the empty
        // widget reloads without changing the count.
        pullLayout.setOnRefreshCallback(this::refresh);
        emptyWidget.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                loadList(true, null);
            }
        });
    }

    private void refresh() {
        // The counter is incremented before the request, so the value copied into the adapter when
        // the result arrives belongs to this refresh.
        refreshCount++;
        loadList(true, null);
    }

    @Override
    public void g1() {

        // The adapter, layout manager and listeners are detached before the references are
        // dropped; after this, layoutManager is null, and VideoAutoPlayFragment.playVisibleItem
        // checks for that.
        recyclerView.setAdapter(null);
        recyclerView.setLayoutManager(null);

        recyclerView.clearOnScrollListeners();
        recyclerView.clearOnChildAttachStateChangeListeners();

        recyclerView = null;
        pullLayout = null;
        layoutManager = null;
        super.g1();
    }

    public void addListHeader(@NonNull View view) {
        FrameLayout headerView = view.findViewById(R.id.layout_list_header);
        // A 1x1 placeholder together with a head height of 1 keeps the header practically
        // invisible.
        headerView.addView(new View(M()), new FrameLayout.LayoutParams(1, 1));
        pullLayout.setNormalHeadHeight(1);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public abstract void setupList();

    public class ListLoadCallback extends SimpleResultCallback<PageResult<FeedItem>> {

        /**
         * May be null; it is set only when a picker asked for the page.
         */
        private final VideoPickCallback.MediaListCallback listener;

        public ListLoadCallback(boolean isRefresh, VideoPickCallback.MediaListCallback listener) {
            super(isRefresh);
            this.listener = listener;
        }

        @Override
        public void onTypeChanged(int type) {
            // Resets the refresh spinner, the empty view and the loading view; on a refresh it
            // also copies refreshCount into the adapter, which is then sent as
            // report_refresh_count.
            pullLayout.setRefresh(false);
            if (emptyWidget.isShowing()) {
                emptyWidget.hide();
            }
            loadingWidget.hide();

            if (isRefresh()) {
                adapter.setRefreshCount(refreshCount);
            }
        }

        @Override
        public void onError(int code, String message) {
            // The error screen appears only when no rows are loaded; when rows are already shown,
            // only the adapter's loading state changes.
            adapter.updateLoadingState(false, true);
            if (adapter.getDataCount() == 0) {
                emptyWidget.showError(code, message);
            }
        }

        @Override
        public void onSuccess(PageResult<FeedItem> data) {
            if (isRefresh()) {
                // A refresh clears and notifies first, so start below is 0 and the inserted range
                // covers the whole new page.
                adapter.clearItems();
                adapter.notifyDataSetChanged();
            }
            // Example: with 20 rows shown and a page of 10 arriving, start is 20 and rows 20 to 29
            // are reported as inserted.
            int start = adapter.getDataCount();
            adapter.addAllItems(data.getList());
            adapter.setLoadMoreState(true);
            adapter.notifyItemRangeInserted(start, data.getList().size());
            if (listener != null) {
                ArrayList list = new ArrayList<>();
                for (int i = 0; i < data.getList().size(); i++) {
                    list.add(data.getList().get(i).getContent());
                }
                // An empty page is not forwarded; the listener is called only with at least one
                // item.
                if (list.size() > 0) {
                    listener.onMediasLoaded(list);
                }
            }
        }
    }
}
