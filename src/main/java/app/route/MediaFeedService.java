/*
 * Pulls the media bean behind a feed item for the route that handles up, down and like actions.
 * Source type 4 is a question, and its first answer supplies the media. Type 5 is an answer that
 * carries its media directly. Any other type yields null.
 */
package app.route;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.yixia.know.library.bean.AnswerBean;
import com.yixia.know.library.bean.AskBean;
import com.yixia.module.common.bean.ContentMediaBean;
import com.yixia.module.common.interfaces.FeedMediaVideoSearvice;

import app.feed.model.FeedItem;

import java.util.List;

@Route(
        name = "顶，踩，赞",
        path = "/home/parsing/mediafeed"
)
public class MediaFeedService implements FeedMediaVideoSearvice {

    @Override
    public void init(Context context) {

    }

    /**
     * Placeholder whose media id is "-1". It is returned when a question has no answers or an
     * answer is null, so callers can tell missing media apart from unsupported types, which get
     * null.
     */
    private ContentMediaBean emptyBean() {
        ContentMediaBean mediaBean = new ContentMediaBean();
        mediaBean.setMediaId("-1");
        return mediaBean;
    }

    @Override
    public ContentMediaBean toContentMediaBean(FeedItem feedBean) {

        ContentMediaBean mediaBean;

        switch (feedBean.getSourceType()) {
            case 4: {
                // 问题
                AskBean askBean = (AskBean) feedBean.getContent();
                List<AnswerBean> answerList = askBean.getAnswers();
                if (answerList != null && answerList.size() > 0) {
                    // Only the first answer is used; later answers in the list are ignored, and
                    // its media may itself be null.
                    mediaBean = answerList.get(0).getMedia();
                    return mediaBean;
                } else {
                    return emptyBean();
                }
            }
            case 5: {
                // 答案
                AnswerBean answerBean = (AnswerBean) feedBean.getContent();

                if (answerBean != null) {
                    mediaBean = answerBean.getMedia();
                    return mediaBean;
                } else {
                    return emptyBean();
                }

            }
            default:
                return null;
        }
    }
}
