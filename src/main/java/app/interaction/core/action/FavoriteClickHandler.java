/*
 * Handles taps on a favorite control. On creation it shows the content's current collect state. On
 * each click it sends a dig request that toggles that state and reports the click. The view's
 * selected flag sets the direction: a selected view sends a cancel and an unselected one sends a
 * dig. The request callback updates the shared ContentMediaBean in place, then pushes the new
 * state to the listener, the LiveData and the default EventBus. Subscriptions go into the given
 * CompositeDisposable when one is supplied, so the owner can dispose pending requests.
 */
package app.interaction.core.action;

import static app.interaction.core.constant.DigOp.OP_CANCEL;
import static app.interaction.core.constant.DigOp.OP_DIG;

import android.view.View;

import com.yixia.module.common.bean.ContentMediaBean;
import com.yixia.module.common.core.interfaces.ActionService;

import androidx.lifecycle.MutableLiveData;

import app.http.CallbackDispatcher;
import app.http.HttpTool;
import app.http.ResultCallback;
import app.interaction.core.constant.ActionCode;
import app.interaction.core.constant.DigType;
import app.interaction.core.event.ActionReport;
import app.interaction.core.request.DigRequest;
import app.log.LogDispatcher;
import app.model2.CollectState;
import app.ui.widget.ActionListener;
import com.base.lib.ui.ClickListener;
import app.util.ToastUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * 喜欢点击
 */
public class FavoriteClickHandler extends ClickListener {
    
    /**
     * Receives each request's subscription so the owner can dispose it; when null, requests are
     * still sent but not tracked.
     */
    private final CompositeDisposable eventBus;
    
    private final ContentMediaBean contentMedia;
    private final MutableLiveData<CollectState> liveData;
    private final ActionService actionService;
    private final FavoriteListener listener;
    /**
     * Shared with the caller and changed on every click, because reportFavorite overwrites its op
     * and mediaType before logging it.
     */
    private ActionReport report;
    
    /**
     * All three convenience constructors pass fromStatus as true, so the current state is pushed
     * out at construction.
     */
    public FavoriteClickHandler(ContentMediaBean contentMedia, FavoriteListener listener, ActionReport report) {
        this(null, contentMedia, null, listener, true, report);
    }
    
    public FavoriteClickHandler(CompositeDisposable eventBus, ContentMediaBean content, FavoriteListener listener,
                                ActionReport report) {
        this(eventBus, content, null, listener, true, report);
    }
    
    public FavoriteClickHandler(CompositeDisposable eventBus, ContentMediaBean content, MutableLiveData<CollectState> liveData,
                                ActionReport report) {
        this(eventBus, content, liveData, null, true, report);
    }
    
    /**
     * Reads the starting state from contentMedia, using not collected when the relation is missing
     * and a count of 0 when stats are missing. It hands this state to the listener at once, and to
     * the LiveData through postValue, which delivers it later on the main thread.
     */
    public FavoriteClickHandler(CompositeDisposable eventBus, ContentMediaBean contentMedia, MutableLiveData<CollectState> liveData,
                                FavoriteListener listener,
                                boolean fromStatus, ActionReport report) {
        this.contentMedia = contentMedia;
        this.liveData = liveData;
        this.listener = listener;
        this.eventBus = eventBus;
        // Resolved once per handler through ARouter and consulted on every click.
        actionService = ARouter.getInstance().navigation(ActionService.class);
        this.report = report;
        if (contentMedia != null && fromStatus) {
            boolean selected = (contentMedia.getRelation() != null) && contentMedia.getRelation().getCollected();
            long favoriteCount = (contentMedia.getStats() == null) ? 0 : contentMedia.getStats().getCollectNum();
            if (listener != null) {
                listener.onFavoriteChanged(selected, favoriteCount);
            }
            
            if (liveData != null) {
                liveData.postValue(new CollectState(contentMedia.getMediaId(), selected, favoriteCount));
            }
        }
    }
    
    /**
     * Logs the click only when a report was supplied; the media type is always set to 1 here.
     */
    private void reportFavorite(int operation) {
        if (report != null) {
            report.setOp(operation);
            report.setMediaType(1);
            LogDispatcher.log(10, "favorite_click", report);
        }
    }
    
