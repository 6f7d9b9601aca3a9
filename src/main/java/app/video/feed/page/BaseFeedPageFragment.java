/*
 * Provides the shared lifecycle and event wiring for feed pages built on a BaseFeedAdapter. From
 * onViewCreated until onDestroyView, the fragment is registered on the default EventBus and in
 * PickCallbackRegistry under its random pageKey. Follow, like, favorite, comment-count and logout
 * events are turned by action classes into Disposables that are held in disposables. Subclasses
 * implement loadList, which is used for the first load, for load-more pages the adapter asks for,
 * and for pages requested by a picker through onPickFinished. Activity results are passed on to
 * ResultDispatcher.
 */
package app.video.feed.page;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixrorel.basic.utils.MD5;

import app.base.BaseFragment;
import app.data.PickCallbackRegistry;
import app.model2.CollectState;
import app.model2.FollowState;
import app.model2.LikeState;
import app.model2.LoginState;
import app.model2.MediaCommentCount;
import app.player.callback.ResultDispatcher;
import app.player.callback.VideoPickCallback;
import com.yixia.module.video.feed.adapter.BaseFeedAdapter;

import feed.ui.action.CancelFavoriteAction;
import feed.ui.action.CancelFollowAction;
import feed.ui.action.CancelLikeAction;
import feed.ui.action.CommentAction;
import feed.ui.action.FavoriteAction;
import feed.ui.action.FollowFeedAction;
import feed.ui.action.LikeAction;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFeedPageFragment<T extends BaseFeedAdapter> extends BaseFragment implements VideoPickCallback {
    /**
     * PageKey
     */
    public final String pageKey = MD5.md5String(UUID.randomUUID().toString());

    /**
     * Counts pull-to-refresh gestures; ListPageFragment increments it and copies it into the
     * adapter when a refresh result arrives.
     */
    public int refreshCount;
    public T adapter;
    /**
     * Request code used when starting the player and detail screens from the list subclasses.
     */
    public static final int REQUEST_CODE_DETAIL = 17;

    @Override
    public void loadData() {
        // A null adapter, a null item list or zero items all trigger a refreshing load; any loaded
        // items are kept and nothing is requested.
        if (adapter == null || adapter.getItems() == null || adapter.getItems().size() == 0) {
            loadList(true, null);
        }
    }

    @Override
    public void bindData(@NonNull View view) {
        // The subclass must have set adapter before bindData runs, since it is dereferenced here.
        adapter.setLoadMoreListener(this::loadMore);
    }

    private void loadMore() {
        loadList(false, null);
    }

    @Override
    public void onDestroyView() {
        // This unregistering and the registry removal mirror onViewCreated, so events and picker
        // callbacks stop reaching a fragment whose views are gone.
        EventBus.getDefault().unregister(this);
        PickCallbackRegistry.getInstance().remove(pageKey);
        // 取消绑定Click
        adapter.setOnItemClickListener(null, null);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventHappen(FollowState event) {
        // Event handlers run on an EventBus background thread rather than the main thread; any
        // returned Disposable is kept in the inherited disposables.
        Disposable subscription = new FollowFeedAction().buildFollowFeedAction(adapter, event);
        if (subscription != null) {
            disposables.add(subscription);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration follows super and is paired with the teardown in onDestroyView.
        EventBus.getDefault().register(this);
        PickCallbackRegistry.getInstance().register(pageKey, this);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventHappen(LikeState event) {
        Disposable subscription = new LikeAction().buildLikeAction(adapter, event);
        if (subscription != null) {
            disposables.add(subscription);
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventHappen(CollectState event) {
        Disposable subscription = new FavoriteAction().buildFavoriteAction(adapter, event);
        if (subscription != null) {
            disposables.add(subscription);
        }
    }

    /**
     * Sent as report_source in launch intents and used as the source of share reports.
     */
    public abstract int getReportSource();

    /**
     * Loads a page of the list (the first one when refreshing); the listener gets its videos.
     */
    public abstract void loadList(boolean isRefresh, VideoPickCallback.MediaListCallback listener);

    /**
     * loadList is called with isRefresh true from loadData, pull refresh and the empty widget, and
     * with false from load-more and from here.
     */
    @Override
    public void onPickFinished(boolean isCancel, VideoPickCallback.MediaListCallback listener) {
        // isCancel is not consulted; the next page is loaded and its videos go to listener.
        loadList(false, listener);
    }

    public String getReportKeyword() {
        // Defaults to null; it is sent as report_keyword and used as the channel id in share
        // reports.
        return null;
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventHappen(MediaCommentCount event) {
        Disposable subscription = new CommentAction().buildCommentAction(adapter, event);
        if (subscription != null) {
            disposables.add(subscription);
        }
    }

    /**
     * 退出登录后取消列表中的关注、收藏和点赞状态
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventHappen(LoginState event) {

        // A login event changes nothing; only a logout clears the per-item states.
        if (event.isLoggedIn()) {
            return;
        }

        // The three cancel actions are independent, and each non-null Disposable is tracked on its
        // own.
        Disposable followSubscription = new CancelFollowAction().buildCancelFollowAction(adapter);
        if (followSubscription != null) {
            disposables.add(followSubscription);
        }
        Disposable collectSubscription = new CancelFavoriteAction().buildCancelFavoriteAction(adapter);
        if (collectSubscription != null) {
            disposables.add(collectSubscription);
        }

        Disposable likeSubscription = new CancelLikeAction().buildCancelLikeAction(adapter);
        if (likeSubscription != null) {
            disposables.add(likeSubscription);
        }
    }

    @Override
    public void onActivityResult(int resultCode, Intent data) {
        // Only resultCode and data are forwarded; this override receives no request code.
        ResultDispatcher.dispatchResult(this, resultCode, data);
    }
}
