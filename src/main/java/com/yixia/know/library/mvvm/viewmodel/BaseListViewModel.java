/*
 * Paged list view model that keeps a request bean holding the page number and cursor, plus a data
 * source that loads pages with it. Both are built lazily from the subclass factories on first use.
 * refresh resets to page 1 and cursor 0 and loadMore advances the page. Each sends the load with a
 * statistics bean carrying both counters and the source, and the refreshing flag records which
 * kind of load was last started.
 */
package com.yixia.know.library.mvvm.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import android.app.Application;
import android.os.Bundle;

import com.yixia.basic.life.model.DataSourceViewModel;
import com.yixia.module.common.bean.FeedStatisticBean;

import app.model.PageResult;
import com.client.data.source.DataSource;
import lib.module.common.content.param.BaseRequestBean;

public abstract class BaseListViewModel<T> extends DataSourceViewModel {
    private BaseRequestBean page;
    private DataSource<BaseRequestBean, PageResult<T>> pageLoader;
    public boolean refreshing = true;

    public BaseListViewModel(@NonNull Application application) {
        super(application);
    }

    public int source = -1;


    /**
     * 刷新次数
     */
    public MutableLiveData<Integer> refreshTimes=new MutableLiveData<>();
    /**
     * 加载次数
     */
    public MutableLiveData<Integer> loadMoreTimes=new MutableLiveData<>();

    {
        // Seeded with 0 so the getValue()+1 increments below never unbox null; setValue must run
        // on the main thread, which also holds for refresh and loadMore.
        refreshTimes.setValue(0);
        loadMoreTimes.setValue(0);
    }
    private void ensureInitialized() {
        if (page == null) {
            page = createPage();
        }
        if (pageLoader == null) {
            pageLoader = createPageLoader();
        }
    }

    public abstract DataSource<BaseRequestBean, PageResult<T>> createPageLoader();

    public abstract BaseRequestBean createPage();

    public void loadMore() {
        ensureInitialized();
        // Either factory may return null; then nothing is loaded and no counter or flag changes.
        if (page == null || pageLoader == null) return;
        refreshing = false;
        int cPage = page.getPage();
        // Example: after a refresh the page is 1, so the first loadMore requests page 2 and
        // loadMoreTimes goes from 0 to 1.
        page.setPage(cPage + 1);
        loadMoreTimes.setValue(loadMoreTimes.getValue()+1);

        Bundle bundle = new Bundle();
        FeedStatisticBean mStatisticBean=new FeedStatisticBean();
        mStatisticBean.setRefreshCount(loadMoreTimes.getValue());
        mStatisticBean.setLoadCount(refreshTimes.getValue());
        mStatisticBean.setSource(source);
        bundle.putParcelable("source", mStatisticBean);
        pageLoader.load(bundle, page);
    }


    public void refresh() {
        ensureInitialized();
        if (page == null || pageLoader == null) return;
        refreshing = true;
        page.setCursor(0);
        page.setPage(1);
        refreshTimes.setValue( refreshTimes.getValue()+1);
        // Starting over also resets the load-more counter, so after the second refresh
        // refreshTimes is 2 and loadMoreTimes is 0.
        loadMoreTimes.setValue(0);
        Bundle bundle = new Bundle();
        FeedStatisticBean mStatisticBean=new FeedStatisticBean();
        mStatisticBean.setRefreshCount(loadMoreTimes.getValue());
        mStatisticBean.setLoadCount(refreshTimes.getValue());
        mStatisticBean.setSource(source);
        bundle.putParcelable("source", mStatisticBean);
        pageLoader.load(bundle, page);
    }

    public void setCursor(long cursor) {
        ensureInitialized();
        if (page == null) return;
        // Only the cursor changes; the next loadMore sends it, while refresh overwrites it with 0.
        page.setCursor(cursor);
    }

    public void setSource(int mSource) {
        source = mSource;
    }
}
