/*
 * Clears the favorited flag on each feed row whose media relation is still marked collected, then
 * refreshes those rows. buildCancelFavoriteAction runs the adapter's items through
 * toRelationBeans. That method pairs every list index with a relation, read from the content or
 * obtained from a service found through ARouter, and drops the pairs that are not collected. On
 * the Android main thread, the subscriber sets collected to false and notifies each row that was
 * kept.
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

public class CancelFavoriteAction {
    /**
     * Returns the subscription for the caller to dispose, or null when the adapter reports no
     * data. Only observeOn is applied, so the scan of items runs synchronously on the calling
     * thread during subscribe.
     */
    public Disposable buildCancelFavoriteAction(final FooterAdapter<FeedItem, BaseViewHolder> adapter) {
        if (adapter.getDataCount() != 0){
            Disposable subscription = toRelationBeans(adapter.getItems()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CancelFavoriteConsumer(adapter) {
                        @Override
                        public void accept(CancelFavoriteActionBean bean) throws Throwable {
                            // Example: rows 0 and 2 are collected and row 1 is not. Only beans 0
                            // and 2 reach this point, so those two rows are cleared and notified.
                            bean.getRelation().setCollected(false);
                            // RecyclerView hands the "favorites" payload to onBindViewHolder, so a
                            // holder can update just that part of the row.
                            adapter.notifyItemChanged(bean.getPosition(), "favorites");
                        }
                    });
            return subscription;
        }
        return null;
    }

    // Pairs each feed position with its media relation and keeps the ones still collected
    public Observable<CancelFavoriteActionBean> toRelationBeans(List<FeedItem> srcBeans) {
        // An empty list yields null rather than an empty Observable, so a caller must not
        // subscribe without checking first.
        if (srcBeans.size() != 0){
            return Observable.just(srcBeans)
                    .map(feedBeans -> {
                        List<CancelFavoriteActionBean> targetBeans = new ArrayList<CancelFavoriteActionBean>();
                        int length = feedBeans.size();
                        // Looked up once per emission. If it is null, items whose content is not a
                        // ContentMediaBean add nothing.
                        FeedMediaVideoSearvice videoSearvice = ARouter.getInstance()
                                .navigation(FeedMediaVideoSearvice.class);
                        // Index i travels with each relation so the subscriber can notify the
                        // matching row. Items with no media or no relation are skipped.
                        for (int i = 0; i < length; i++) {
                            Object object = feedBeans.get(i).getContent();
                            if (object instanceof ContentMediaBean) {
                                ContentMediaBean media = (ContentMediaVideoBean) feedBeans.get(i).getContent();
                                if (media != null && media.getRelation() != null) {
                                    MediaRelationBean relation = media.getRelation();
                                    targetBeans.add(new CancelFavoriteActionBean(i, relation));
                                }
                            }else {
                                if (videoSearvice != null) {
                                    // Conversion may return null, or media with no relation; in
                                    // either case the item is skipped.
                                    ContentMediaBean media = videoSearvice.toContentMediaBean(feedBeans.get(i));
                                    if (media != null && media.getRelation() != null) {
                                        MediaRelationBean relation = media.getRelation();
                                        targetBeans.add(new CancelFavoriteActionBean(i, relation));
                                    }
                                }
                            }
                        }
                        return targetBeans;
                    }).flatMap(Observable::fromIterable)
                    .filter(new CancelFavoritePredicate());
        }
        return null;
    }

    /**
     * Keeps beans whose relation exists and reports collected, so rows already not favorited are
     * left untouched. The private constructor means only the enclosing class creates it.
     */
    public static class CancelFavoritePredicate implements Predicate<CancelFavoriteActionBean> {
        private CancelFavoritePredicate() {}

        @Override public boolean test(CancelFavoriteActionBean bean) throws Throwable {
            return bean.getRelation() != null && bean.getRelation().getCollected();
        }
    }

    /**
     * Holds the adapter. Each build call supplies accept through an anonymous subclass.
     */
    public static abstract class CancelFavoriteConsumer implements Consumer<CancelFavoriteActionBean> {
        public final FooterAdapter<FeedItem, BaseViewHolder> adapter;

        public CancelFavoriteConsumer(FooterAdapter<FeedItem, BaseViewHolder> adapter) {
            this.adapter = adapter;
        }
    }

    /**
     * Immutable pair of a row index in the item list and that row's media relation.
     */
    public static class CancelFavoriteActionBean {
        private final int position;
        private final MediaRelationBean relation;

        public CancelFavoriteActionBean(int position, MediaRelationBean relation) {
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
