/*
 * Writes a new comment count onto every feed row showing the media named by a MediaCommentCount
 * event, then refreshes those rows. buildCommentAction passes the adapter's items and the event to
 * toCommentBeans. That method pairs each list index with its media, read directly or converted
 * through a service found via ARouter, and keeps only media whose id equals the event's. On the
 * Android main thread, the subscriber copies the event's comment number and notifies the row with
 * the "comment" payload.
 */
package feed.ui.action;

import com.yixia.module.common.bean.ContentMediaBean;
import com.yixia.module.common.interfaces.FeedMediaVideoSearvice;

import app.base.FooterAdapter;
import app.ui.holder.BaseViewHolder;
import app.feed.model.FeedItem;
import app.model2.MediaCommentCount;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

public class CommentAction {
    /**
     * Returns null when the adapter has no data or the event has no media id, since the id is the
     * only match key. Otherwise it returns the subscription for the caller to dispose.
     */
    public Disposable buildCommentAction(final FooterAdapter<FeedItem, BaseViewHolder> adapter,
        MediaCommentCount event) {
        if (adapter.getDataCount() != 0 && event.getMediaId() != null){
            Disposable subscription = toCommentBeans(adapter.getItems(), event)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CommentConsumer(adapter, event) {
                        @Override
                        public void accept(CommentActionBean bean) throws Throwable {
                            // Example: an event with id "m1" and count 12, against rows holding
                            // m1, m2 and m1. Rows 0 and 2 get 12 and are notified; row 1 is
                            // untouched.
                            bean.getMedia().getStats().setCommentNum(event.getCommentNumber());
                            // The "comment" payload lets the holder rebind only the count.
                            adapter.notifyItemChanged(bean.getPosition(), "comment");
                        }
                    });
            return subscription;
        }
        return null;
    }

    // Pairs each feed position with its media and keeps the ones matching the event's id
    public Observable<CommentActionBean> toCommentBeans(List<FeedItem> srcBeans, MediaCommentCount event) {
        // Rechecks the id so the predicate below never holds a null target. An empty list yields
        // null.
        if (srcBeans.size() != 0 && event.getMediaId() != null){
                return Observable.just(srcBeans)
                        .map(feedBeans -> {
                            List<CommentActionBean> targetBeans = new ArrayList<CommentActionBean>();
                            int length = feedBeans.size();
                            // If this service is null, only items that already hold a
                            // ContentMediaBean can match.
                            FeedMediaVideoSearvice videoSearvice = ARouter.getInstance()
                                    .navigation(FeedMediaVideoSearvice.class);
                            for (int i = 0; i < length; i++) {
                                Object object = feedBeans.get(i).getContent();
                                // Null content adds nothing. Media is kept here without checking
                                // its stats, because matching happens later by id.
                                if (object != null){
                                    if (object instanceof ContentMediaBean) {
                                        targetBeans.add(new CommentActionBean(i, (ContentMediaBean) object));
                                    } else {
                                        if (videoSearvice != null) {
                                            // A null conversion result skips the item.
                                            ContentMediaBean media = videoSearvice.toContentMediaBean(feedBeans.get(i));
                                            if (media != null) {
                                                targetBeans.add(new CommentActionBean(i, media));
                                            }
                                        }
                                    }
                                }
                            }
                            // The list is flattened below into one emission per bean, then
                            // filtered by the event's media id.
                            return targetBeans;
                        }).flatMap(Observable::fromIterable)
                        .filter(new CommentIdPredicate(event.getMediaId()));
            }
        return null;
    }

    /**
     * Matches by equals on the target id. Media with a null id never matches, and several rows
     * with the same id all match.
     */
    public static class CommentIdPredicate implements Predicate<CommentActionBean> {
        private final String targetId;

        public CommentIdPredicate(String targetId) {
            this.targetId = targetId;
        }

        @Override public boolean test(CommentActionBean bean) throws Throwable {
            return targetId.equals(bean.getMedia().getMediaId());
        }
    }

    /**
     * Keeps the adapter and the event. The anonymous subclass reads the captured event parameter,
     * which is the same object as this field.
     */
    public static abstract class CommentConsumer implements Consumer<CommentActionBean> {
        public final FooterAdapter<FeedItem, BaseViewHolder> adapter;
        public final MediaCommentCount event;

        public CommentConsumer(FooterAdapter<FeedItem, BaseViewHolder> adapter, MediaCommentCount event) {
            this.adapter = adapter;
            this.event = event;
        }
    }

    /**
     * Row index in the item list, paired with the media shown there.
     */
    public static class CommentActionBean {
        private final int position;
        private final ContentMediaBean media;

        public CommentActionBean(int position, ContentMediaBean media) {
            this.position = position;
            this.media = media;
        }

        public ContentMediaBean getMedia() {
            return media;
        }

        public int getPosition() {
            return position;
        }
    }
}
