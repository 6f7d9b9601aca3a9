package com.yixia.know.page.video.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.client.data.source.RequestFactory;
import com.yixia.basic.life.model.DataSourceViewModel;
import com.yixia.know.library.bean.AnswerBean;

import java.util.ArrayList;
import java.util.List;

import app.feed.model.FeedItem;
import app.model.PageResult;
import app.request.IssueModel;
import app.shared.common.video.answer.detail.param.AnswerParam;

/**
 * State of the answer detail page: the answers it pages through and the one shown, the screen
 * orientation (0 landscape, 1 portrait), the menu item clicked, and the requests its binder sets.
 */
public class VideoDetailsViewModel extends DataSourceViewModel {

    private RequestFactory<AnswerParam, AnswerBean> answerRequest;
    private RequestFactory<IssueModel, PageResult<FeedItem>> similarRequest;

    private final MutableLiveData<Integer> orientation = new MutableLiveData<>(1);
    private final MutableLiveData<Integer> menuClick = new MutableLiveData<>();
    private final Answers answers = new Answers();

    public VideoDetailsViewModel(@NonNull Application application) {
        super(application);
    }

    public RequestFactory<AnswerParam, AnswerBean> getAnswerRequest() {
        return answerRequest;
    }

    public void setAnswerRequest(RequestFactory<AnswerParam, AnswerBean> answerRequest) {
        this.answerRequest = answerRequest;
    }

    public RequestFactory<IssueModel, PageResult<FeedItem>> getSimilarRequest() {
        return similarRequest;
    }

    public void setSimilarRequest(RequestFactory<IssueModel, PageResult<FeedItem>> similarRequest) {
        this.similarRequest = similarRequest;
    }

    public MutableLiveData<Integer> getOrientation() {
        return orientation;
    }

    public MutableLiveData<Integer> getMenuClick() {
        return menuClick;
    }

    public Answers getAnswers() {
        return answers;
    }

    /**
     * The answers of the page in order, and the index of the one shown.
     */
    public static class Answers {

        private final List<AnswerBean> list = new ArrayList<>();
        private final MutableLiveData<Integer> currentIndex = new MutableLiveData<>();

        public List<AnswerBean> getList() {
            return list;
        }

        public MutableLiveData<Integer> getCurrentIndex() {
            return currentIndex;
        }
    }
}
