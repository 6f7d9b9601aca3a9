/*
 * Applies a follow-state event to rows of a list whose items are UserBean objects rather than feed
 * items. buildFollowUserAction pairs every index with its user through toUserBeans and keeps the
 * users whose id equals the event's. On the Android main thread, it sets their follow flag and fan
 * count from the event and notifies each row with the "follow" payload. No content conversion or
 * service lookup is involved.
 */
package feed.ui.action;

import androidx.recyclerview.widget.RecyclerView;

import com.yixia.module.common.bean.UserBean;

import app.base.FooterAdapter;
import app.model2.FollowState;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

public class FollowUserAction {
    /**
     * Generic over the holder type, so any FooterAdapter of users fits. Returns null when the
     * adapter has no data or the event has no id.
     */
    public <T extends RecyclerView.ViewHolder> Disposable buildFollowUserAction(final FooterAdapter<UserBean, T> adapter,
        final FollowState event) {
        if (adapter.getDataCount() != 0 && event.getId() != null){
            return toUserBeans(adapter.getItems(), event)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new FollowUserConsumer<T>(adapter, event) {
                @Override
                public void accept(FollowUserActionBean bean) throws Throwable {
                    // Example: a user with the event's id at row 5, and an event giving follow
                    // false with 40 followers. That row gets false and 40 and is notified.
                    bean.getUser().getRelation().setFollow(event.isFollow());
                    bean.getUser().getStats().setFansNum(event.getFollowers());
                    adapter.notifyItemChanged(bean.getPosition(), "follow");
                }
            });
        }
        return null;
    }

    // Pairs each list position with its user and keeps the ones matching the event's user id
    public Observable<FollowUserActionBean> toUserBeans(List<UserBean> srcBeans, FollowState event) {
        // An empty list or a null event id yields null rather than an empty stream.
        if (srcBeans.size() != 0 && event.getId() != null){
            return Observable.just(srcBeans)
                    .map(userBeans -> {
                        List<FollowUserActionBean> targetBeans = new ArrayList<FollowUserActionBean>();
                        int length = userBeans.size();
                        // Every index is paired here without any check; matching is left to the
                        // predicate.
                        for (int i = 0; i < length; i++) {
                            targetBeans.add(new FollowUserActionBean(i, userBeans.get(i)));
                        }
                        return targetBeans;
                    }).flatMap(Observable::fromIterable)
                    .filter(new FollowUserIdPredicate(event.getId()));
        }
        return null;
    }

    /**
     * Compares the event id with each user's id using equals. A null user id never matches.
     */
    public static class FollowUserIdPredicate implements Predicate<FollowUserActionBean> {
        private final String targetId;

        public FollowUserIdPredicate(String targetId) {
            this.targetId = targetId;
        }

        @Override public boolean test(FollowUserActionBean bean) throws Throwable {
            return targetId.equals(bean.getUser().getUserId());
        }
    }

    /**
     * M matches the adapter's holder type, so the stored adapter keeps its exact type.
     */
    public static abstract class FollowUserConsumer<M extends RecyclerView.ViewHolder> implements Consumer<FollowUserActionBean> {
        public final FooterAdapter<UserBean, M> adapter;
        public final FollowState event;

        public FollowUserConsumer(FooterAdapter<UserBean, M> adapter, FollowState event) {
            this.adapter = adapter;
            this.event = event;
        }
    }

    /**
     * Row index in the user list, paired with that user.
     */
    public static class FollowUserActionBean {
        private final int position;
        private final UserBean user;

        public FollowUserActionBean(int position, UserBean user) {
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
