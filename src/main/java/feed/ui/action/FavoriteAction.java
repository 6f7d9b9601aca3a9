/*
 * Applies a collect-state event to every feed row showing the media with the event's id, then
 * refreshes those rows. buildFavoriteAction sends the adapter's items and the event through
 * toFavoriteBeans. That method pairs each list index with its media, read directly or converted by
 * a service found via ARouter, and keeps media whose id equals the event's. On the Android main
 * thread, the subscriber copies the collected flag and the collect count from the event and
 * notifies each row with the "favorites" payload.
 */
package feed.ui.action;

import com.yixia.module.common.bean.ContentMediaBean;
import com.yixia.module.common.interfaces.FeedMediaVideoSearvice;

import app.base.FooterAdapter;
import app.ui.holder.BaseViewHolder;
import app.feed.model.FeedItem;
import app.model2.CollectState;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

public class FavoriteAction {
    /**
     * Returns null when the adapter has no data or the event carries no id. Otherwise the caller
     * owns the returned subscription.
     */
    public Disposable buildFavoriteAction(final FooterAdapter<FeedItem, BaseViewHolder> adapter,
        CollectState event) {
        if (adapter.getDataCount() != 0 && event.getId() != null){
            Disposable subscription = toFavoriteBeans(adapter.getItems(), event)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new FavoriteConsumer(adapter, event) {
                        @Override
                        public void accept(FavoriteActionBean bean) throws Throwable {
                            // Both values are taken from the event rather than toggled, so
                            // applying the same event twice gives the same result. Example: an
                            // event with collect true and count 8, on a row holding false and 7,
                            // leaves the row at true and 8.
                            bean.getMedia().getRelation().setCollected(event.isCollect());
                            bean.getMedia().getStats().setCollectNum(event.getCollectCount());
                            // The "favorites" payload reaches onBindViewHolder, so only the
                            // favorite part of the row needs rebinding.
                            adapter.notifyItemChanged(bean.getPosition(), "favorites");
                        }
                    });
            return subscription;
        }
        return null;
    }

    // Pairs each feed position with its media and keeps the ones matching the event's id
    public Observable<FavoriteActionBean> toFavoriteBeans(List<FeedItem> srcBeans, CollectState event) {
        // An empty list or a null event id yields null rather than an empty stream.
        if (srcBeans.size() != 0 && event.getId() != null){
            return Observable.just(srcBeans)
                    .map(new Function<List<FeedItem>, List<FavoriteActionBean>>() {
                        @Override
                        public List<FavoriteActionBean> apply(List<FeedItem> feedBeans) throws Throwable {
                            int length = feedBeans.size();
                            List<FavoriteActionBean> targetBeans = new ArrayList<FavoriteActionBean>();
                            // Looked up once per emission. If it is null, only items already
                            // holding a ContentMediaBean can match.
                            FeedMediaVideoSearvice videoSearvice = ARouter.getInstance()
                                    .navigation(FeedMediaVideoSearvice.class);
                            for (int i = 0; i < length; i++) {
                                Object object = feedBeans.get(i).getContent();
                                // Null content is skipped. ContentMediaBean content is used as it
                                // is, and any other kind goes through the service.
                                if (object != null){
                                    if (object instanceof ContentMediaBean) {
                                        if((ContentMediaBean) feedBeans.get(i).getContent() != null) {
                                            targetBeans.add(new FavoriteActionBean(i, (ContentMediaBean) feedBeans.get(i).getContent()));
                                        }
                                    }else {
                                        if (videoSearvice != null) {
                                            // A null conversion result skips the row.
                                            ContentMediaBean converted = videoSearvice.toContentMediaBean(feedBeans.get(i));
                                            if (converted != null) {
                                                targetBeans.add(new FavoriteActionBean(i, converted));
                                            }
                                        }
                                    }
                                }
                            }
                            // The list is flattened below into one emission per bean, in list
                            // order, and filtered by the event id.
                            return targetBeans;
                        }
                    }).flatMap(Observable::fromIterable)
                    .filter(new FavoriteIdPredicate(event.getId()));
        }
        return null;
    }

    /**
     * Compares the event id with the media id using equals. A null media id never matches, and
     * duplicate rows of one media all match.
     */
    public static class FavoriteIdPredicate implements Predicate<FavoriteActionBean> {
        private final String targetId;

        public FavoriteIdPredicate(String targetId) {
            this.targetId = targetId;
        }

        @Override public boolean test(FavoriteActionBean bean) throws Throwable {
            return targetId.equals(bean.getMedia().getMediaId());
        }
    }

    /**
     * Keeps the adapter and the event for subclasses. accept is supplied per build call.
     */
    public static abstract class FavoriteConsumer implements Consumer<FavoriteActionBean> {
        public final FooterAdapter<FeedItem, BaseViewHolder> adapter;
        public final CollectState event;

        public FavoriteConsumer(FooterAdapter<FeedItem, BaseViewHolder> adapter, CollectState event) {
            this.adapter = adapter;
            this.event = event;
        }
    }

    /**
     * Row index in the item list, paired with the media shown there.
     */
    public static class FavoriteActionBean {
        private final int position;
        private final ContentMediaBean media;

        public FavoriteActionBean(int position, ContentMediaBean media) {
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
