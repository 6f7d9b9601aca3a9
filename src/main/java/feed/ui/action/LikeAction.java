package feed.ui.action;

import com.yixia.module.common.bean.ContentMediaBean;
import com.yixia.module.common.interfaces.FeedMediaVideoSearvice;

import app.base.FooterAdapter;
import app.ui.holder.BaseViewHolder;
import app.feed.model.FeedItem;
import app.model2.LikeState;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies a like-state event to every feed row showing the media with the event's id, then
 * refreshes those rows. buildLikeAction passes the adapter's items and the event to toLikeBeans.
 * That method pairs each list index with its media, read directly or converted by a service found
 * via ARouter, and keeps media whose id equals the event's. On the Android main thread, the
 * subscriber copies the liked flag and like count from the event and notifies each row with the
 * "like" payload.
 */
public class LikeAction {
    /**
     * Returns null when the adapter has no data or the event has no id. Otherwise the caller
     * disposes the returned subscription.
     */
    public Disposable buildLikeAction(final FooterAdapter<FeedItem, BaseViewHolder> adapter, LikeState event) {
        if (adapter.getDataCount() != 0 && event.getId() != null){
            Disposable subscription = toLikeBeans(adapter.getItems(), event)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LikeConsumer(adapter, event) {
                        @Override
                        public void accept(LikeActionBean bean) throws Throwable {
                            // Both values are set from the event rather than toggled. Example: an
                            // event with like true and count 31, on a row holding false and 30,
                            // leaves the row at true and 31.
                            bean.getMedia().getRelation().setLiked(event.isLike());
                            bean.getMedia().getStats().setLikeNum(event.getLikeCount());
                            // The "like" payload reaches onBindViewHolder, so only the like part
                            // of the row needs rebinding.
                            adapter.notifyItemChanged(bean.getPosition(), "like");
                        }
                    });
            return subscription;
        }
        return null;
    }

    // Pairs each feed position with its media and keeps the ones matching the event's id
    public Observable<LikeActionBean> toLikeBeans(List<FeedItem> srcBeans, LikeState event) {
        // An empty list or a null event id yields null rather than an empty Observable.
        if (srcBeans.size() != 0 && event.getId() != null){
            return Observable.just(srcBeans)
                    .map(feedBeans -> {
                        int length = feedBeans.size();
                        List<LikeActionBean> targetBeans = new ArrayList<LikeActionBean>();
                        // Looked up once per emission. If it is null, only items already holding a
                        // ContentMediaBean can match.
                        FeedMediaVideoSearvice videoSearvice = ARouter.getInstance()
                                .navigation(FeedMediaVideoSearvice.class);
                        for (int i = 0; i < length; i++) {
                            Object object = feedBeans.get(i).getContent();
                            if (object != null){
                                // Any ContentMediaBean, video or not, is used directly here,
                                // whereas CancelLikeAction narrows this test to
                                // ContentMediaVideoBean.
                                if (object instanceof ContentMediaBean) {
                                    targetBeans.add(new LikeActionBean(i, (ContentMediaBean) object));
                                }else {
                                    if (videoSearvice != null) {
                                        // A null conversion result skips the row.
                                        ContentMediaBean media = videoSearvice.toContentMediaBean(feedBeans.get(i));
                                        if (media != null) {
                                            targetBeans.add(new LikeActionBean(i, media));
                                        }
                                    }
                                }
                            }
                        }
                        // The list is flattened below into one emission per bean, in list order,
                        // then filtered by media id.
                        return targetBeans;
                    }).flatMap(Observable::fromIterable)
                    .filter(new LikeIdPredicate(event.getId()));
            }
        return null;
    }

    /**
     * Compares the event id with the media id using equals. A null media id never matches, and
     * duplicate rows of one media all match.
     */
    public static class LikeIdPredicate implements Predicate<LikeActionBean> {
        private final String targetId;

        public LikeIdPredicate(String targetId) {
            this.targetId = targetId;
        }

        @Override public boolean test(LikeActionBean bean) throws Throwable {
            return targetId.equals(bean.getMedia().getMediaId());
        }
    }

    /**
     * Keeps the adapter and the event; accept is supplied by the anonymous subclass in each build
     * call.
     */
    public static abstract class LikeConsumer implements Consumer<LikeActionBean> {
        public final FooterAdapter<FeedItem, BaseViewHolder> adapter;
        public final LikeState event;

        public LikeConsumer(FooterAdapter<FeedItem, BaseViewHolder> adapter, LikeState event) {
            this.adapter = adapter;
            this.event = event;
        }
    }

    /**
     * Row index in the item list, paired with the media shown there.
     */
    public static class LikeActionBean {
        private final int position;
        private final ContentMediaBean media;

        public LikeActionBean(int position, ContentMediaBean media) {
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
