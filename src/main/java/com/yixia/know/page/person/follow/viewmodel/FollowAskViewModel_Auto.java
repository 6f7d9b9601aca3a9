/*
 * Gives a follow-ask view model one paged request factory for the /feed/userSubQuestions list.
 * Each create call builds a new request, adds the BaseRequestBean parameter as a JSON body only
 * when the holder is non-empty, and has Gson parse the reply as ApiResponse<PageResult<FeedItem>>.
 * cancel reads the same source back from the host.
 */
package com.yixia.know.page.person.follow.viewmodel;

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
public class FollowAskViewModel_Auto {

    @Keep
    public void bind(FollowAskViewModel host) {
        host.setSubQuestionsSource(new StatisticRequest<BaseRequestBean,PageResult<FeedItem>>() {
            @Override
            public BaseHttpTask<PageResult<FeedItem>> create(@NonNull NullableHolder<BaseRequestBean> param) {
                BaseHttpTask<PageResult<FeedItem>> request = new BaseRequest<PageResult<FeedItem>>() {

                    @Override
                    public void parseBody(Reader reader) throws Exception {
                        // The TypeToken subclass keeps the full generic type, so the page items
                        // come back as FeedItem objects.
                        this.result = GSON.fromJson(reader, new TypeToken<ApiResponse<PageResult<FeedItem>>>() {
                        }.getType());
                    }

                    @Override
                    public String getApiPath() {
                        return "/feed/userSubQuestions";
                    }


                };

                // An empty holder leaves the request without a JSON body.
                if (!param.isEmpty()) {
                    request.addJsonBody(param.getValue());
                }
                return request;
            }
        });
    }

    @Keep
    public void cancel(FollowAskViewModel host) {
        host.getSubQuestionsSource().cancel();
    }
}
