/*
 * Click handler that follows or unfollows a user. The view's selected state picks the action, a
 * request is sent through HttpTool, and the inner FollowRequestCallback applies the result. On
 * success it updates the UserBean's fan count and follow flag in place, tells the listener, posts
 * a FollowState to the LiveData, logs the click and posts the same state on the default EventBus.
 * The constructors can also push the user's current state at creation. Requests go into the
 * optional CompositeDisposable when one is given.
 */
package app.user.follow;

import androidx.lifecycle.MutableLiveData;

import android.text.TextUtils;
import android.view.View;

import app.http.CallbackDispatcher;
import app.http.HttpTool;
import app.http.ResultCallback;
import app.log.LogDispatcher;
import app.model2.FollowState;
import app.ui.widget.ActionListener;
import app.user.api.FollowOrCancelRequest;
import com.base.lib.ui.ClickListener;
import app.util.ToastUtils;

import com.yixia.module.common.bean.UserBean;
import com.yixia.module.common.core.interfaces.ActionService;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import teenager.bean.ChannelMedia;
import teenager.bean.ThirdPartyUser;

public class FollowClickHandler extends ClickListener {

    /**
     * Either callback or listener may be null; each is notified only when present.
     */
    private final MutableLiveData<FollowState> callback;
    private final FollowListener listener;
    /**
     * targetId, position and source are set only by the eight-argument constructor. Otherwise they
     * stay null, 0 and null, and success logs use the ThirdPartyUser form.
     */
    private String targetId;
    private int position;
    private String source;

    private final UserBean user;
    private final CompositeDisposable subscriptions;
    private final ActionService actionService;

    /**
     * The shorter constructors all end with notify set to true, so the initial state is pushed
     * immediately.
     */
    public FollowClickHandler(UserBean userBean, FollowListener listener) {
        this(null, userBean, listener);
    }

    public FollowClickHandler(CompositeDisposable subscriptions, UserBean userBean, FollowListener listener) {
        this(subscriptions, userBean, null, listener, true);
    }

    public FollowClickHandler(CompositeDisposable subscriptions, UserBean userBean, MutableLiveData<FollowState> callback) {
        this(subscriptions, userBean, callback, null, true);
    }

    public FollowClickHandler(CompositeDisposable subscriptions, String targetId, String source, int position, UserBean userBean, MutableLiveData<FollowState> callback, FollowListener listener) {
        this(subscriptions, targetId, source, position, userBean, callback, listener, true);
    }

    public FollowClickHandler(CompositeDisposable subscriptions, UserBean user, MutableLiveData<FollowState> callback, FollowListener listener, boolean notify) {
        this.user = user;
        this.callback = callback;
        this.listener = listener;
        this.subscriptions = subscriptions;

        // Looked up through ARouter by interface; onViewClick checks it on each click.
        this.actionService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(ActionService.class);

        // With notify on, a missing relation counts as not followed and missing stats as 0 fans.
        // The LiveData gets the value through postValue, so delivery can come later on the main
        // thread.
        if (user != null && notify) {
            boolean isFollow = user.getRelation() != null && user.getRelation().isFollow();
            long followCount = user.getStats() != null ? user.getStats().getFansNum() : 0;
            if (listener != null) {
                listener.onFollowChanged(isFollow, followCount);
            }
            if (callback != null) {
                callback.postValue(new FollowState(user.getUserId(), isFollow, followCount, user));
            }
        }
    }

    public FollowClickHandler(CompositeDisposable subscriptions, String targetId, String source, int position, UserBean user, MutableLiveData<FollowState> callback, FollowListener listener, boolean notify) {
        this.targetId = targetId;
        this.source = source;
        this.position = position;
        this.user = user;
        this.callback = callback;
        this.listener = listener;
        this.subscriptions = subscriptions;
        this.actionService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(ActionService.class);

        if (user != null && notify) {
            boolean isFollow = user.getRelation() != null && user.getRelation().isFollow();
            long followCount = user.getStats() != null ? user.getStats().getFansNum() : 0;
            if (listener != null) {
                listener.onFollowChanged(isFollow, followCount);
            }
            if (callback != null) {
                callback.postValue(new FollowState(user.getUserId(), isFollow, followCount, user));
            }
        }
    }