    @Override
    public void onViewClick(View view) {
        // Clicks do nothing unless the action service's isLoginRequired check returns true; no
        // request, report or view callback happens otherwise.
        if (!actionService.isLoginRequired()) {
            return;
        }
        // Views implementing ActionListener get onConfirm before the request is sent; the
        // callback's onTypeChanged later calls onCancel on the same view.
        if (view instanceof ActionListener) {
            ((ActionListener) view).onConfirm();
        }
        DigRequest request = new DigRequest();
        // A selected view gives OP_CANCEL (2) and an unselected one OP_DIG (1); the callback
        // receives the same value to compute the new count.
        final int dig_op = view.isSelected() ? OP_CANCEL : OP_DIG;
        String contentId = contentMedia.getMediaId();
        // The author's user id becomes the request's toUserId, falling back to "0" when the
        // content has no user.
        String uid = contentMedia.getUser() == null ? "0" : contentMedia.getUser().getUserId();
        // 取消时上报 -1
        reportFavorite(dig_op == OP_DIG ? 1 : -1);
        String digType = DigType.TYPE_ONE;
        // Arguments map by position in DigRequest.putParams. The media id fills both mediaId and
        // contentId, CODE_1005 is sent as digType and DigType.TYPE_ONE as contentType.
        request.putParams(contentMedia.getMediaId(), contentId, ActionCode.CODE_1005, digType, dig_op, uid);
        Disposable subscription =
                HttpTool.requestSimple(request, new FavoriteClickHandler.FavoriteCallback(view, dig_op, contentMedia,
                        this.liveData,
                        listener));
        if (this.eventBus != null) {
            this.eventBus.add(subscription);
        }
    }
    
    /**
     * Static nested class, so it holds its own references and no reference to the click handler
     * that created it.
     */
    public static class FavoriteCallback implements ResultCallback<Object> {
        
        private final View view;
        private final int operation;
        private final MutableLiveData<CollectState> liveData;
        private final FavoriteListener listener;
        private final ContentMediaBean contentMedia;
        
        public FavoriteCallback(View view, int operation, ContentMediaBean contentMedia, MutableLiveData<CollectState> liveData,
                                FavoriteListener listener) {
            this.view = view;
            this.operation = operation;
            this.contentMedia = contentMedia;
            this.liveData = liveData;
            this.listener = listener;
        }
        
        @Override
        public void onComplete(int type) {
            // Completion handling is delegated to CallbackDispatcher with this callback and the
            // given type.
            CallbackDispatcher.dispatchComplete(this, type);
        }
        
        @Override
        public void onError(int code, String message) {
            // Failures only show the server message; the content, listener and LiveData keep their
            // previous state.
            ToastUtils.show(view.getContext(), message);
            
        }
        
        /**
         * Derives the new count from the count held before the request: with collectNum 10, a dig
         * gives 11 and a cancel gives 9. Without a stats object the count starts from 0 and is not
         * stored back.
         */
        @Override
        public void onSuccess(Object result) {
            long stats = contentMedia.getStats() == null ? 0L : contentMedia.getStats().getCollectNum();
            boolean b = operation == OP_DIG;
            stats = b ? stats + 1 : stats - 1;
            if (contentMedia.getStats() != null) {
                contentMedia.getStats().setCollectNum(stats);
            }
            
            if (contentMedia.getRelation() != null) {
                contentMedia.getRelation().setCollected(b);
            }
            
            if (listener != null) {
                listener.onFavoriteChanged(b, stats);
            }
            // One object goes to both the LiveData and the default EventBus, so EventBus
            // subscribers receive the same state the LiveData gets.
            CollectState collectState = new CollectState(contentMedia.getMediaId(), b, stats, true);
            if (liveData != null) {
                liveData.postValue(collectState);
            }
            
            EventBus.getDefault().post(collectState);
        }
        
        @Override
        public void onTypeChanged(int type) {
            // Calls onCancel on an ActionListener view, pairing with the onConfirm sent when the
            // click started.
            if (view instanceof ActionListener) {
                ((ActionListener) view).onCancel();
            }
        }
    }
}
