/*
 * Applies a follow-state event to every feed row whose media author has the event's user id, then
 * refreshes those rows. buildFollowFeedAction feeds the adapter's items and the event to
 * toFollowBeans. That method pairs each list index with the author of its media, read directly or
 * converted through a service found via ARouter, and keeps authors whose id equals the event's. On
 * the Android main thread, the subscriber copies the follow flag and fan count from the event and
 * notifies each row with the "follow" payload.
 */
package feed.ui.action;

import com.yixia.module.common.bean.ContentMediaBean;
import com.yixia.module.common.bean.UserBean;
import com.yixia.module.common.interfaces.FeedMediaVideoSearvice;

import app.base.FooterAdapter;
import app.ui.holder.BaseViewHolder;
import app.feed.model.FeedItem;
import app.model2.FollowState;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

public class FollowFeedAction {
    /**
     * Returns null when the adapter has no data or the event has no id. Otherwise the caller
     * disposes the returned subscription.
     */
    public Disposable buildFollowFeedAction(final FooterAdapter<FeedItem, BaseViewHolder> adapter,
        final FollowState event) {
        if (adapter.getDataCount() != 0 && event.getId() != null){
            return toFollowBeans(adapter.getItems(), event)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new FollowFeedConsumer(adapter, event) {
                @Override
                public void accept(FollowFeedActionBean bean) throws Throwable {
                    // The values come straight from the event, so every row by that author shows
                    // the same state. Example: an author at rows 3 and 7, with the event giving
                    // follow true and 1200 followers; both rows get true and 1200 and both are
                    // notified.
                    bean.getUser().getRelation().setFollow(event.isFollow());
                    bean.getUser().getStats().setFansNum(event.getFollowers());
                    // The "follow" payload reaches onBindViewHolder, so the holder can rebind only
                    // the follow part.
                    adapter.notifyItemChanged(bean.getPosition(), "follow");
                }
            });
        }
        return null;
    }

    // Pairs each feed position with its author and keeps the ones matching the event's user id
    public Observable<FollowFeedActionBean> toFollowBeans(List<FeedItem> srcBeans, FollowState event) {
        // An empty list or a null event id yields null rather than an empty Observable.
        if (srcBeans.size() != 0 && event.getId() != null){
            return Observable.just(srcBeans)
                    .map(feedBeans -> {
                        List<FollowFeedActionBean> targetBeans = new ArrayList<FollowFeedActionBean>();
                        int length = feedBeans.size();
                        // Looked up once per emission. If it is null, content that is not a
                        // ContentMediaBean contributes nothing.
                        FeedMediaVideoSearvice videoSearvice = ARouter.getInstance()
                                .navigation(FeedMediaVideoSearvice.class);
                        for (int i = 0; i < length; i++) {
                            Object object = feedBeans.get(i).getContent();
                            if (object != null){
                                // Media without an author adds nothing here, so such rows can
                                // never match the event.
                                if (object instanceof ContentMediaBean) {
                                    ContentMediaBean media = (ContentMediaBean) feedBeans.get(i).getContent();
                                    if (media != null && media.getUser() != null) {
                                        targetBeans.add(new FollowFeedActionBean(i, media.getUser()));
                                    }
                                } else {
                                    if (videoSearvice != null) {
                                        // A null conversion result, or media with no author, skips
                                        // the row.
                                        ContentMediaBean media = videoSearvice.toContentMediaBean(feedBeans.get(i));
                                        if (media != null && media.getUser() != null) {
                                            targetBeans.add(new FollowFeedActionBean(i, media.getUser()));
                                        }
                                    }
                                }
                            }
                        }
                        // The list is flattened below into one emission per bean, in list order,
                        // then filtered by user id.
                        return targetBeans;
                    }).flatMap(Observable::fromIterable)
                    .filter(new FollowFeedIdPredicate(event.getId()));
        }
        return null;
    }

    /**
     * Compares the event id with the author's user id using equals. A null author id never
     * matches.
     */
    public static class FollowFeedIdPredicate implements Predicate<FollowFeedActionBean> {
        private final String targetId;

        public FollowFeedIdPredicate(String targetId) {
            this.targetId = targetId;
        }

        @Override public boolean test(FollowFeedActionBean bean) throws Throwable {
            return targetId.equals(bean.getUser().getUserId());
        }
    }

    /**
     * Keeps the adapter and the event; the anonymous subclass supplies accept.
     */
    public static abstract class FollowFeedConsumer implements Consumer<FollowFeedActionBean> {
        public final FooterAdapter<FeedItem, BaseViewHolder> adapter;
        public final FollowState event;

        public FollowFeedConsumer(FooterAdapter<FeedItem, BaseViewHolder> adapter, FollowState event) {
            this.adapter = adapter;
            this.event = event;
        }
    }

    /**
     * Row index in the item list, paired with that row's author.
     */
    public static class FollowFeedActionBean {
        private final int position;
        private final UserBean user;

        public FollowFeedActionBean(int position, UserBean user) {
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
