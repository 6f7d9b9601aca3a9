/*
 * Marks every followed author in the feed as unfollowed and refreshes those rows.
 * buildCancelFollowAction streams the adapter's items through toUserBeans. That method pairs each
 * list index with the author of the item's media, converting non-media content through a service
 * found via ARouter, and keeps only authors whose relation says followed. On the Android main
 * thread, the subscriber sets follow to false and notifies each row with the "follow" payload.
 */
package feed.ui.action;

import com.yixia.module.common.bean.ContentMediaBean;
import com.yixia.module.common.bean.ContentMediaVideoBean;
import com.yixia.module.common.bean.UserBean;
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

public class CancelFollowAction {
    /**
     * Returns null when the adapter reports no data; otherwise the caller owns the returned
     * subscription. The item scan runs on the subscribing thread, because only observeOn is
     * applied.
     */
    public Disposable buildCancelFollowAction(final FooterAdapter<FeedItem, BaseViewHolder> adapter) {
        if (adapter.getDataCount() != 0){
            return toUserBeans(adapter.getItems())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CancelFollowConsumer(adapter) {
                        @Override
                        public void accept(CancelFollowActionBean bean) throws Throwable {
                            // The predicate has already checked user and relation for null before
                            // this runs.
                            bean.getUser().getRelation().setFollow(false);
                            // If the same followed author appears at rows 1 and 4, both beans
                            // pass, so both rows are updated and notified.
                            adapter.notifyItemChanged(bean.getPosition(), "follow");
                        }
                    });
        }
        return null;
    }

    // Pairs each feed position with its author and keeps the ones still followed
    public Observable<CancelFollowActionBean> toUserBeans(List<FeedItem> srcBeans) {
        // An empty list yields null rather than an empty Observable.
        if (srcBeans.size() != 0){
            return Observable.just(srcBeans)
                    .map(feedBeans -> {
                        List<CancelFollowActionBean> targetBeans = new ArrayList<>();
                        // May be null, in which case only items whose content is already a
                        // ContentMediaBean contribute.
                        FeedMediaVideoSearvice videoSearvice = ARouter.getInstance()
                                .navigation(FeedMediaVideoSearvice.class);
                        int length = feedBeans.size();
                        for (int i = 0; i < length; i++) {
                            Object object = feedBeans.get(i).getContent();
                            // The instanceof test already rules out null content, so only a
                            // missing author skips the item.
                            if (object instanceof ContentMediaBean) {
                                ContentMediaBean media = (ContentMediaVideoBean) object;
                                if (media.getUser() != null) {
                                    targetBeans.add(new CancelFollowActionBean(i, media.getUser()));
                                }
                            }else {
                                if (videoSearvice != null) {
                                    // Conversion may return null or media with no author, and
                                    // either skips the row.
                                    ContentMediaBean media = videoSearvice.toContentMediaBean(feedBeans.get(i));
                                    if (media != null && media.getUser() != null) {
                                        targetBeans.add(new CancelFollowActionBean(i, media.getUser()));
                                    }
                                }
                            }
                        }
                        // The list is flattened below into one emission per bean, in list order,
                        // before filtering.
                        return targetBeans;
                    }).flatMap(Observable::fromIterable)
                    .filter(new CancelFollowPredicate());
        }
        return null;
    }

    /**
     * Passes only beans whose author exists and has a relation marked followed. Rows without
     * relation data are left alone.
     */
    public static class CancelFollowPredicate implements Predicate<CancelFollowActionBean> {
        private CancelFollowPredicate() {}

        @Override public boolean test(CancelFollowActionBean bean) throws Throwable {
            return bean.getUser() != null && bean.getUser().getRelation() != null
                    && bean.getUser().getRelation().isFollow();
        }
    }

    /**
     * Holds the adapter for subclasses. The accept logic lives in the anonymous subclass created
     * on each build call.
     */
    public static abstract class CancelFollowConsumer implements Consumer<CancelFollowActionBean> {
        public final FooterAdapter<FeedItem, BaseViewHolder> adapter;

        public CancelFollowConsumer(FooterAdapter<FeedItem, BaseViewHolder> adapter) {
            this.adapter = adapter;
        }
    }

    /**
     * Index of the row in the item list, paired with that row's author.
     */
    public static class CancelFollowActionBean {
        private final int position;
        private final UserBean user;

        public CancelFollowActionBean(int position, UserBean user) {
            this.position = position;
            this.user = user;
        }

        public int getPosition() {
            return position;
        }

        public UserBean getUser() {
            return user;
        }
    }
}
