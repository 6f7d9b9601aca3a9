/*
 * Abstract list screen that connects a refresh layout, a RecyclerView with a linear layout manager
 * and a footer adapter to a paging view model. Subclasses supply the three views through the
 * create methods, and initViews builds them. loadData then observes the page loader's live data
 * and asks for the first page. Each response reaches onDataLoaded: handleResult picks the screen
 * and footer state from the response code, and then the list is appended and the cursor is stored
 * for the next page. The view model's refreshing flag decides whether a response replaces the list
 * or extends it.
 */
package library.video.detail;

import androidx.annotation.NonNull;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.FooterAdapter;
import app.model.ApiResponse;
import app.model.PageResult;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yixia.know.library.mvvm.view.BaseMvvmFragment;
import com.yixia.know.library.mvvm.viewmodel.BaseListViewModel;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 列表基类
 * <p>
 * ViewModel继承{@link BaseListViewModel}
 * <p>
 * RecyclerView item适配继承{@link FooterAdapter}
 * <p>
 * 上拉加载下拉刷新继承{@link SmartRefreshLayout}
 * <p>
 * 列表LayoutManager默认使用{@link LinearLayoutManager}
 */
public abstract class BaseListFragment<T, VH extends RecyclerView.ViewHolder, VM extends BaseListViewModel<T>, ViewBinding extends ViewDataBinding>
        extends BaseMvvmFragment<VM, ViewBinding> {

    public SmartRefreshLayout refreshLayout;

    public RecyclerView recyclerView;

    public LinearLayoutManager layoutManager;

    public FooterAdapter<T, VH> adapter;

    public abstract SmartRefreshLayout createRefreshLayout();

    public abstract RecyclerView createRecyclerView();

    public abstract FooterAdapter<T, VH> createAdapter();

    @Override
    public void initViews(@NonNull View view) {
        viewModel.setSource(getPageSource());
        initRecyclerView();
    }

    @Override
    public void loadData() {
        showLoading();
        // The observer is bound to the view lifecycle, so responses that arrive after the view is
        // destroyed never reach onDataLoaded.
        viewModel.createPageLoader().liveData.observe(getViewLifecycleOwner(), this::onDataLoaded);
        viewModel.refresh();
    }

    /**
     * Set as the adapter's load-more listener. It goes through refresh, which calls the view
     * model's loadMore.
     */
    private void retry() {
        refresh();
    }

    @Override
    public void bindData(@NonNull View view) {
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // pulled down (or autoRefresh): page 1 again
                    loadMore();
                }
            });
        }

        // adapter is set only when initRecyclerView got a non-null recycler view.
        if (adapter != null) {
            adapter.setLoadMoreListener(this::retry);
        }
    }

    public void refresh() {
        viewModel.loadMore();
    }

    public void loadMore() {
        viewModel.refresh();
    }

    @Override
    public void onViewReady(@NonNull View view) {

    }

    @Override
    public void onReload(View v) {
        super.onReload(v);
        viewModel.refresh();
    }

    /**
     * If createRecyclerView returns null, layoutManager and adapter stay null and only the refresh
     * layout is set up.
     */
    public void initRecyclerView() {
        refreshLayout = createRefreshLayout();
        recyclerView = createRecyclerView();
        if (recyclerView != null) {
            layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);
            adapter = createAdapter();
            recyclerView.setAdapter(adapter);
        }
        // finishRefresh passes the refresh layout to setLoadSir, but only when that layout exists.
        finishRefresh();
    }

    /**
     * 加载到数据
     *
     * @param data 数据结果
     */
    public void handleResult(ApiResponse<PageResult<T>> data) {
        if (viewModel == null) {
            return;
        }
        // On a refresh the old items are cleared here so that onDataLoaded appends only the new
        // page. The pull indicator closes after a 500 ms delay.
        if (viewModel.refreshing) {
            adapter.clearItems();
            if (refreshLayout != null) {
                refreshLayout.finishRefresh(500);
            }
        }
        // Code 1 shows the content, and the footer's loading state follows canLoadMore.
        if (data.getCode() == 1) {
            showContent();
            adapter.updateLoadingState(canLoadMore(data));
        } else if (data.getCode() == 4004) {
            if (viewModel.refreshing) {
                showEmpty();
                adapter.setShowNoMore(false);
                adapter.setCanLoading(false, false);
                adapter.notifyDataSetChanged();
            } else {
                adapter.setShowNoMore(true);
                adapter.setCanLoading(false, true);
            }
        } else if (data.getCode() == -1002200) {
            if (viewModel.refreshing) {
                showNetworkError();
            } else {
                adapter.setShowNoMore(true);
                adapter.setCanLoading(false, true);
            }
        } else {
            if (viewModel.refreshing) {
                showEmpty();
            } else {
                adapter.setShowNoMore(true);
                adapter.setCanLoading(false, true);
            }
        }
    }

    /**
     * 数据加载回调
     *
     * @param data 数据
     */
    public void onDataLoaded(ApiResponse<PageResult<T>> data) {
        // handleResult must run first: on a refresh it clears the old items, and in the reverse
        // order it would wipe the page just added.
        handleResult(data);
        if (data.getCode() == 1 && data
                .getData() != null && data.getData().getList() != null) {
            // The cursor is stored only for a success with a non-null list, so a failed page
            // leaves the cursor for the next request unchanged.
            viewModel.setCursor(data.getData().getCursor());
            adapter.addAllItems(data.getData().getList());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 判断是否可以加载更多
     *
     * @param data 请求返回结果
     * @return 是否可以更多加载
     */
    public boolean canLoadMore(ApiResponse<PageResult<T>> data) {
        // Returns true for every response. Subclasses override it to end paging based on the
        // response.
        return true;
    }

    public void finishRefresh() {
        if (refreshLayout != null) {
            setLoadSir(refreshLayout);
        }
    }
}
