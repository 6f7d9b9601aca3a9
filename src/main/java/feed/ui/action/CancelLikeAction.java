/*
 * Clears the liked flag on each feed row whose media relation is still liked, then refreshes those
 * rows. buildCancelLikeAction streams the adapter's items through toRelationBeans. That method
 * pairs each list index with a media relation, taken from video content directly or converted
 * through a service found via ARouter, and keeps only relations reporting liked. On the Android
 * main thread, the subscriber sets liked to false and notifies the row with the "like" payload.
 */
package feed.ui.action;

import com.yixia.module.common.bean.ContentMediaBean;
import com.yixia.module.common.bean.ContentMediaVideoBean;
import com.yixia.module.common.bean.MediaRelationBean;
import com.yixia.module.common.interfaces.FeedMediaVideoSearvice;

import app.base.FooterAdapter;
import app.ui.holder.BaseViewHolder;
import app.feed.model.FeedItem;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

public class CancelLikeAction {
    /**
     * Returns null when the adapter reports no data; otherwise the caller disposes the returned
     * subscription. The scan of items runs synchronously on the subscribing thread.
     */
    public Disposable buildCancelLikeAction(final FooterAdapter<FeedItem, BaseViewHolder> adapter) {
        if (adapter.getDataCount() != 0){
            return toRelationBeans(adapter.getItems())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CancelLikeConsumer(adapter) {
                        @Override
                        public void accept(CancelLikeActionBean bean) throws Throwable {
                            // Example: rows 0 and 3 are liked and row 1 is not, so only rows 0 and
                            // 3 arrive here and become unliked.
                            bean.getRelation().setLiked(false);
                            // The "like" payload reaches onBindViewHolder, so the holder can
                            // rebind only the like state.
                            adapter.notifyItemChanged(bean.getPosition(), "like");
                        }
                    });
        }
        return null;
    }

    // Pairs each feed position with its media relation and keeps the ones still liked
    public Observable<CancelLikeActionBean> toRelationBeans(List<FeedItem> srcBeans) {
        // An empty list yields null rather than an empty stream.
        if (srcBeans.size() != 0){
            return Observable.just(srcBeans)
                    .map(feedBeans -> {
                        List<CancelLikeActionBean> targetBeans = new ArrayList<>();
                        // Looked up once per emission. If it is null, content that is not a
                        // ContentMediaVideoBean contributes nothing.
                        FeedMediaVideoSearvice videoSearvice = ARouter.getInstance()
                                .navigation(FeedMediaVideoSearvice.class);
                        int length = feedBeans.size();
                        for (int i = 0; i < length; i++) {
                            Object object = feedBeans.get(i).getContent();
                            // Only ContentMediaVideoBean content is read directly here. Any other
                            // content, including other kinds of ContentMediaBean, goes through the
                            // service conversion below.
                            if (object instanceof ContentMediaVideoBean) {
                                ContentMediaBean media = (ContentMediaVideoBean) feedBeans.get(i).getContent();
                                // A missing relation skips the item, so no bean ever carries a
                                // null relation from this branch.
                                if (media != null && media.getRelation() != null) {
                                    MediaRelationBean relation = media.getRelation();
                                    targetBeans.add(new CancelLikeActionBean(i, relation));
                                }
                            }else {
                                if (videoSearvice != null) {
                                    // A null conversion result, or media without a relation, skips
                                    // the row.
                                    ContentMediaBean media = videoSearvice.toContentMediaBean(feedBeans.get(i));
                                    if (media != null && media.getRelation() != null) {
                                        MediaRelationBean relation = media.getRelation();
                                        targetBeans.add(new CancelLikeActionBean(i, relation));
                                    }
                                }
                            }
                        }
                        // The list is flattened below into one emission per bean, in list order,
                        // for the predicate.
                        return targetBeans;
                    }).flatMap(Observable::fromIterable)
                    .filter(new CancelLikePredicate());
        }
        return null;
    }

    /**
     * Keeps beans whose relation exists and reports liked, so rows that are already unliked are
     * not notified again.
     */
    public static class CancelLikePredicate implements Predicate<CancelLikeActionBean> {
        private CancelLikePredicate() {}

        @Override public boolean test(CancelLikeActionBean bean) throws Throwable {
            return bean.getRelation() != null && bean.getRelation().getLiked();
        }
    }

    /**
     * Stores the adapter. Each build call supplies accept in an anonymous subclass.
     */
    public static abstract class CancelLikeConsumer implements Consumer<CancelLikeActionBean> {
        public final FooterAdapter<FeedItem, BaseViewHolder> adapter;

        public CancelLikeConsumer(FooterAdapter<FeedItem, BaseViewHolder> adapter) {
            this.adapter = adapter;
        }
    }

    /**
     * Immutable pair of a row index in the item list and that row's media relation.
     */
    public static class CancelLikeActionBean {
        private final int position;
        private final MediaRelationBean relation;

        public CancelLikeActionBean(int position, MediaRelationBean relation) {
            this.position = position;
            this.relation = relation;
        }

        public int getPosition() {
            return position;
        }

        public MediaRelationBean getRelation() {
            return relation;
        }
    }
}
