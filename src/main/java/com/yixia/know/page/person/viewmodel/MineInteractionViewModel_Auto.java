/*
 * Equips a mine-interaction view model with two paged FeedItem list factories: the dig list at
 * /interaction/dig/list and the question list at /knowvideo/user/questionList. Both paths also
 * appear among the user action item fragment view model's factories, with the same parameter and
 * result types. Each create call builds a new request, sends the BaseRequestBean as JSON only when
 * one is held, and has Gson parse ApiResponse<PageResult<FeedItem>>.
 */
package com.yixia.know.page.person.viewmodel;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;

import app.model.ApiResponse;
import app.model.PageResult;
import app.net.request.BaseHttpTask;
import app.collect.NullableHolder;
import lib.module.common.content.param.BaseRequestBean;
import feed.statistic.StatisticRequest;
import app.feed.model.FeedItem;
import app.net.request2.BaseRequest;

import java.io.Reader;

@Keep
public class MineInteractionViewModel_Auto {

    @Keep
    public void bind(MineInteractionViewModel host) {
        host.setDigListSource(new StatisticRequest<BaseRequestBean,PageResult<FeedItem>>() {
            @Override
            public BaseHttpTask<PageResult<FeedItem>> create(@NonNull NullableHolder<BaseRequestBean> param) {
                BaseHttpTask<PageResult<FeedItem>> request = new BaseRequest<PageResult<FeedItem>>() {

                    @Override
                    public void parseBody(Reader reader) throws Exception {
                        // The TypeToken subclass preserves the nested generic type so Gson
                        // produces FeedItem entries.
                        this.result = GSON.fromJson(reader, new TypeToken<ApiResponse<PageResult<FeedItem>>>() {
                        }.getType());
                    }

                    @Override
                    public String getApiPath() {
                        return "/interaction/dig/list";
                    }


                };

                // An empty holder produces a request with no JSON body from this method.
                if (!param.isEmpty()) {
                    request.addJsonBody(param.getValue());
                }
                return request;
            }
        });

        host.setQuestionListSource(new StatisticRequest<BaseRequestBean,PageResult<FeedItem>>() {
            @Override
            public BaseHttpTask<PageResult<FeedItem>> create(@NonNull NullableHolder<BaseRequestBean> param) {
                BaseHttpTask<PageResult<FeedItem>> request = new BaseRequest<PageResult<FeedItem>>() {

                    @Override
                    public void parseBody(Reader reader) throws Exception {
                        this.result = GSON.fromJson(reader, new TypeToken<ApiResponse<PageResult<FeedItem>>>() {
                        }.getType());
                    }

                    @Override
                    public String getApiPath() {
                        // Only this path differs from the dig list factory above.
                        return "/knowvideo/user/questionList";
                    }


                };

                if (!param.isEmpty()) {
                    request.addJsonBody(param.getValue());
                }
                return request;
            }
        });
    }

    @Keep
    public void cancel(MineInteractionViewModel host) {
        // cancel works on the sources bind stored, read back through the host's getters.
        host.getDigListSource().cancel();
        host.getQuestionListSource().cancel();
    }
}
