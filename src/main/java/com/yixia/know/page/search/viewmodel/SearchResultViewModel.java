/*
 * Holds the params and the source for one paged search list on top of BaseListViewModel.
 * createPage returns the single Params instance, and createPageLoader returns the searchRequest
 * set from outside. Callers fill Params through its setters, and the base class is handed that
 * same object for every page.
 */
package com.yixia.know.page.search.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.client.data.source.DataSource;
import com.google.gson.annotations.SerializedName;
import com.yixia.know.library.mvvm.viewmodel.BaseListViewModel;

import app.feed.model.FeedItem;
import app.model.PageResult;
import feed.statistic.StatisticRequest;
import lib.module.common.content.param.BaseRequestBean;

/**
 * One result tab's pages of /feed/searchInfo (searchRequest, set by SearchResultViewModel_Auto),
 * asked with params.
 */
public class SearchResultViewModel extends BaseListViewModel<FeedItem> {

    /**
     * Null until setSearchRequest is called; createPageLoader and getDataSource then both hand
     * back this same object.
     */
    private StatisticRequest<BaseRequestBean, PageResult<FeedItem>> searchRequest;

    /**
     * Final and returned by createPage each time, so the setters change the one request object
     * instead of building a new one.
     */
    private final Params params = new Params();

    public SearchResultViewModel(@NonNull Application application) {
        super(application);
    }

    public StatisticRequest<BaseRequestBean, PageResult<FeedItem>> getSearchRequest() {
        return searchRequest;
    }

    public void setSearchRequest(StatisticRequest<BaseRequestBean, PageResult<FeedItem>> searchRequest) {
        this.searchRequest = searchRequest;
    }

    public DataSource<BaseRequestBean, PageResult<FeedItem>> getDataSource() {
        return searchRequest;
    }

    public Params getParams() {
        return params;
    }

    @Override
    public DataSource<BaseRequestBean, PageResult<FeedItem>> createPageLoader() {
        return searchRequest;
    }

    @Override
    public BaseRequestBean createPage() {
        return params;
    }

    /**
     * A search: the kind of results (searchType), the word, its filter and the page size.
     */
    public static class Params extends BaseRequestBean {

        /**
         * Gson writes these fields under the given names. The int fields stay 0 and the strings
         * stay null until their setters run.
         */
        @SerializedName("searchType")
        private int searchType;

        @SerializedName("keyword")
        private String keyword;

        @SerializedName("filterType")
        private String filterType;

        @SerializedName("pageSize")
        private int pageSize;

        public void setSearchType(int searchType) {
            this.searchType = searchType;
        }

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public String getFilterType() {
            return filterType;
        }

        public void setFilterType(String filterType) {
            this.filterType = filterType;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }
}
