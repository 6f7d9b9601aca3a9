/*
 * Turns feed JSON into bean objects for the feed parsing route. buildFeed maps a JSON object onto
 * DebugInfo. loadFeed rebuilds a cached feed item by its type code: it parses the item's content
 * string with the shared Gson instance, then copies ids into any video parts. parseFeedId returns
 * null and init does nothing.
 */
package app.route;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.yixia.know.library.bean.AnswerBean;
import com.yixia.know.library.bean.AskBean;
import com.yixia.know.library.bean.DebugInfo;
import com.yixia.module.common.bean.ContentMediaVideoBean;
import com.yixia.module.common.interfaces.FeedService;

import app.json.adapter.GsonFactory;
import com.google.gson.JsonObject;
import app.feed.model.FeedItemPayload;

@Route(
        name = "feed解析",
        path = "/home/parsing/feed"
)
public class FeedParsingService implements FeedService {

    @Override
    public Integer parseFeedId(String clazzName) {
        return null;
    }

    @Override
    public Object buildFeed(JsonObject jsonElement) {
        return GsonFactory.gson.fromJson(jsonElement, DebugInfo.class);
    }

    @Override
    public void init(Context context) {
    }

    /**
     * Type codes that loadFeed switches on: 4 is parsed as AskBean and 5 as AnswerBean.
     */
    public static final int TYPE_ASK = 4;

    public static final int TYPE_ANSWER = 5;

    /**
     * 解析缓存的feed。
     * 如果是带视频的feed会重新处理一下需要的参数
     *
     * @param type  feed类型
     * @param cacheBean 缓存的feed数据
     * @return 返回的类
     */
    @Override
    public Object loadFeed(int type, FeedItemPayload cacheBean) {

        // Type 4 patches the video of every answer, and type 5 patches the single answer's video.
        // Any other code falls through to return null.
        switch (type) {
            case TYPE_ASK: {
                AskBean askBean = GsonFactory.gson.fromJson(cacheBean.getContent(), AskBean.class);

                ContentMediaVideoBean videoBean;
                if (askBean != null && askBean.getAnswers() != null) {
                    for (int i = 0; i < askBean.getAnswers().size(); i++) {
                        videoBean = askBean.getAnswers().get(i).getMedia();
                        // A video is patched only when its video part and its info part are both
                        // present. The item id comes from the cached feed entry, and the media id
                        // is copied from the info part into the video part.
                        if (videoBean != null && videoBean.getMediaVideo() != null && videoBean.getMediaInfo() != null) {
                            videoBean.getMediaVideo().setItemId(cacheBean.getId());
                            videoBean.getMediaVideo().setMediaId(videoBean.getMediaInfo().getMediaId());
                        }
                    }
                }
                return askBean;
            }

            case TYPE_ANSWER: {
                AnswerBean answerBean = GsonFactory.gson.fromJson(cacheBean.getContent(), AnswerBean.class);

                // Gson returns null for empty content, so this guard keeps the video patch from
                // dereferencing a missing bean.
                ContentMediaVideoBean videoBean = answerBean == null ? null : answerBean.getMedia();
                if (videoBean != null && videoBean.getMediaVideo() != null && videoBean.getMediaInfo() != null) {
                    videoBean.getMediaVideo().setItemId(cacheBean.getId());
                    videoBean.getMediaVideo().setMediaId(videoBean.getMediaInfo().getMediaId());
                }

                return answerBean;
            }
            default:
        }

        return null;
    }
}
