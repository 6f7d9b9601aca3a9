package question.route;

import app.net.request2.BaseRequest;
import app.http.HttpTool;
import app.http.ResultCallback;
import app.net.request.BaseHttpTask;
import app.model.ApiResponse;
import com.yixia.know.library.bean.AskBean;

import d.j.c.w.a_2;

import java.io.Reader;
import java.lang.reflect.Type;

import l.c.a.d_2;

public class QuestionNavigator {
    public static void openPublishRecord(final String questionId) {
        HttpTool.requestSimple(buildQuestionRequest(questionId), new ResultCallback<AskBean>() {
            @Override
            public void onSuccess(AskBean askBean) {
                if (askBean != null) {
                    AskBean bean = new AskBean();
                    bean.setId(askBean.getId());
                    bean.setTitle(askBean.getTitle());
                    d.c.a.a.c.a_2.j().d("/publish/record").withParcelable("bean", bean).navigation();
                }
            }
        });
    }

    public static void openPublishQuestion(final String tagId) {
        HttpTool.requestSimple(buildQuestionRequest(tagId), new ResultCallback<AskBean>() {
            @Override
            public void onSuccess(AskBean askBean) {
                if (askBean != null) {
                    try {
                        String title = askBean.getTitle();
                        d.c.a.a.c.a_2.j().d("/home/publish/question").withString("tagId", tagId).withString("title", title).navigation();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public static void openTopic(final String tagId) {
        HttpTool.requestSimple(buildQuestionRequest(tagId), new ResultCallback<AskBean>() {
            @Override
            public void onSuccess(AskBean askBean) {
                if (askBean != null) {
                    try {
                        String title = askBean.getTitle();
                        d.c.a.a.c.a_2.j().d("/home/topic").withString("tagId", tagId).withString("tagName", title).navigation();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @d_2
    private static BaseRequest<AskBean> buildQuestionRequest(String mediaId) {
        BaseRequest<AskBean> request = new BaseRequest<AskBean>() {
            @Override
            public void parse(Reader reader) throws Exception {
                Type type = new a_2<ApiResponse<AskBean>>() {
                }.h();
                this.result = (ApiResponse) BaseHttpTask.GSON.m(reader, type);
            }

            @Override
            public String getPath() {
                return "/media/media/questionMediaInfo";
            }
        };
        request.addParam("mediaId", mediaId);
        return request;
    }
}