    @Override
    public void onViewClick(View v) {
        // When isCacheEnabled() returns false, the click is dropped with no request and no confirm
        // callback.
        if (!actionService.isCacheEnabled()) {
            return;
        }
        // The view gets onConfirm before the request is sent; onTypeChanged later calls onCancel
        // on it.
        if (v instanceof ActionListener) {
            ((ActionListener) v).onConfirm();
        }
        // 请求
        FollowOrCancelRequest request = new FollowOrCancelRequest();
        // 1：关注，2：取消关注
        int type;
        // An unselected view means the click follows, and a selected one means it unfollows. The
        // view's selected state is not changed here.
        if (!v.isSelected()) {
            type = 1;
        } else {
            type = 2;
        }
        request.putFollowParams(user.getUserId(), type);
        // Without a CompositeDisposable the disposable is not added to any container, so nothing
        // in this class disposes it.
        Disposable subscribe = HttpTool.requestSimple(request, new FollowRequestCallback(v, type, user, callback, listener));
        if (subscriptions != null) {
            subscriptions.add(subscribe);
        }
    }

    /**
     * Non-static inner class, so it reads the outer handler's targetId, source and position when
     * logging.
     */
    public class FollowRequestCallback implements ResultCallback<Boolean> {

        private final View view;
        private final int followType;
        private final UserBean user;
        private final MutableLiveData<FollowState> callback;
        private final FollowListener listener;

        public FollowRequestCallback(View view, int type, UserBean user, MutableLiveData<FollowState> callback, FollowListener listener) {
            this.view = view;
            followType = type;
            this.user = user;
            this.callback = callback;
            this.listener = listener;
        }

        @Override
        public void onTypeChanged(int type) {
            // Tells the view to undo its confirm state; the type argument is not used.
            if (view instanceof ActionListener) {
                ((ActionListener) view).onCancel();
            }
        }

        @Override
        public void onSuccess(Boolean isBlack) {
            // Example: 120 fans with a follow gives 121, and with an unfollow gives 119. With no
            // stats object the count starts from 0.
            long followCount = user.getStats() == null ? 0 : user.getStats().getFansNum();
            boolean isFollow = followType == 1;

            followCount = isFollow ? followCount + 1 : followCount - 1;

            // The UserBean is changed in place, so other holders of the same object see the new
            // count and flag.
            if (user.getStats() != null) {
                user.getStats().setFansNum(followCount);
            }
            if (user.getRelation() != null) {
                user.getRelation().setFollow(isFollow);
            }

            if (listener != null) {
                listener.onFollowChanged(isFollow, followCount);
            }
            FollowState followState = new FollowState(user.getUserId(), isFollow, followCount, user);
            if (callback != null) {
                callback.postValue(followState);
            }

            // The log payload depends on whether a targetId was supplied; both forms use event
            // type 10 and the same action name.
            if (TextUtils.isEmpty(targetId)) {
                LogDispatcher.log(10, isFollow ? "follow_click" : "unfollow_click", new ThirdPartyUser(user.getUserId(), position));
            } else {
                LogDispatcher.log(10, isFollow ? "follow_click" : "unfollow_click", new ChannelMedia(user.getUserId(), 1, targetId, source, position));
            }

            // Posted after the local updates, so EventBus subscribers receive the already-updated
            // UserBean.
            org.greenrobot.eventbus.EventBus.getDefault().post(followState);
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
            // Shows the returned message; no follow flag or count changes on error.
            ToastUtils.show(view.getContext(), errorMessage);
        }

        @Override
        public void onComplete(int result) {
            CallbackDispatcher.dispatchComplete(this, result);
        }
    }

    public interface FollowListener {
        void onFollowChanged(boolean isFollow, long count);
    }
}
