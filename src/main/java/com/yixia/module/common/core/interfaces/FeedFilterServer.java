/*
 * Routable provider for feed filtering. It supplies an RxJava function that maps one paged feed
 * result to another for a given position and place id, reports the filter's name and whether the
 * filter is on, and shows a filter dialog.
 */
package com.yixia.module.common.core.interfaces;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

import app.model.ApiResponse;
import app.model.PageResult;
import app.http.Result;
import app.feed.model.FeedItem;

import io.reactivex.rxjava3.functions.Function;

public interface FeedFilterServer extends IProvider {

    Function<Result<ApiResponse<PageResult<FeedItem>>>, Result<ApiResponse<PageResult<FeedItem>>>> loadFeedFilter(int position, String placeId);
    /**
     * 获取filter名称
     * @return filter
     */
    String getFilterName();

    /**
     * 是否要求开启filter
     *
     * @return true则开启，反之关闭
     */
    boolean isFilterEnabled();

    void showFilterDialog(int action,String filter, Activity activity);
}
