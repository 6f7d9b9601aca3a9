/*
 * Gson TypeAdapter that turns one feed JSON object into a FeedItem. It first binds the object to
 * FeedItemPayload and copies the plain fields across. It then builds the content from sourceType:
 * 1 parses content as a ContentMediaVideoBean here, and any other value hands the payload to a
 * FeedService found through ARouter.
 */
package app.feed.model;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.yixia.module.common.bean.ContentMediaVideoBean;
import com.yixia.module.common.interfaces.FeedService;

import app.json.adapter.GsonFactory;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

public class FeedItemAdapter extends TypeAdapter<FeedItem> {

    /**
     * One Gson from GsonFactory, shared by all reads through this static field.
     */
    private static final Gson gson = GsonFactory.createGson();

    @Override
    public FeedItem read(final JsonReader in) throws IOException {

        // Non-object input is skipped whole and gives an empty FeedItem, so the reader stays in
        // step with the surrounding array.
        if (in.peek() != JsonToken.BEGIN_OBJECT) {
            in.skipValue();
            return new FeedItem();
        }

        // FeedItemPayload carries no @JsonAdapter, so this call binds by reflection and does not
        // recurse into this adapter.
        FeedItemPayload payload = gson.fromJson(in, FeedItemPayload.class);
        FeedItem feedItem = new FeedItem();
        feedItem.setId(payload.getId());
        feedItem.setImpressionId(payload.getImpressionId());
        feedItem.setSourceType(payload.getSourceType());
        feedItem.setTemplate(payload.getTemplate());
        feedItem.setTitle(payload.getTitle());
        feedItem.setScheme(payload.getScheme());
        if (feedItem.getSourceType() == 1) {
            ContentMediaVideoBean mediaVideoBean = gson.fromJson(payload.getContent(), ContentMediaVideoBean.class);
            if (mediaVideoBean != null) {
                // fromJson returns null when content is absent, hence the null checks before the
                // ids are copied into the bean.
                mediaVideoBean.setImpressionId(payload.getImpressionId());
            }
            if (mediaVideoBean != null && mediaVideoBean.getMediaVideo() != null && mediaVideoBean.getMediaInfo() != null) {
                mediaVideoBean.getMediaVideo().setItemId(payload.getId());
                mediaVideoBean.getMediaVideo().setMediaId(mediaVideoBean.getMediaInfo().getMediaId());
            }
            feedItem.setContent(mediaVideoBean);
        } else {
            FeedService feedService = ARouter.getInstance().navigation(FeedService.class);
            feedItem.setContent(feedService.loadFeed(feedItem.getSourceType(), payload));
            // Only this branch sets debugInfo, built from the payload's raw debugInfo object.
            feedItem.setDebugInfo(feedService.buildFeed(payload.getDebugInfo()));
        }
        return feedItem;
    }


    @Override
    public void write(final JsonWriter out, final FeedItem value) throws IOException {
        // Feed items are only read, nothing is written.
    }

}
