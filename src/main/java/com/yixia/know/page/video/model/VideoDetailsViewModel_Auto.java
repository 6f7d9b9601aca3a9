/*
 * Provides VideoDetailsViewModel with two request factories and a matching cancel. The answer
 * factory takes an AnswerParam and parses /media/media/answerMediaInfo into
 * ApiResponse<AnswerBean>. The similar factory takes an IssueModel as its body and parses
 * /feed/recommend/similarQuestionsRecommendList into a PageResult of FeedItem. That is the same
 * result type as the feed search in SearchResultViewModel_Auto.
 */
package com.yixia.know.page.video.model;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.yixia.know.library.bean.AnswerBean;

import app.collect.NullableHolder;
import app.model.ApiResponse;
import app.model.PageResult;
import app.net.request.BaseHttpTask;
import com.client.data.source.RequestFactory;
import app.request.IssueModel;
import app.shared.common.video.answer.detail.param.AnswerParam;
import app.feed.model.FeedItem;
import app.net.request2.BaseRequest;

import java.io.Reader;

/**
 * Binds the answer detail request and the similar-questions request for VideoDetailsViewModel.
 * Each create call builds a new task, and an empty holder sends no JSON body.
 */
@Keep
public class VideoDetailsViewModel_Auto {

    @Keep
    public void bind(VideoDetailsViewModel viewModel) {
        viewModel.setAnswerRequest(new RequestFactory<AnswerParam, AnswerBean>() {
            @Override
            public BaseHttpTask<AnswerBean> create(@NonNull NullableHolder<AnswerParam> holder) {
                BaseHttpTask<AnswerBean> request = new BaseRequest<AnswerBean>() {
                    @Override
                    public void parseBody(Reader source) throws Exception {
                        // GSON.fromJson reads the stream directly, so a malformed body makes
                        // parseBody throw, and its throws clause passes that exception on to the
                        // caller.
                        this.result = GSON.fromJson(source, new TypeToken<ApiResponse<AnswerBean>>() {
                        }.getType());
                    }

                    @Override
                    public String getApiPath() {
                        return "/media/media/answerMediaInfo";
                    }
                };
                if (!holder.isEmpty()) {
                    request.addJsonBody(holder.getValue());
                }
                return request;
            }
        });
        // Here the body type is IssueModel rather than a param class; when the holder is not
        // empty, that object is what goes to addJsonBody.
        viewModel.setSimilarRequest(new RequestFactory<IssueModel, PageResult<FeedItem>>() {
            @Override
            public BaseHttpTask<PageResult<FeedItem>> create(@NonNull NullableHolder<IssueModel> holder) {
                BaseHttpTask<PageResult<FeedItem>> request = new BaseRequest<PageResult<FeedItem>>() {
                    @Override
                    public void parseBody(Reader source) throws Exception {
                        this.result = GSON.fromJson(source, new TypeToken<ApiResponse<PageResult<FeedItem>>>() {
                        }.getType());
                    }

                    @Override
                    public String getApiPath() {
                        return "/feed/recommend/similarQuestionsRecommendList";
                    }
                };
                if (!holder.isEmpty()) {
                    request.addJsonBody(holder.getValue());
                }
                return request;
            }
        });
    }

    /**
     * Cancels the answer object and then the similar object, the two that bind set, through the
     * view model's getters.
     */
    @Keep
    public void cancel(VideoDetailsViewModel viewModel) {
        viewModel.getAnswerRequest().cancel();
        viewModel.getSimilarRequest().cancel();
    }
}
