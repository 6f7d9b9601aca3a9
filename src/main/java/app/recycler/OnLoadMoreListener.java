/*
 * Callback that LoadMoreAdapter invokes from loadMore to request the next page of data.
 */
package app.recycler;

public interface OnLoadMoreListener {

    /**
     * 回调触发加载更多事件
     */
    void onLoadMore();

}
