/*
 * Handles taps on a video like control. Like FavoriteClickHandler, it publishes the current liked
 * state on creation and toggles it with a dig request on click. It differs by sending CODE_1004,
 * tracking LikeState and likeNum, and having no click report. Instead, the request callback logs a
 * VideoStat built from the from, source and channelId values kept on the handler. The callback is
 * an inner class so it can read those values. On success it updates the shared ContentMediaBean,
 * then the listener, the LiveData, the log and the default EventBus, in that order.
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
import app.interaction.core.report.VideoStat;
import app.interaction.core.request.DigRequest;
import app.log.LogDispatcher;
import app.model2.LikeState;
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
public class VideoUpClickHandler extends ClickListener {
    
    /**
     * Collects request subscriptions for disposal by the owner; null leaves them untracked.
     */
    private final CompositeDisposable eventBus;
    
    private final ContentMediaBean contentMedia;
    
    private final MutableLiveData<LikeState> liveData;
    private final ActionService actionService;
    private final FavoriteListener listener;
    
    /**
     * from, source and channelId only feed the VideoStat logged after a successful request.
     */
    private int from;
    
    private int source;
    private String channelId;
    
    /**
     * Constructors without from, source and channelId leave them at 0, 0 and null, and those
     * values go into the logged VideoStat.
     */
    public VideoUpClickHandler(ContentMediaBean contentMedia, FavoriteListener listener) {
        this(null, contentMedia, null, listener, true);
    }
    
    public VideoUpClickHandler(CompositeDisposable eventBus, ContentMediaBean contentMedia, FavoriteListener listener) {
        this(eventBus, contentMedia, null, listener, true);
    }
    
    public VideoUpClickHandler(CompositeDisposable eventBus, ContentMediaBean contentMedia, MutableLiveData<LikeState> liveData) {
        this(eventBus, contentMedia, liveData, null, true);
    }
    
    /**
     * Passes fromStatus as true, so the current liked state is published at once.
     */
    public VideoUpClickHandler(CompositeDisposable eventBus, int from, int source, String channelId, ContentMediaBean contentMedia,
                               MutableLiveData<LikeState> liveData, FavoriteListener listener) {
        this(eventBus, from, source, channelId, contentMedia, liveData, listener, true);
    }
    
    /**
     * Publishes the starting state from contentMedia, using not liked when the relation is missing
     * and a count of 0 when stats are missing. The listener gets it at once and the LiveData later
     * through postValue.
     */
    public VideoUpClickHandler(CompositeDisposable eventBus, int from, int source, String channelId, ContentMediaBean contentMedia,
                               MutableLiveData<LikeState> liveData, FavoriteListener listener, boolean fromStatus) {
        this.eventBus = eventBus;
        this.from = from;
        this.source = source;
        this.channelId = channelId;
        this.contentMedia = contentMedia;
        this.liveData = liveData;
        this.listener = listener;
        actionService = ARouter.getInstance().navigation(ActionService.class);
        if (contentMedia != null && fromStatus) {
            boolean selected = (contentMedia.getRelation() != null) && contentMedia.getRelation().getLiked();
            long favoriteCount = (contentMedia.getStats() == null) ? 0 : contentMedia.getStats().getLikeNum();
            if (listener != null) {
                listener.onFavoriteChanged(selected, favoriteCount);
            }
            if (liveData != null) {
                liveData.postValue(new LikeState(contentMedia.getMediaId(), selected, favoriteCount));
            }
        }
    }
    
    /**
     * Repeats the state setup of the full constructor but leaves the reporting fields at their
     * defaults.
     */
    public VideoUpClickHandler(CompositeDisposable eventBus, ContentMediaBean contentMedia, MutableLiveData<LikeState> liveData,
                               FavoriteListener listener,
                               boolean fromStatus) {
        this.eventBus = eventBus;
        this.contentMedia = contentMedia;
        this.liveData = liveData;
        this.listener = listener;
        actionService = ARouter.getInstance().navigation(ActionService.class);
        if (contentMedia != null && fromStatus) {
            boolean selected = (contentMedia.getRelation() != null) && contentMedia.getRelation().getLiked();
            long favoriteCount = (contentMedia.getStats() == null) ? 0 : contentMedia.getStats().getLikeNum();
            if (listener != null) {
                listener.onFavoriteChanged(selected, favoriteCount);
            }
            
            if (liveData != null) {
                liveData.postValue(new LikeState(contentMedia.getMediaId(), selected, favoriteCount));
            }
        }
    }
    
    /**
     * Static accessors that VideoUpCallback calls with VideoUpClickHandler.this to read the
     * handler's reporting fields.
     */
    public static int getFrom(VideoUpClickHandler videoUpClickHandler) {
        return videoUpClickHandler.from;
    }
    
    public static int getSource(VideoUpClickHandler videoUpClickHandler) {
        return videoUpClickHandler.source;
    }
    
    public static String getChannelId(VideoUpClickHandler videoUpClickHandler) {
        return videoUpClickHandler.channelId;
    }
    
    @Override
    public void onViewClick(View view) {
        // Clicks do nothing unless the action service's isAutoPlayEnabled check returns true, a
        // different gate from the favorite handler's.
        if (!actionService.isAutoPlayEnabled()) {
            return;
        }
        if (view instanceof ActionListener) {
            ((ActionListener) view).onConfirm();
        }
        DigRequest request = new DigRequest();
        // A selected view sends OP_CANCEL (2) and an unselected one OP_DIG (1); the callback uses
        // the same value to move the count.
        final int dig_op = view.isSelected() ? OP_CANCEL : OP_DIG;
        String contentId = contentMedia.getMediaId();
        // The author's id becomes toUserId, falling back to "0" when the content has no user.
        String uid = contentMedia.getUser() == null ? "0" : contentMedia.getUser().getUserId();
        String digType = DigType.TYPE_ONE;
        // Arguments map by position in DigRequest.putParams: the media id fills mediaId and
        // contentId, CODE_1004 goes out as digType and TYPE_ONE as contentType.
        request.putParams(contentMedia.getMediaId(), contentId, ActionCode.CODE_1004, digType, dig_op, uid);
        Disposable subscription =
                HttpTool.requestSimple(request, new VideoUpClickHandler.VideoUpCallback(view, dig_op, contentMedia, this.liveData,
                        listener));
        if (this.eventBus != null) {
            this.eventBus.add(subscription);
        }
    }
    
    /**
     * Not static, so each instance keeps a reference to its handler and reads that handler's
     * reporting fields when the request succeeds.
     */
    public class VideoUpCallback implements ResultCallback<Object> {
        
        private final View view;
        private final int operation;
        private final MutableLiveData<LikeState> liveData;
        private final FavoriteListener listener;
        private final ContentMediaBean contentMedia;
        
        public VideoUpCallback(View view, int operation, ContentMediaBean contentMedia, MutableLiveData<LikeState> liveData,
                               FavoriteListener listener) {
            this.view = view;
            this.operation = operation;
            this.contentMedia = contentMedia;
            this.liveData = liveData;
            this.listener = listener;
        }
        
        @Override
        public void onComplete(int type) {
            // Completion is passed to CallbackDispatcher with this callback and the type.
            CallbackDispatcher.dispatchComplete(this, type);
        }
        
        @Override
        public void onError(int code, String message) {
            // On failure only the message is shown; no state, listener or log is touched.
            ToastUtils.show(view.getContext(), message);
            
        }
        
        @Override
        public void onSuccess(Object result) {
            // The new count comes from the count held before the request: likeNum 10 becomes 11 on
            // a dig and 9 on a cancel. With no stats object it starts from 0 and is not written
            // back.
            long stats = contentMedia.getStats() == null ? 0L : contentMedia.getStats().getLikeNum();
            boolean b = operation == OP_DIG;
            stats = b ? stats + 1 : stats - 1;
            if (contentMedia.getStats() != null) {
                contentMedia.getStats().setLikeNum(stats);
            }
            
            if (contentMedia.getRelation() != null) {
                contentMedia.getRelation().setLiked(b);
            }
            // The like state reaches listeners through FavoriteListener, so its favorite flag
            // carries the liked value here.
            if (listener != null) {
                listener.onFavoriteChanged(b, stats);
            }
            LikeState mediaStatus = new LikeState(contentMedia.getMediaId(), b, stats, true);
            
            if (liveData != null) {
                liveData.postValue(mediaStatus);
            }
            
            // The log uses 1 for a like and 2 for a cancel, the same numbers as OP_DIG and
            // OP_CANCEL.
            int op = b ? 1 : 2;
            // The media id fills both videoId and mediaId, and the media type is fixed at 1.
            VideoStat videoStat = new VideoStat(getFrom(VideoUpClickHandler.this),
                    contentMedia.getMediaId(),
                    contentMedia.getImpressionId(),
                    getSource(VideoUpClickHandler.this),
                    getChannelId(VideoUpClickHandler.this),
                    1,
                    contentMedia.getMediaId(),
                    op);
            // The media info duration is converted to whole seconds by setDuration, so 125500 is
            // stored as 125.
            videoStat.setDuration(contentMedia.getMediaInfo().getDuration());
            LogDispatcher.log(10, "video_up", videoStat);
            // The EventBus post comes after the log and carries the same LikeState the LiveData
            // received.
            EventBus.getDefault().post(mediaStatus);
            
        }
        
        @Override
        public void onTypeChanged(int type) {
            // Calls onCancel on an ActionListener view, matching the onConfirm sent when the click
            // began.
            if (view instanceof ActionListener) {
                ((ActionListener) view).onCancel();
            }
        }
    }
}
