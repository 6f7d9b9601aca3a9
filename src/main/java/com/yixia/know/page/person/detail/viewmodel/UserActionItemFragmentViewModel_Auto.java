/*
 * Installs three paged feed-list request factories on a user action item fragment view model:
 * questions from /knowvideo/user/questionList, approvals from /interaction/dig/list and answers
 * from /knowvideo/user/answerList. All three have one shape. A BaseRequestBean parameter goes in
 * as an optional JSON body, and Gson parses the reply as ApiResponse<PageResult<FeedItem>>. cancel
 * stops all three through the host's getters, so it works on the sources bind stored.
 */
package com.yixia.know.page.person.detail.viewmodel;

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
public class UserActionItemFragmentViewModel_Auto {

    /**
     * The three factories differ only in the path returned from getApiPath; parameter handling and
     * parsing are identical.
     */
    @Keep
    public void bind(UserActionItemFragmentViewModel host) {
        host.setQuestionsListSource(new StatisticRequest<BaseRequestBean,PageResult<FeedItem>>() {
            @Override
            public BaseHttpTask<PageResult<FeedItem>> create(@NonNull NullableHolder<BaseRequestBean> param) {
                // Each create call makes a new request object, so separate page loads never
                // share one task.
                BaseHttpTask<PageResult<FeedItem>> request = new BaseRequest<PageResult<FeedItem>>() {

                    @Override
                    public void parseBody(Reader reader) throws Exception {
                        // The TypeToken subclass carries the nested generic type, so Gson builds
                        // the page items as FeedItem objects rather than generic maps.
                        this.result = GSON.fromJson(reader, new TypeToken<ApiResponse<PageResult<FeedItem>>>() {
                        }.getType());
                    }

                    @Override
                    public String getApiPath() {
                        return "/knowvideo/user/questionList";
                    }


                };

                // With an empty holder the request goes out with no body added by this method.
                if (!param.isEmpty()) {
                    request.addJsonBody(param.getValue());
                }
                return request;
            }
        });

        host.setApprovalListSource(new StatisticRequest<BaseRequestBean,PageResult<FeedItem>>() {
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
                        // This is the same path the mine-interaction view model uses for its dig
                        // list, with the same parameter and result types.
                        return "/interaction/dig/list";
                    }


                };

                if (!param.isEmpty()) {
                    request.addJsonBody(param.getValue());
                }
                return request;
            }
        });

        host.setAnswerListSource(new StatisticRequest<BaseRequestBean,PageResult<FeedItem>>() {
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
                        // Only this path separates the answer list from the question list above.
                        return "/knowvideo/user/answerList";
                    }


                };

                // Parameters are attached the same way as for the other two lists.
                if (!param.isEmpty()) {
                    request.addJsonBody(param.getValue());
                }
                return request;
            }
        });

    }

    @Keep
    public void cancel(UserActionItemFragmentViewModel host) {
        // The three cancels mirror the three setters in bind, one per source.
        host.getQuestionsListSource().cancel();
        host.getApprovalListSource().cancel();
        host.getAnswerListSource().cancel();
    }
}
