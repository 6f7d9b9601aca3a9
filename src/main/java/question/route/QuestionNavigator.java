/*
 * Opens publish and topic screens after first fetching media info for an id from the question
 * media endpoint. Each open method sends a request built by buildQuestionRequest. When the
 * callback delivers a non-null AskBean, it navigates through ARouter using values from that
 * response. Navigation happens only in onSuccess, so no screen opens when the bean is null or the
 * callback never reports success.
 */
package question.route;

import app.net.request2.BaseRequest;
import app.http.HttpTool;
import app.http.ResultCallback;
import app.net.request.BaseHttpTask;
import app.model.ApiResponse;
import com.yixia.know.library.bean.AskBean;

import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;

public class QuestionNavigator {
    /**
     * Only the id and title from the response are copied into a new AskBean, so the record screen
     * receives just those two fields as its bean.
     */
    public static void openPublishRecord(final String questionId) {
        HttpTool.requestSimple(buildQuestionRequest(questionId), new ResultCallback<AskBean>() {
            @Override
            public void onSuccess(AskBean askBean) {
                if (askBean != null) {
                    AskBean bean = new AskBean();
                    bean.setId(askBean.getId());
                    bean.setTitle(askBean.getTitle());
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/publish/record").withParcelable("bean", bean).navigation();
                }
            }
        });
    }

    /**
     * The tagId is sent as the mediaId request value and is also forwarded unchanged to the
     * screen, together with the fetched title.
     */
    public static void openPublishQuestion(final String tagId) {
        HttpTool.requestSimple(buildQuestionRequest(tagId), new ResultCallback<AskBean>() {
            @Override
            public void onSuccess(AskBean askBean) {
                if (askBean != null) {
                    // Any exception while reading the title or navigating is printed and
                    // swallowed, so it never escapes the callback.
                    try {
                        String title = askBean.getTitle();
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/home/publish/question").withString("tagId", tagId).withString("title", title).navigation();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Same flow as openPublishQuestion, except the fetched title goes to the topic screen under
     * the tagName key.
     */
    public static void openTopic(final String tagId) {
        HttpTool.requestSimple(buildQuestionRequest(tagId), new ResultCallback<AskBean>() {
            @Override
            public void onSuccess(AskBean askBean) {
                if (askBean != null) {
                    try {
                        String title = askBean.getTitle();
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/home/topic").withString("tagId", tagId).withString("tagName", title).navigation();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @NotNull
    private static BaseRequest<AskBean> buildQuestionRequest(String mediaId) {
        // The body is parsed with the shared Gson instance into an ApiResponse of AskBean. The
        // TypeToken keeps the generic argument, which a plain class literal would lose to erasure.
        BaseRequest<AskBean> request = new BaseRequest<AskBean>() {
            @Override
            public void parseBody(Reader reader) throws Exception {
                Type type = new TypeToken<ApiResponse<AskBean>>() {
                }.getType();
                this.result = (ApiResponse) BaseHttpTask.GSON.fromJson(reader, type);
            }

            @Override
            public String getApiPath() {
                return "/media/media/questionMediaInfo";
            }
        };
        // All three open methods use this one path and parameter name, whichever id they pass.
        request.addParam("mediaId", mediaId);
        return request;
    }
}
